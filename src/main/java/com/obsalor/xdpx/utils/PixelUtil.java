/*
 * Converts dp to pixels for the current screen density.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;

public class PixelUtil {

    public static int dip2px(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 +
        // 0.5, which truncates to 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
