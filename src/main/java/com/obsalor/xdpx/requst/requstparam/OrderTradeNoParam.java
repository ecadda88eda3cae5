/*
 * Carries an order trade number and, optionally, a pay password.
 */
package com.obsalor.xdpx.requst.requstparam;

public class OrderTradeNoParam {
    private String tradeNo;
    private String payPassword;

    /**
     * This form leaves payPassword null until setPayPassword is called; the two-argument form sets
     * both fields at once.
     */
    public OrderTradeNoParam(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public OrderTradeNoParam(String tradeNo, String payPassword) {
        this.tradeNo = tradeNo;
        this.payPassword = payPassword;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
