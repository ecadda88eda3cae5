/*
 * One static id and timestamp are shared by all callers, and a blocked click does not update them:
 * A at 0 ms passes, A at 900 ms is blocked, A at 1000 ms passes.
 */
package com.obsalor.xdpx.utils;

/**
 * 防止按钮连续点击：同一 buttonId 距上次点击不到 1 秒算连击，换了 buttonId 不算
 */
public class ButtonClickUtil {

    private static final long DIFF = 1000;
    private static long lastClickTime;
    private static long lastButtonId = -1;

    public static boolean isFastDoubleClick(long buttonId) {
        long time = System.currentTimeMillis();
        if (lastButtonId == buttonId && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
