/*
 * Gathers a WeChat profile through setters that each return this, so the whole profile can be
 * built in one chain. The profile covers app id, city, country and province, avatar url, nickname,
 * openid, unionid and sex. There are no getters; unset strings stay null and sex stays 0.
 */
package com.obsalor.xdpx.requst.requstparam;

public class BindWeChatParam {
    private String appId;
    private String city;
    private String country;
    private String headimgurl;
    private String nickname;
    private String openid;
    private String province;
    private int sex;
    private String unionid;

    public BindWeChatParam setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public BindWeChatParam setCity(String city) {
        this.city = city;
        return this;
    }

    public BindWeChatParam setCountry(String country) {
        this.country = country;
        return this;
    }

    /**
     * The setter names are camel case (setHeadImgUrl, setOpenId, setUnionId), but the fields are
     * all lower case (headimgurl, openid, unionid).
     */
    public BindWeChatParam setHeadImgUrl(String headimgurl) {
        this.headimgurl = headimgurl;
        return this;
    }

    public BindWeChatParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public BindWeChatParam setOpenId(String openid) {
        this.openid = openid;
        return this;
    }

    public BindWeChatParam setProvince(String province) {
        this.province = province;
        return this;
    }

    public BindWeChatParam setUnionId(String unionid) {
        this.unionid = unionid;
        return this;
    }

    /**
     * sex is an int here, whereas LoginWithWeChatParam keeps it as a String.
     */
    public BindWeChatParam setSex(int sex) {
        this.sex = sex;
        return this;
    }
}
