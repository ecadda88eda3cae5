/*
 * Read-only holder for a user id, accid, name and icon; RecentContactsFragment reads the accid,
 * name and icon when the default service arrives.
 */
package com.obsalor.xdpx.view.activity.message.bean;

/**
 * 默认客服：云信账号、名称和头像
 */
public class MessageServiceBean {
    private int userId;
    private String accid;
    private String name;
    private String icon;

    public int getUserId() {
        return userId;
    }

    public String getAccid() {
        return accid;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
