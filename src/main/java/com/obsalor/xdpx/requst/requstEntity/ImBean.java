package com.obsalor.xdpx.requst.requstEntity;

/**
 * 云信登录信息（im/netease/user/login）。
 */
public class ImBean {
    private String accid;
    private String token;
    private String name;
    private String icon;
    private String mobile;
    private int gender;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMobile() {
        return mobile;
    }

    public int getGender() {
        return gender;
    }
}
