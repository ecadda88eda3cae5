/*
 * Shows a list as a vertically auto-scrolling ticker built on a ScrollView. start() stores the
 * data and rebuilds a vertical LinearLayout of inflated rows, each filled through OnBindData. It
 * sizes the view to show visibleLines rows and starts a Timer whose ticks post a one-page scroll
 * animation to the UI thread. When an animation ends, the top page of rows moves to the bottom and
 * is bound to the next data items, wrapping around, and the scroll jumps back to the top. That
 * lets a few views cycle through the whole list; stop() cancels the timer and the running
 * animation, and reStart() schedules again.
 */
package com.obsalor.xdpx.view.customView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VerticalAutoBanner<T> extends ScrollView {
    private List<T> ts;//数据集合
    private OnBindData onBindData;//绑定数据的接口
    private int itemHeight; //单个view高度
    private LinearLayout linearLayout;//布局容器
    private int itemRes;
    private boolean isVisible = true;//控件是否可见
    private boolean scrollable = false;  //是否可滚动  默认是false
    private long duration = 1000; //动画时长
    private long delay = 2000;//延迟开始时间
    private long period = 1000;//滚动间隔时间
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts finished scroll animations since the last recycle. It starts at 1, so with
     * visiblePage at 2 every finished animation recycles rows and resets it to visiblePage.
     */
    private int nextPage = 1;
    private int visiblePage;
    private int limitPage = 2;
    private int visibleLines = 2;//默认显示行数
    /**
     * The caller's line count. initView restores visibleLines from it because a short data list
     * shrinks visibleLines to the item count.
     */
    private int configuredLines = 2;
    /**
     * Sets visiblePage to cacheScreen + 1 and the row count to visibleLines * (2 * cacheScreen +
     * 1).
     */
    private int cacheScreen = 1;
    private int totalLines;
    private boolean isRun;
    /**
     * Index of the next data item to bind into a recycled row. It wraps to 0 once it reaches the
     * list size.
     */
    private int currentDataIndex;
    private List<View> removedView;
    /**
     * The last scroll animation started, kept so stop() can cancel it.
     */
    AnimatorSet animators;

    public VerticalAutoBanner(Context context) {
        super(context);
        visiblePage = cacheScreen + 1;
        // With the defaults this is 2 * (1 * 2 + 1) = 6 rows. It is computed again from the
        // configured visibleLines each time the rows are built.
        totalLines = visibleLines * (cacheScreen * 2 + 1);
        removedView = new ArrayList<>();
    }

    public VerticalAutoBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        visiblePage = cacheScreen + 1;
        totalLines = visibleLines * (cacheScreen * 2 + 1);
        removedView = new ArrayList<>();
    }

    public VerticalAutoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        visiblePage = cacheScreen + 1;
        totalLines = visibleLines * (cacheScreen * 2 + 1);
        removedView = new ArrayList<>();
    }


    /**
     * 动画时长
     *
     * @param duration ms
     * @return
     */
    public VerticalAutoBanner setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /**
     * 延迟开始动画时间
     *
     * @param delay ms
     * @return
     */
    public VerticalAutoBanner setDelay(long delay) {
        this.delay = delay;
        return this;
    }

    /**
     * 滚动间隔时间
     *
     * @param period ms
     * @return
     */
    public VerticalAutoBanner setPeriod(long period) {
        this.period = period;
        return this;
    }


    /**
     * 显示的行数
     *
     * @param visibleLines
     */
    public VerticalAutoBanner setVisibleLines(int visibleLines) {
        this.visibleLines = visibleLines;
        this.configuredLines = visibleLines;
        return this;
    }

    /**
     * 绑定数据
     *
     * @param data
     */
    public VerticalAutoBanner setData(List<T> data) {
        this.ts = data;
        return this;
    }

    /**
     * 获取条目数据
     *
     * @return
     */
    public List<T> getData() {
        return ts;
    }

    /**
     * 判断是否存在数据
     *
     * @return
     */
    public boolean hasData() {
        if (ts != null && ts.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 绑定数据
     *
     * @param onBindData
     */
    public VerticalAutoBanner setOnBindData(OnBindData onBindData) {
        this.onBindData = onBindData;
        return this;
    }


    /**
     * 布局资源文件
     *
     * @param res
     * @return
     */
    public VerticalAutoBanner setRes(int res) {
        this.itemRes = res;
        return this;
    }


    /**
     * 初始化view
     *
     * @param itemRes 布局
     */
    private VerticalAutoBanner initView(int itemRes) {
        // Returns null without building anything when the data, binder or layout is missing.
        // start() ignores the return value and still calls run().
        if (ts == null) {
            Log.e("VerticalAutoBanner", "未绑定数据源");
            return null;
        }
        if (onBindData == null) {
            Log.e("VerticalAutoBanner", "未设置绑定数据方法");
            return null;
        }
        if (this.itemRes == 0) {
            Log.e("VerticalAutoBanner", "未绑定布局资源");
            return null;
        }
        //布局容器
        linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView may host only one direct child, which is why start() calls removeAllViews()
        // before this is added again.
        addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int count = ts.size();
        // Restores the caller's line count so that a shorter data list from an earlier start()
        // does not keep it shrunk.
        visibleLines = configuredLines;
        totalLines = visibleLines * (cacheScreen * 2 + 1);
        // Chooses how many rows to build, taking 2 visible lines as the example. With 1 item, one
        // row is built and shown; with 3 items, 4 rows; with 5 items, 6 rows; with 10 items, 6
        // rows, and recycling continues from item 6.
        if (count <= visibleLines) {
            totalLines = count;
            visibleLines = count;
        } else if (count > visibleLines && count <= visibleLines * 2) {
            currentDataIndex = 0;
            totalLines = visibleLines * 2;
        } else if (count <= totalLines) {
            currentDataIndex = 0;
        } else if (count > totalLines) {
            currentDataIndex = totalLines;
        }
        for (int i = 0; i < totalLines; i++) {
            View itemView = LayoutInflater.from(getContext()).inflate(itemRes, linearLayout, false);
            // Rows past the end of the data repeat it from the start. With 5 items and 6 rows, the
            // last row gets item 0 and currentDataIndex ends at 1, so recycling carries on from
            // item 1.
            if (i > count - 1 && totalLines > count) {
                onBindData.bindData(itemView, ts.get(currentDataIndex++));
            } else {
                onBindData.bindData(itemView, ts.get(i));
            }
            // Measures with unspecified size (0 is MeasureSpec.UNSPECIFIED) to read the row's
            // natural height. Only the first measured height is kept, even across later start()
            // calls, so all rows are taken to be that tall.
            itemView.measure(0, 0);
            if (itemHeight == 0) {
                itemHeight = itemView.getMeasuredHeight();
            }
            linearLayout.addView(itemView);
        }
        // Makes the view exactly visibleLines rows tall, so one page shows at a time.
        if (getLayoutParams() != null) {
            getLayoutParams().height = itemHeight * visibleLines;
        }
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch while scrollable is false, so the ScrollView
                // never handles drags and only the animation moves it.
                return !scrollable;
            }
        });
        return this;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    /**
     * 页面跳转
     *
     * @param x
     * @param y
     */
    private void scrollToPosition(final int x, final int y) {
        // Animates the view's scrollX and scrollY properties; the timer passes x 0 and a y of one
        // page height.
        ObjectAnimator animator1 = ObjectAnimator.ofInt(this,
                "scrollX", x);

        ObjectAnimator animator2 = ObjectAnimator.ofInt(this,
                "scrollY", y);
        animators = new AnimatorSet();
        animators.setDuration(duration);
        animators.playTogether(animator1, animator2);
        animators.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // On finish, the top visibleLines rows are removed, rebound and appended at the
                // bottom, then scrollTo(x, 0) jumps back by the same page the content moved up.
                // Example with 2 lines and 10 items: after the first scroll, items 2 and 3 show.
                // The rows for 0 and 1 become items 6 and 7, and the view returns to the top still
                // showing 2 and 3.
                nextPage++;

                if (nextPage >= visiblePage) {
                    for (int i = 0; i < visibleLines; i++) {
                        removedView.add(linearLayout.getChildAt(0));
                        linearLayout.removeViewAt(0);
                        //补位循环
                        if (currentDataIndex + 1 > ts.size()) {
                            currentDataIndex = 0;
                        }
                        View itemView;
                        // The row just taken off the top is rebound and reused at the bottom
                        // instead of inflating a new one.
                        if (removedView.get(0) != null) {
                            itemView = removedView.get(0);
                            removedView.remove(0);
                        } else {
                            itemView = LayoutInflater.from(getContext()).inflate(itemRes, linearLayout, false);
                        }
                        onBindData.bindData(itemView, ts.get(currentDataIndex));
                        linearLayout.addView(itemView);
                        currentDataIndex++;
                    }
                    scrollTo(x, 0);
                    nextPage = visiblePage;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        //动画开始
        animators.start();

    }


    /**
     * 初始化、更新全部数据
     *
     * @param data 数据源
     *             ********************************
     *             * 可多次调用此方法，即可刷新数据 *
     *             ********************************
     */
    public void start(List<T> data) {
        // Can be called again to replace the data: the container is rebuilt, and if the timer is
        // already running, run() returns early and the existing timer keeps scrolling the new
        // rows.
        setData(data);
        removeAllViews();
        initView(itemRes);
        run();
    }


    public void reStart() {
        run();
    }

    private synchronized void run() {

        if (ts == null || ts.size() == 0) {
            Log.e("VerticalAutoBanner", "无数据");
            return;
        }
        // A TimerTask cannot be scheduled twice, so a second call while running only logs.
        if (isRun) {
            Log.e("VerticalAutoBanner", "任务已经启动");
            return;
        }
        if (itemRes == 0) {
            Log.e("VerticalAutoBanner", "未绑定布局资源");
            return;
        }

        if (ts.size() >= visibleLines) {
            if (null == timer) {
                timer = new Timer();
            }
            if (timerTask == null) {
                // Timer runs the task on its own background thread, so the scroll is posted to the
                // UI thread; the context must be an Activity for this cast.
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isVisible) {
                                    scrollToPosition(0, itemHeight * visibleLines * 1);
                                }
                            }
                        });
                    }
                };
            }
            // Fires first after delay, then every duration + period, so each tick waits for the
            // previous animation plus the pause. With the defaults that is at 2000 ms and then
            // every 2000 ms.
            timer.schedule(timerTask, delay, duration + period);
            isRun = true;
        }

    }

    /**
     * 停止滚动
     */
    public void stop() {
        // A cancelled Timer cannot schedule again, so the timer and task are dropped and run()
        // creates new ones on reStart().
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            timer = null;
        }
        if (timerTask != null)
            timerTask = null;
        if (animators != null) {
            animators.cancel();
            animators = null;
        }
        isRun = false;

        try {
            finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 绑定布局接口
     *
     * @param <T>
     */
    public interface OnBindData<T> {
        /**
         * Called for each row when the rows are built and again each time a row is recycled. The
         * banner holds this interface as a raw type, so nothing ties this T to the banner's T.
         */
        void bindData(View item, T data);
    }


    public void onResume() {
    }
}
