/*
 * Once added to a ViewTreeObserver, runs on each global layout, compares the visible window frame
 * with the root view's height, and calls the listener only when the shown state flips.
 */
package com.obsalor.xdpx.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘显示/隐藏：可见区域底部离根布局底部超过根布局高度的 1/4 视为键盘弹出，状态变化时回调。
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View rootView;
    private OnKeyboardChangedListener listener;
    private boolean keyboardShown = false;

    public GlobalLayoutListener(View rootView, OnKeyboardChangedListener listener) {
        this.rootView = rootView;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        int toDecorView = rootHeight - visible.bottom;
        // E.g. rootHeight 2000 and visible.bottom 1200 give 800 > 500, so shown; since
        // keyboardShown starts false, nothing fires until the keyboard first appears.
        boolean shown = toDecorView > rootHeight / 4;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            listener.onChange(shown, toDecorView, rootHeight - visible.height(), rootView.getRootView().getPaddingBottom());
        }
    }
}
