// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.business.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * One chat: its screen, the peer's account (or team id), its name, its type, and the proxy the
 * chat's parts send through.
 */
public class Container {
    public final Activity activity;
    public final String account;
    public final String nickname;
    public final SessionTypeEnum sessionType;
    public final ModuleProxy proxy;

    public Container(Activity activity, String account, String nickname, SessionTypeEnum sessionType, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.nickname = nickname;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
