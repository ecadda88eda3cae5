/*
 * Immutable body for confirming receipt; the pay password is set once in the constructor and has
 * no getter, so only tradeNo can be read back.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 确认收货（订单号 + 支付密码）。
 */
public class ConfirmReceipt extends Basebean {
    private String tradeNo;
    private String payPassword;

    public ConfirmReceipt(String tradeNo, String payPassword) {
        this.tradeNo = tradeNo;
        this.payPassword = payPassword;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
