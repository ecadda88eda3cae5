/*
 * Makes a horizontally scrolling list row whose single child holds a row of views. The first view
 * is stretched to this item's width while measuring, so any views after it sit off to the right
 * and appear when the row is swiped left. On release, the scroll snaps open to show the menu or
 * closes back to zero.
 */
package com.obsalor.xdpx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * 左滑显示菜单的列表项：子布局第一个控件占满整行，其后是菜单按钮。松手时滑过菜单一半则展开，否则收回。
 */
public class MyRecyclerViewItem extends HorizontalScrollView {

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup row = (ViewGroup) getChildAt(0);
        if (row != null && row.getChildCount() > 0) {
            // Set before super.onMeasure so that the child row measures its first view at the full
            // width.
            row.getChildAt(0).getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The overhang is the menu width; for example, a 1380 px row in a 1080 px item gives
            // 300, so a release past 150 opens it.
            int menuWidth = getChildAt(0).getWidth() - getWidth();
            smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0, 0);
            // Returning here skips the superclass's own release handling, such as a fling, so only
            // the snap happens.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 收回菜单
     */
    public void reset() {
        // Jumps back without animation, unlike the snap on release.
        scrollTo(0, 0);
    }
}
