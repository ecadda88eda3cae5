// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.api.model.main;

import java.util.Set;

/**
 * Told when the online state of some accounts changed.
 */
public interface OnlineStateChangeObserver {
    void onlineStateChange(Set<String> accounts);
}
