/*
 * Collects a code, a mobile number and a unionid. Each setter returns this so calls chain, e.g.
 * new BindMobileParam().setCode(c).setMobile(m).setUnionid(u); any field not set stays null.
 */
package com.obsalor.xdpx.requst.requstparam;

public class BindMobileParam {

    private String code;
    private String mobile;
    private String unionid;

    public BindMobileParam setCode(String code) {
        this.code = code;
        return this;
    }

    public BindMobileParam setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public BindMobileParam setUnionid(String unionid) {
        this.unionid = unionid;
        return this;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnionid() {
        return unionid;
    }
}
