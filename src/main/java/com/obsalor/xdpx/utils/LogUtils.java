/*
 * Writes Android log lines, under the shared tag or a caller-given tag.
 */
package com.obsalor.xdpx.utils;

import android.util.Log;

/**
 * 日志输出，tag 默认为 "xdpx"。
 */
public class LogUtils {

    public static final String TAG = "xdpx";

    public static void logd(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logi(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logi(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
