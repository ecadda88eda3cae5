// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): nothing leaves the device.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.standin.ImStore;

/**
 * Login and logout of this device's IM account. Any non-empty account with a non-empty token logs
 * in (the app's server issued both); an empty one fails with code 302.
 */
public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return ImStore.login(info);
    }

    public void logout() {
        ImStore.logout();
    }
}
