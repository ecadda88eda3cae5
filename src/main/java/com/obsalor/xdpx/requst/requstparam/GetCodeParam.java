/*
 * The no-argument constructor leaves both fields null; only phone can be set afterwards, so code
 * must come through the two-argument constructor.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 获取短信验证码（手机号 + 图形验证码）。
 */
public class GetCodeParam extends Basebean {
    private String phone;
    private String code;

    public GetCodeParam() {
    }

    public GetCodeParam(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
