/*
 * Callbacks for the purchase-order screen: default address, order creation and payment info, each
 * as a success and failure pair.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.view.IBaseActivityView;

import java.util.List;

public interface IPurchaseOrderView extends IBaseActivityView {
    void onGetDefaultAddressSuccess(AddressData addressData);
    void onGetDefaultAddressFailed(String msg);

    /**
     * One creation request can yield several orders, so success takes a list.
     */
    void onCreatOrderSuccess(List<OrderDetailsBean> orders);
    /**
     * Failure carries a code as well as the message, so the implementer can branch on the code.
     */
    void onCreatOrderFailed(String msg, String code);

    void onGetPayInfoSuccess(PayInfoBean payInfoBean);
    void onGetPayInfoFailed(String msg);
}
