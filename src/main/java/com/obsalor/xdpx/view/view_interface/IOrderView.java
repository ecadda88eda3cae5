/*
 * Fragment callbacks for every action on a single order: loading details, address and payment
 * info, password check, cancel, delete, confirm receipt, delay, and the refund flows. Most actions
 * have a success method, often with no arguments, and a failure method that takes an error
 * message. Reminders, refund details, the logistics update and customer service have only a
 * success method, so their failures are reported some other way, if at all.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstEntity.AddressData;
import com.obsalor.xdpx.requst.requstEntity.OrderDetailsBean;
import com.obsalor.xdpx.requst.requstEntity.PayInfoBean;
import com.obsalor.xdpx.requst.requstEntity.RefundDetailsBean;
import com.obsalor.xdpx.view.IBaseFragmentView;
import com.obsalor.xdpx.view.activity.message.bean.MessageServiceBean;
import com.obsalor.xdpx.view.activity.order.bean.RemindShipBean;

public interface IOrderView extends IBaseFragmentView {
    /**
     * preRequest, onSuccess and onFailed form a generic trio that any request not covered by a
     * named pair can use.
     */
    void preRequest();
    void onSuccess();
    void onFailed(String errMsg);

    void onPostGoodsSuccess();
    void onPostGoodsFailed(String errMsg);

    void onGetDefaultAddressSuccess(AddressData addressData);
    void onGetDefaultAddressFailed(String errMsg);

    void onGetOrderDetailsSuccess(OrderDetailsBean orderDetailsBean);
    void onGetOrderDetailsFailed(String errMsg);

    void onGetPayInfoSuccess(PayInfoBean payInfoBean);
    void onGetPayInfoFailed(String errMsg);

    /**
     * A passed password check returns the orderId the check was for. onCheckpass is its failure
     * counterpart and takes the error text.
     */
    void onCheckpassSuccess(String orderId);
    void onCheckpass(String errMsg);
    /**
     * A message separate from onCheckpass, so a wrong password can be shown apart from other check
     * failures.
     */
    void showPwdError(String msg);

    void onCancelOrderSuccess();
    void onCancelOrderFailed(String errMsg);

    void onDeleteSuccess();
    void onDeleteFailed(String errMsg);

    void onConfirmReceivedSuccess();
    void onConfirmReceivedFailed(String errMsg);

    void ondelaySuccess();
    void ondelayFailed(String errMsg);

    void onRefundSuccess();
    void onRefundFailed(String errMsg);

    void onCancelRefundApplySuccess();
    void onCancelRefundApplyFailed(String errMsg);

    /**
     * Ship and take reminders both return a RemindShipBean and have no failure callback.
     */
    void onRemindshipSuccess(RemindShipBean remindShipBean);

    void onRemindtakeSuccess(RemindShipBean remindShipBean);

    /**
     * Refund details have no matching failure callback.
     */
    void onGetRefundDetailsSuccess(RefundDetailsBean refundDetailsBean);

    void onUpdateLogisSuccess();//更新退款物流信息

    /**
     * Completed and uncompleted orders each have a separate pair for confirming receipt with
     * refund and for agreeing to a refund, so an implementer must handle both variants.
     */
    void onConfirmCompletedOrderReceivedAndRefundSuccess();//完整件确认收货并申请退款
    void onConfirmCompletedOrderReceivedAndRefundFailed(String errMsg);
    void onConfirmUnCompletedOrderReceivedAndRefundSuccess();//不完整件确认收货并申请退款
    void onConfirmUnCompletedOrderReceivedAndRefundFailed(String errMsg);

    void onPostOrderRefundAndGoodsSuccess();
    void onPostOrderRefundAndGoodsFailed(String errMsg);

    void onAgreeCompletedOrderRefundSuccess();//完整件同意退款
    void onAgreeCompletedOrderRefundFailed(String errMsg);
    void onAgreeUnCompletedOrderRefundSuccess();//不完整件同意退款
    void onAgreeUnCompletedOrderRefundFailed(String errMsg);

    void onAgreeRefundAndGoodsSuccess();//同意退款退货
    void onAgreeRefundAndGoodsFailed(String errMsg);

    /**
     * Customer-service data has no failure callback here.
     */
    void getcustomserviceSuccess(MessageServiceBean data);
}
