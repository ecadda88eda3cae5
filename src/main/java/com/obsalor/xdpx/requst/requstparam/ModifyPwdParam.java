/*
 * Holds a code, a mobile number and a new password, all fixed by the constructor in that argument
 * order.
 */
package com.obsalor.xdpx.requst.requstparam;

public class ModifyPwdParam {
    private  String code;
    private String  mobile;
    private String newPassword;

    public ModifyPwdParam(String code, String mobile, String newPassword) {
        this.code = code;
        this.mobile = mobile;
        this.newPassword = newPassword;
    }
}
