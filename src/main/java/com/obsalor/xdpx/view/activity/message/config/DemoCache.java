package com.obsalor.xdpx.view.activity.message.config;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 云信相关的全局缓存：应用上下文和当前登录的云信帐号
 */
public class DemoCache {

    private static Context context;

    private static String account;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The account set at login; before that (an automatic login at start) the one the IM SDK has.
     */
    public static String getAccount() {
        return account != null ? account : NimUIKit.getAccount();
    }

    /**
     * Also tells the UI kit, so NimUIKit.getAccount() gives the same account.
     */
    public static void setAccount(String account) {
        DemoCache.account = account;
        NimUIKit.setAccount(account);
    }
}
