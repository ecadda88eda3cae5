/*
 * Callbacks for the payment screen: order creation, payment info, order completion and a
 * wrong-password prompt.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.view.IBaseActivityView;

/**
 * 支付View
 */
public interface IPaymentView extends IBaseActivityView {
    /**
     * The one failure callback, shared by every request on this view.
     */
    void onLoadFails(String msg);

    void onCreatOrderSuccess(OrderDetailsBean orderDetailsBean);

    void onOrderSuccess();

    /**
     * Takes no message, so the implementer supplies its own prompt text.
     */
    void showPwdMistake();

    void onGetPayInfoSuccess(PayInfoBean payInfoBean);
}
