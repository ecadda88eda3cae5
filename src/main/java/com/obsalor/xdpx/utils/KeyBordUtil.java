/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager, plus a hit test
 * telling whether a touch fell outside an EditText so a caller can dismiss the keyboard.
 */
package com.obsalor.xdpx.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBordUtil {

    public static void popSoftKeyboard(Context context, View view,
                                       boolean showSoftKeyboard) {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Showing needs the view focused first, because showSoftInput targets the focused view;
        // hiding only needs the view's window token.
        if (showSoftKeyboard) {
            view.requestFocus();
            inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * show the softkeyboard
     *
     * @param focus the view on focus
     */
    public static void showSoftKeyboard(View focus) {
        InputMethodManager imm = (InputMethodManager) focus.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Making the view focusable, including in touch mode, lets requestFocus succeed on views
        // that are not focusable by default.
        focus.setFocusable(true);
        focus.setFocusableInTouchMode(true);
        focus.requestFocus();
        imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * hide the softkeyboard
     *
     * @param focus the view on focus
     */
    public static void hideSoftKeyboard(View focus) {
        InputMethodManager imm = (InputMethodManager) focus.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, IBinder token) {
        // A null token means there is no window to hide the keyboard from, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //点击非输入框区域，隐藏键盘
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Returns true only for an EditText touched outside its window bounds; null or other
            // views give false. For example, with an EditText at (100,200) sized 300x80, a touch
            // at (150,250) gives false and one at (50,250) gives true. Points exactly on an edge
            // count as outside because the comparisons are strict.
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

}
