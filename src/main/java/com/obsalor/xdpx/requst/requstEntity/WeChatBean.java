/*
 * Profile fields from a third-party authorization, all strings and read-only; openid and unionid
 * identify the account, the rest are display data.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 微信授权返回的用户信息。
 */
public class WeChatBean {
    /**
     * Gender is text, not a numeric code, so compare it as a string.
     */
    private String gender;
    private String city;
    private String country;
    private String iconurl;
    private String name;
    private String province;
    private String openid;
    private String unionid;

    public String getGender() {
        return gender;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getIconurl() {
        return iconurl;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
