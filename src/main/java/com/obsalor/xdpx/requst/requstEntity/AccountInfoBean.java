/*
 * Read-only holder with no setters or constructor; absent values stay null, and bindWeChat stays
 * false.
 */
package com.obsalor.xdpx.requst.requstEntity;

/**
 * 账号安全信息（user-sys/user/account/security/user/info）。
 */
public class AccountInfoBean {
    //登录手机号
    private String mobile;
    //是否已绑定微信
    private boolean bindWeChat;
    //绑定的微信昵称
    private String weChatNickName;

    public String getMobile() {
        return mobile;
    }

    public boolean isBindWeChat() {
        return bindWeChat;
    }

    public String getWeChatNickName() {
        return weChatNickName;
    }
}
