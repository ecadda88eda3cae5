/*
 * Stand-in for BGABaseAdapter's BGABaseAdapterUtil: dp to pixels at the screen's density.
 */
package cn.bingoogolapple.baseadapter;

import android.content.res.Resources;

public class BGABaseAdapterUtil {

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
