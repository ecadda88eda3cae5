/*
 * Plays the library's Shake technique on a view for 700 milliseconds; a null view is ignored and
 * nothing runs.
 */
package com.obsalor.xdpx.utils;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

/**
 * @description 各种YoYo动画
 */

public class YoYoUtils {

    /**
     * @descrption 抖动，View点击右抖动
     */
    public static  void shake(View view) {
        if (view != null) {
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(view);
        }
    }
}
