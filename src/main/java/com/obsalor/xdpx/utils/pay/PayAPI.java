package com.obsalor.xdpx.utils.pay;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Alipay and WeChat Pay SDKs, which are not available here. A pay request is
 * answered on the main thread through the request's listener, and always as not paid (Alipay
 * result "4000", WeChat errCode -1). Only a test may switch {@link #paidForTest} on.
 */
public class PayAPI {

    /**
     * Test-only: when true, requests come back paid (Alipay "9000", WeChat errCode 0).
     */
    static boolean paidForTest = false;

    private static final PayAPI INSTANCE = new PayAPI();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    public void sendPayRequest(final AliPayReq req) {
        final boolean paid = paidForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (req.getListener() == null) {
                    return;
                }
                if (paid) {
                    req.getListener().onPaySuccess("9000");
                } else {
                    req.getListener().onPayFailure("4000");
                }
            }
        });
    }

    public void sendPayRequest(final WeChatPayReq req) {
        final boolean paid = paidForTest;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (req.getListener() == null) {
                    return;
                }
                if (paid) {
                    req.getListener().onPaySuccess(0);
                } else {
                    req.getListener().onPayFailure(-1);
                }
            }
        });
    }
}
