/*
 * Holds a WeChat Pay request's prepay fields and result listener, filled through a Builder. PayAPI
 * reads the listener to report the outcome.
 */
package com.obsalor.xdpx.utils.pay;

import android.app.Activity;

/**
 * A WeChat Pay request made from the prepay fields the server returned. Sent through PayAPI.
 */
public class WeChatPayReq {

    private Activity activity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * Read by PayAPI through getListener; if it is null, PayAPI reports nothing.
     */
    private OnWeChatPayListener listener;

    /**
     * Returns this, so it can be chained straight after create().
     */
    public WeChatPayReq setOnWeChatPayListener(OnWeChatPayListener listener) {
        this.listener = listener;
        return this;
    }

    OnWeChatPayListener getListener() {
        return listener;
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance.
         */
        private WeChatPayReq req = new WeChatPayReq();

        public Builder with(Activity activity) {
            req.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        /**
         * Returns the same instance the setters filled; a later setter call on this Builder still
         * changes the returned request.
         */
        public WeChatPayReq create() {
            return req;
        }
    }

    /**
     * code is WeChat's errCode: 0 paid, -2 cancelled, -1 failed.
     */
    public interface OnWeChatPayListener {
        void onPaySuccess(int code);

        void onPayCancel(int code);

        void onPayFailure(int code);
    }
}
