// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.user;

import java.util.List;

/**
 * Told when some users' profiles (or the remark names of friends) change.
 */
public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
