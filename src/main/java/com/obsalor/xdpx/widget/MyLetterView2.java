/*
 * Gives the same index strip with A to Z followed by "#" and no "热" entry. Only the two-argument
 * constructor exists, so it can be inflated from layout XML but not built from a context alone.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 字母索引条 A-Z 加 "#"（没有热门一栏）
 */
public class MyLetterView2 extends MyLetterView {

    public MyLetterView2(Context context, AttributeSet attrs) {
        super(context, attrs, new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
                "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"});
    }
}
