/*
 * Mobile and code are write-only; the setters return void, so unlike some params they cannot be
 * chained.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 配件商入驻回执的请求体（手机号 + 验证码）。
 */
public class AutoPaperParam extends Basebean {
    private String code;
    private String mobile;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
