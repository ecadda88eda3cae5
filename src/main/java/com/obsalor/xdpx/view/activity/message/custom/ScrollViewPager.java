/*
 * ViewPager that can advance by itself and can have swiping turned off. showAuto starts a
 * single-thread scheduler whose task posts a message every 5 seconds to a handler. The handler
 * moves to the next page and wraps to the first. stopAuto shuts the scheduler down. mCanScroll,
 * read from the first styleable attribute or set by setCanScroll, gates both touch interception
 * and touch handling.
 */
package com.obsalor.xdpx.view.activity.message.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.obsalor.xdpx.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ScrollViewPager extends ViewPager {
    /**
     * Holds the last page index the handler moved to.
     */
    private int currentItem = 0;
        /**
     * 是否可以滚动
     */
    private boolean mCanScroll = true;
    /**
     * Holds only the scheduler from the latest showAuto call.
     */
    private ScheduledExecutorService executor;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A null adapter or zero pages skips the step, which also avoids a modulo by zero.
            // With 3 pages on page 2, (2 + 1) % 3 gives 0, wrapping to the first page.
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                currentItem = (getCurrentItem() + 1) % getAdapter().getCount();
                setCurrentItem(currentItem);
            }
        }

    };

    public ScrollViewPager(Context context) {
        super(context);
    }

    @SuppressLint("Recycle")
    public ScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ViewPager, defStyleAttr, 0);
        // Inflated instances default to no scrolling when the attribute is missing, while
        // instances built with the one-argument constructor keep the field default of true.
        mCanScroll = a.getBoolean(0, false);
        a.recycle();
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 开始轮播图切换
     */
    public void showAuto() {
        // Each call creates a new scheduler and replaces the field, so stopAuto reaches only the
        // most recent one.
        executor = Executors.newSingleThreadScheduledExecutor();
        // 每隔5秒钟切换一张图片
        executor.scheduleWithFixedDelay(new ShowTask(), 5, 5, TimeUnit.SECONDS);
    }

    /**
     * 停止轮播图切换
     */
    public void stopAuto() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void setCanScroll(boolean mCanScroll) {
        this.mCanScroll = mCanScroll;
    }

    public boolean isCanScroll() {
        return mCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // With scrolling off, the pager never intercepts, so touches go to its children.
        if (mCanScroll) {
            return super.onInterceptTouchEvent(arg0);
        } else {
            return false;
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mCanScroll) {

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    //当拖动页面的时候，请求父类不要拦截事件
                    ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    ((ViewGroup) getParent()).requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the gesture unconsumed, so the pager neither swipes nor
            // handles it.
            return false;
        }

    }

    /**
     * 轮播切换任务
     */
    private class ShowTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler thread and only sends a message; the page change itself
            // happens in the handler.
            handler.obtainMessage().sendToTarget();
        }

    }
}
