/*
 * Holds a verification code and a new pay password, set through setters that return this so calls
 * can be chained.
 */
package com.obsalor.xdpx.requst.requstparam;

public class UpdatePayPwdParam {
    private String code;
    private String newPayPassword;

    public UpdatePayPwdParam setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Writes the newPayPassword field.
     */
    public UpdatePayPwdParam setPayPassword(String newPayPassword) {
        this.newPayPassword = newPayPassword;
        return this;
    }
}
