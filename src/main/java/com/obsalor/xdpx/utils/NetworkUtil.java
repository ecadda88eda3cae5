/*
 * Reports whether the device has a connected active network, using either the application context
 * or a given context.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obsalor.xdpx.App;

/**
 * 网络是否可用
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable() {
        // Uses the application object from App, so callers need no context.
        return isNetAvailable(App.getApp());
    }

    public static boolean isNetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is still connecting gives false.
        return info != null && info.isConnected();
    }
}
