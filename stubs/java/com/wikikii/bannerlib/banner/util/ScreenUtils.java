/*
 * Stand-in for wikikii bannerlib's ScreenUtils: screen width and dp to pixels for a context.
 */
package com.wikikii.bannerlib.banner.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
