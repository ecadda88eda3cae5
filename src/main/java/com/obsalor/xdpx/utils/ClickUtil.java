/*
 * A single static timestamp is shared by every caller, and a blocked click does not reset it.
 */
package com.obsalor.xdpx.utils;

/**
 * 距上次有效点击不到 500 毫秒的点击算快速点击
 */
public class ClickUtil {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
