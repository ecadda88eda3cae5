package com.obsalor.xdpx.utils.pay;

import android.app.Activity;

/**
 * An Alipay request: the activity it is made from and the order string the server signed.
 * Sent through PayAPI.
 */
public class AliPayReq {

    private Activity activity;
    private String signedAliPayOrderInfo;
    private OnAliPayListener listener;

    public AliPayReq setOnAliPayListener(OnAliPayListener listener) {
        this.listener = listener;
        return this;
    }

    OnAliPayListener getListener() {
        return listener;
    }

    public static class Builder {
        private AliPayReq req = new AliPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setSignedAliPayOrderInfo(String signedAliPayOrderInfo) {
            req.signedAliPayOrderInfo = signedAliPayOrderInfo;
            return this;
        }

        public AliPayReq create() {
            return req;
        }
    }

    /**
     * resultInfo is Alipay's result status, e.g. "9000" paid, "6001" cancelled, "4000" failed.
     */
    public interface OnAliPayListener {
        void onPaySuccess(String resultInfo);

        void onPayCancel(String resultInfo);

        void onPayFailure(String resultInfo);
    }
}
