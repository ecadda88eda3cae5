// Stand-in for the NetEase IM UI kit (com.netease.nim.uikit), written from the app's calls.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Whether the device is online.
 */
public class NetworkUtil {

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks with the context the kit was set up with (NimUIKit.init); before that there is nothing
     * to ask with, and the network counts as available.
     */
    public static boolean isNetworkAvailable() {
        Context context = NimUIKit.getContext();
        return context == null || isNetAvailable(context);
    }
}
