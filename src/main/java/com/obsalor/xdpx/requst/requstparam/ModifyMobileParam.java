/*
 * Carries a code and a mobile number, set through setters that return this so they chain; it has
 * no getters.
 */
package com.obsalor.xdpx.requst.requstparam;

public class ModifyMobileParam {
    private  String code;

    private  String mobile;

    public ModifyMobileParam setCode(String code) {
        this.code = code;
        return this;
    }

    public ModifyMobileParam setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }
}
