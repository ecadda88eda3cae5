/*
 * Treats a click less than 1 second after the last accepted click as a repeat.
 */
package com.obsalor.xdpx.utils;

/**
 * 距上次有效点击不到 1 秒的点击算重复点击
 */
public class NoDoubleClickUtils {

    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        // Only accepted clicks move the time. Clicks at 0, 500 and 1000 ms give false, true,
        // false.
        lastClickTime = time;
        return false;
    }
}
