/*
 * Pairs an int refund id with a pay password. The setters return this, so new
 * RefundParam().setOrderRefundId(id).setPayPassword(p) builds it in one chain.
 */
package com.obsalor.xdpx.requst.requstparam;

public class RefundParam {
private int orderRefundId;
    private String payPassword;

    public int getOrderRefundId() {
        return orderRefundId;
    }

    /**
     * Until this is called, the id stays 0.
     */
    public RefundParam setOrderRefundId(int orderRefundId) {
        this.orderRefundId = orderRefundId;
        return this;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public RefundParam setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }
}
