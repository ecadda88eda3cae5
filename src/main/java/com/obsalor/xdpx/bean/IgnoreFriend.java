/*
 * Wraps one int id that is fixed at construction and exposed by no getter.
 */
package com.obsalor.xdpx.bean;

/**
 * 忽略好友申请的请求体（im/im/user/friend/invite/ignore）。
 */
public class IgnoreFriend {
    private int id;

    public IgnoreFriend(int id) {
        this.id = id;
    }
}
