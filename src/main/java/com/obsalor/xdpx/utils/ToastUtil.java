/*
 * Shows toasts through one shared Toast built on the application context from App.getApp(). A new
 * message updates the text and duration of that one instance instead of creating another toast.
 * Every public method drops null or empty text before touching the toast. The resource-id variants
 * look up the string first.
 */
package com.obsalor.xdpx.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.obsalor.xdpx.App;

public class ToastUtil {
    /**
     * Created on first use by initToast and then shared by every call for the rest of the process.
     * Nothing synchronizes access to it.
     */
    private static Toast toast;

    /**
     * 设置Toast，复用同一个实例并居中显示
     * @param charSequence
     * @param duration
     * @return
     */
    private static Toast initToast(CharSequence charSequence, int duration) {
        // Center gravity is set only when the toast is first created. Later calls change just the
        // text and duration and keep that placement.
        if (toast == null) {
            toast = Toast.makeText(App.getApp(), charSequence, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(charSequence);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 吐司显示内容
     * @param charSequence
     */
    public static void showShort(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, Toast.LENGTH_SHORT).show();
    }

    /**
     *吐司显示内容
     * @param charSequenceId  资源ID
     */
    public static void showShort(@StringRes int charSequenceId) {
        // getText returns the resource as a CharSequence, keeping any styling. An empty resource
        // string is skipped like empty text.
        CharSequence charSequence = App.getApp().getResources().getText(charSequenceId);
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, Toast.LENGTH_SHORT).show();
    }

    /**显示时间久
     *吐司显示内容
     * @param charSequence
     */
    public static void showLong(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, Toast.LENGTH_LONG).show();
    }

    /**显示时间久
     *吐司显示内容
     * @param charSequenceId 资源Id
     */
    public static void showLong(int charSequenceId) {
        CharSequence charSequence = App.getApp().getResources().getText(charSequenceId);
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, Toast.LENGTH_LONG).show();
    }

    /**
     * 吐司显示内容
     *
     * @param charSequence
     * @param duration 显示时间的长短
     */
    public static void show(CharSequence charSequence, int duration) {
        // duration goes to the Toast unchanged and is expected to be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, duration).show();
    }

    /**
     * 吐司显示内容
     *
     * @param resId 资源Id
     * @param duration 显示长短时间
     */
    public static void show(int resId, int duration) {
        // Looks up the text through the application context, the same resources the other id
        // variants use.
        CharSequence charSequence = App.getApp().getText(resId);
        if (TextUtils.isEmpty(charSequence)) {
            return;
        }
        initToast(charSequence, duration).show();
    }
}
