/*
 * Reads app resources through the application object from App, so no caller context is needed.
 */
package com.obsalor.xdpx.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.obsalor.xdpx.App;

/**
 * 取应用的资源
 */
public class ResUtil {

    public static Resources getResources() {
        return App.getApp().getResources();
    }

    public static Drawable getDrawable(int id) {
        // ContextCompat loads the drawable the same way on every API level.
        return ContextCompat.getDrawable(App.getApp(), id);
    }
}
