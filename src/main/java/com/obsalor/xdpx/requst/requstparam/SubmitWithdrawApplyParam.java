/*
 * Carries a withdrawal amount as an int and a pay password, set through setters that return this
 * so they chain; it has no getters.
 */
package com.obsalor.xdpx.requst.requstparam;

public class SubmitWithdrawApplyParam {
    private int amount;
    private String payPassword;

    public SubmitWithdrawApplyParam setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    public SubmitWithdrawApplyParam setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return this;
    }
}
