/*
 * A ScrollView that never performs inertial scrolling and reports each scroll-position change to
 * one optional listener, which onScrollChanged calls with the new and old offsets after the base
 * class has handled the change.
 */
package com.obsalor.xdpx.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description:禁用惯性滑动并回调滚动变化的scrollview
 */
public class API23ScrollView extends ScrollView {

    public API23ScrollView(Context context) {
        super(context);
    }

    public API23ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public API23ScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollViewListener {
        void onScrollChanged(API23ScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }


    /**
     * Only one listener is held; setting another replaces it, and passing null stops the
     * callbacks.
     */
    private ScrollViewListener scrollViewListener = null;

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * Leaving this empty means scrolling stops as soon as the finger lifts, whatever the fling
     * velocity.
     */
    @Override
    public void fling(int velocityY) {
        //不执行惯性滑动
    }
}
