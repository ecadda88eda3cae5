/*
 * Callbacks for submitting a refund application.
 */
package com.obsalor.xdpx.view.view_interface;

import com.obsalor.xdpx.requst.requstparam.SubmitRefundApplyParam;
import com.obsalor.xdpx.view.IBaseActivityView;
import com.obsalor.xdpx.view.activity.order.bean.RefundResult;

public interface ISubmitRefundApplyView extends IBaseActivityView {
    /**
     * Success echoes the submitted parameters along with the result and an isCompleted flag, so
     * the implementer can branch without keeping its own copy.
     */
    void onSubmitSuccess(SubmitRefundApplyParam param, RefundResult refundResult, boolean isCompleted);
    void onSubmitFailed(String errMsg);
}
