/*
 * Holds a WeChat login profile in nine public String fields, all set together by the constructor
 * in its argument order.
 */
package com.obsalor.xdpx.requst.requstparam;

public class LoginWithWeChatParam {

    public String appId;
    public String city;
    public String country;
    public String headimgurl;
    public String nickname;
    public String province;
    public String sex;
    public String openid;
    public String unionid;

    /**
     * Arguments run appId, city, country, headimgurl, nickname, province, sex, openid, unionid.
     * All nine are Strings, so swapping two of them still compiles.
     */
    public LoginWithWeChatParam(String appId, String city, String country, String headimgurl, String nickname, String province, String sex, String openid, String unionid) {
        this.appId = appId;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
        this.nickname = nickname;
        this.province = province;
        this.sex = sex;
        this.openid = openid;
        this.unionid = unionid;
    }
}
