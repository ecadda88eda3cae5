/*
 * Callback for soft keyboard show and hide changes, with three bottom distance and margin values.
 */
package com.obsalor.xdpx.utils;

/**
 * <p>描述：软键盘状态监听接口</p>
 */
public interface OnKeyboardChangedListener {
    void onChange(boolean isShowKeyboard, int bottomDistanceToDecorView, int bottomDistanceToWindow, int decorViewBottomMargin);
}
