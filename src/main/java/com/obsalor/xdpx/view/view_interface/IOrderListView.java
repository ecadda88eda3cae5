/*
 * Fragment-side callbacks for three requests: a page of orders, a page of refunds, and an order's
 * shipping information. Each has a success method with its bean and a failure method with a
 * message. IOrderSearchView declares the same six methods for an activity.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.IBaseFragmentView;

public interface IOrderListView extends IBaseFragmentView {
    void onGetOrderPageSuccess(OrderBean data);
    void onGetOrderPageFailed(String errMsg);

    void onGetRefundPageSuccess(RefundBean data);
    void onGetRefundPageFailed(String errMsg);

    /**
     * Logistics data arrives as the ship-address bean nested in OrderDetailsBean, not as a type of
     * its own.
     */
    void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean data);
    void onGetOrderLogisticsInfoFailed(String errMsg);
}
