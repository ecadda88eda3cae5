/*
 * Makes every scrollToPosition call put the target item at the top edge of the list, with zero
 * offset, instead of just scrolling it anywhere into view.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * scrollToPosition 把目标项滚到列表顶部（字母索引定位用）
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }
}
