/*
 * Carries a code and a pay password, set through setters that return this so they chain; it has no
 * getters.
 */
package com.obsalor.xdpx.requst.requstparam;

public class SetPayPwdParam {

    private String code;

    private String payPassword;

    public SetPayPwdParam setCode(String code) {
        this.code = code;
        return  this;
    }

    public SetPayPwdParam setPayPassword(String payPassword) {
        this.payPassword = payPassword;
        return  this;
    }
}
