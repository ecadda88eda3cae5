// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.standin.ImStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the IM SDK: init once in Application.onCreate, then getService(XxxService.class).
 * The stand-in keeps everything on this device (see ImStore).
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    static {
        services.put(AuthService.class, new AuthService());
        services.put(MsgService.class, new MsgService());
        services.put(MsgServiceObserve.class, new MsgServiceObserve());
        services.put(SystemMessageService.class, new SystemMessageService());
        services.put(UserService.class, new UserService());
        services.put(FriendService.class, new FriendService());
        services.put(TeamService.class, new TeamService());
        services.put(NosService.class, new NosService());
    }

    /**
     * Sets the SDK up. A non-null loginInfo (the account saved from the last login) logs it in
     * again at once, as the SDK does on start.
     */
    public static void init(Context context, LoginInfo loginInfo, StatusBarNotificationConfig config) {
        ImStore.init(context);
        ImStore.setNotificationConfig(config);
        if (loginInfo != null) {
            ImStore.login(loginInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        return (T) services.get(clazz);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ImStore.setNotificationConfig(config);
    }
}
