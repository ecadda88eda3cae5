/*
 * Registration request body holding code, identityId, mobile, password and unionid, all set once
 * in the constructor with no getters or later setters.
 */
package com.obsalor.xdpx.requst.requstparam;

import com.obsalor.xdpx.vin.Basebean;

/**
 * 注册（验证码、身份 id、手机号、密码、微信 unionid）。
 */
public class RegisterParam extends Basebean {
    private String code;
    private String identityId;
    private String mobile;
    private String password;
    private String unionid;

    public RegisterParam(String code,
            String identityId,
            String mobile,
            String password,
            String unionid) {
        this.code = code;
        this.identityId = identityId;
        this.mobile = mobile;
        this.password = password;
        this.unionid = unionid;
    }
}
