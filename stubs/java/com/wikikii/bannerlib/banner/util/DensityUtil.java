/*
 * Stand-in for wikikii bannerlib's DensityUtil: dp to pixels at the screen's density.
 */
package com.wikikii.bannerlib.banner.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
