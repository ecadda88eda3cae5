/*
 * Holds the fields of a WeChat OAuth access-token reply, named exactly as in that reply's JSON so
 * that a reflective parser can fill them without setters.
 */
package com.obsalor.xdpx.wxapi;

/**
 * 微信 sns/oauth2/access_token 的返回。
 */
public class WxData {
    private String access_token;
    private int expires_in;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
