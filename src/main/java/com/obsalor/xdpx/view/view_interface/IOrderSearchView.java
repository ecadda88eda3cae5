/*
 * Activity-side callbacks for order search, with the same three success and failure pairs as
 * IOrderListView: order page, refund page and shipping information.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.OrderBean;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.RefundBean;
import com.obsalor.xdpx.view.IBaseActivityView;

public interface IOrderSearchView extends IBaseActivityView {
    void onGetOrderPageSuccess(OrderBean data);
    void onGetOrderPageFailed(String errMsg);

    void onGetRefundPageSuccess(RefundBean data);
    void onGetRefundPageFailed(String errMsg);

    void onGetOrderLogisticsInfoSuccess(OrderDetailsBean.ShipAddressBean data);
    void onGetOrderLogisticsInfoFailed(String errMsg);
}
