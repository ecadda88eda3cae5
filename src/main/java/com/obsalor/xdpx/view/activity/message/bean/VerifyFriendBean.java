/*
 * Pairs an IM SDK user profile with an SDK system message, both given at construction and returned
 * as the same objects. Neither is checked for null.
 */
package com.obsalor.xdpx.view.activity.message.bean;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class VerifyFriendBean {
    private NimUserInfo userInfo;
    private SystemMessage systemMessage;

    public VerifyFriendBean(NimUserInfo userInfo, SystemMessage systemMessage) {
        this.userInfo = userInfo;
        this.systemMessage = systemMessage;
    }

    public NimUserInfo getUserInfo() {
        return userInfo;
    }

    public SystemMessage getSystemMessage() {
        return systemMessage;
    }
}
