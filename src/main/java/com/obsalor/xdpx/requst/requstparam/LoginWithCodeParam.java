/*
 * Write-only body for phone and code; there are no getters, so this class never exposes them
 * again.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 短信验证码登录。
 */
public class LoginWithCodeParam extends Basebean {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
