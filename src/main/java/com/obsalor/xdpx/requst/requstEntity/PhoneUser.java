package com.obsalor.xdpx.requst.requstEntity;

/**
 * 通讯录中已注册的用户（im/netease/user/mobile/contacts）。
 */
public class PhoneUser {
    private String accid;

    public String getAccid() {
        return accid;
    }
}
