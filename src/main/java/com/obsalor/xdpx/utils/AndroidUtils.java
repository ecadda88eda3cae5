/*
 * Reads package details and the system status bar height, and shifts a view down by that height
 * through either its top margin or its top padding.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * 包信息与状态栏适配
 */
public class AndroidUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 当前版本名，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no such dimension resource, so the adjust methods then
        // leave the view unchanged.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * root 中 id 对应的控件上边距加上状态栏高度（沉浸式状态栏下把标题栏挪到状态栏下方）
     */
    public static void setViewMarginForStatusBar(View root, int id) {
        View view = root.findViewById(id);
        // The view's layout params must be MarginLayoutParams, or this cast throws; each call adds
        // the height again, so calling twice doubles the offset.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += getStatusBarHeight(view.getContext());
        view.setLayoutParams(params);
    }

    /**
     * root 中 id 对应的控件上内边距加上状态栏高度
     */
    public static void setViewPaddingForStatusBar(View root, int id) {
        View view = root.findViewById(id);
        // Also cumulative across repeated calls.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
