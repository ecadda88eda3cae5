/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout: a layout holding its content (the
 * children in the layout file are header, content, footer when there are three; header, content
 * when there are two; the content alone when there is one, and then it makes a plain text header
 * and footer). Pulling the content down past the header starts a refresh, pulling it up past the
 * footer (or scrolling a RecyclerView to its end) starts loading more; the listeners are called
 * and the layout stays open until finishRefresh / finishLoadMore. setNoMoreData stops load-more
 * until the next refresh.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * Pulls come only from touch events that reach this layout through onInterceptTouchEvent and
 * onTouchEvent. The library's layout also takes part in nested scrolling, but this stub does not,
 * so a nested-scrolling child's drags and flings never move the header or footer here.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private View mHeaderView;
    private View mFooterView;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mScrollable;

    private int mSpinner;
    private RefreshState mState = RefreshState.None;
    private ValueAnimator mAnimator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiListener;

    private final int mTouchSlop;
    private float mDownY;
    private int mDragging;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        takeChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        takeChildren();
    }

    private void takeChildren() {
        if (mContent != null || getChildCount() == 0) {
            return;
        }
        int count = getChildCount();
        if (count == 1) {
            mContent = getChildAt(0);
        } else {
            mHeaderView = getChildAt(0);
            mContent = getChildAt(1);
            if (count > 2) {
                mFooterView = getChildAt(2);
            }
        }
        if (mHeaderView == null) {
            mHeaderView = new ClassicsView(getContext(), true);
            addView(mHeaderView);
        }
        if (mFooterView == null) {
            mFooterView = new ClassicsView(getContext(), false);
            addView(mFooterView);
        }
        mHeader = mHeaderView instanceof RefreshHeader ? (RefreshHeader) mHeaderView : new RefreshHeader() {
        };
        mFooter = mFooterView instanceof RefreshFooter ? (RefreshFooter) mFooterView : new RefreshFooter() {
        };
        mScrollable = findScrollable(mContent);
        if (mScrollable instanceof RecyclerView) {
            ((RecyclerView) mScrollable).addOnScrollListener(mAutoLoadMore);
        }
        updateClassics();
    }

    private static View findScrollable(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof WebView) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return content;
    }

    private int headerHeight() {
        int height = mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
        return height > 0 ? height : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        int height = mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
        return height > 0 ? height : DensityUtil.dp2px(50);
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        takeChildren();
        int contentHeight = 0;
        int contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int widthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int heightSpec;
            if (child == mContent) {
                heightSpec = getChildMeasureSpec(heightMeasureSpec,
                        getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            } else if (lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(widthSpec, heightSpec);
            if (child == mContent) {
                contentHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                contentWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop;
            if (child == mHeaderView) {
                childTop = top - child.getMeasuredHeight();
            } else if (child == mFooterView) {
                childTop = bottom;
            } else {
                childTop = top + lp.topMargin;
            }
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- spinner (how far the content is pulled) ----

    private void applySpinner() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        int old = mSpinner;
        mSpinner = spinner;
        applySpinner();
        if (mMultiListener == null) {
            return;
        }
        if (spinner > 0 || (spinner == 0 && old > 0)) {
            int height = headerHeight();
            mMultiListener.onHeaderMoving(mHeader, dragging, spinner / (float) height, spinner, height, height);
        } else if (spinner < 0 || old < 0) {
            int height = footerHeight();
            mMultiListener.onFooterMoving(mFooter, dragging, -spinner / (float) height, -spinner, height, height);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mAnimator.start();
    }

    // ---- states ----

    private void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        updateClassics();
        if (mMultiListener != null) {
            mMultiListener.onStateChanged(this, old, state);
        }
    }

    private void updateClassics() {
        if (mHeaderView instanceof ClassicsView) {
            ((ClassicsView) mHeaderView).show(mState, mNoMoreData);
        }
        if (mFooterView instanceof ClassicsView) {
            ((ClassicsView) mFooterView).show(mState, mNoMoreData);
        }
    }

    private boolean canRefresh() {
        return mEnableRefresh && mState == RefreshState.None && mContent != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData
                && mState == RefreshState.None && mContent != null;
    }

    private void startRefresh() {
        int height = headerHeight();
        notifyStateChanged(RefreshState.Refreshing);
        animateSpinner(height);
        if (mMultiListener != null) {
            mMultiListener.onHeaderStartAnimator(mHeader, height, height);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        notifyStateChanged(RefreshState.Loading);
        animateSpinner(-height);
        if (mMultiListener != null) {
            mMultiListener.onFooterStartAnimator(mFooter, height, height);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiListener != null) {
            mMultiListener.onLoadMore(this);
        }
    }

    // ---- the calls the app makes ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /** Setting a load-more listener turns load-more on, unless setEnableLoadMore chose otherwise. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
    }

    public void setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.mMultiListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        this.mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.mManualLoadMore = true;
        this.mEnableLoadMore = enabled;
    }

    /** Opens the header and starts a refresh (once the layout is on screen). */
    public boolean autoRefresh() {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                if (canRefresh()) {
                    startRefresh();
                }
            }
        };
        // Never inside the call: the header opens first, so callers' code after autoRefresh() runs
        // before onRefresh. The answer tells whether a refresh is due to start.
        post(start);
        return mEnableRefresh && mState == RefreshState.None;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends the refresh; a finished refresh also clears "no more data", so paging starts over. */
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            mNoMoreData = false;
            // Here the finished state turns to None within the same call, and the header starts
            // closing at once. The library keeps the finished header shown for the delay that the
            // header reports before closing it. Its no-argument finishRefresh() also waits out a
            // short minimum time after the header opened.
            notifyStateChanged(RefreshState.RefreshFinish);
            if (mMultiListener != null) {
                mMultiListener.onHeaderFinish(mHeader, success);
            }
            notifyStateChanged(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            // As with refresh, the footer's finished state passes straight to None and the footer
            // starts closing at once, with none of the finish delay the library applies.
            notifyStateChanged(RefreshState.LoadFinish);
            if (mMultiListener != null) {
                mMultiListener.onFooterFinish(mFooter, success);
            }
            notifyStateChanged(RefreshState.None);
            animateSpinner(0);
        }
        return this;
    }

    /** true: the last page is in, load-more stops (a running one ends) until the next refresh. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.mNoMoreData = noMoreData;
        if (noMoreData && mState == RefreshState.Loading) {
            finishLoadMore(true);
        }
        updateClassics();
        return this;
    }

    // ---- touch ----

    private boolean contentCanScroll(int direction) {
        return mScrollable != null && mScrollable.canScrollVertically(direction);
    }

    private boolean startDrag(float dy) {
        if (mAnimator != null && mAnimator.isRunning()) {
            return false;
        }
        if (dy > mTouchSlop && canRefresh() && !contentCanScroll(-1)) {
            mDragging = 1;
        } else if (dy < -mTouchSlop && canLoadMore() && !contentCanScroll(1)) {
            mDragging = -1;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging == 0 && startDrag(ev.getY() - mDownY)) {
                    mDownY = ev.getY() - (mDragging > 0 ? mTouchSlop : -mTouchSlop);
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragging == 0 && !startDrag(dy)) {
                    return true;
                }
                if (mDragging > 0) {
                    int height = headerHeight();
                    int spinner = (int) Math.min(Math.max(0, dy * DRAG_RATE), height * 2);
                    notifyStateChanged(spinner >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(spinner, true);
                } else {
                    int height = footerHeight();
                    int spinner = (int) Math.max(Math.min(0, dy * DRAG_RATE), -height * 2);
                    notifyStateChanged(-spinner >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    moveSpinner(spinner, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int dragging = mDragging;
        mDragging = 0;
        if (dragging > 0) {
            if (mState == RefreshState.ReleaseToRefresh) {
                if (mMultiListener != null) {
                    mMultiListener.onHeaderReleased(mHeader, headerHeight(), headerHeight());
                }
                startRefresh();
            } else {
                notifyStateChanged(RefreshState.None);
                animateSpinner(0);
            }
        } else if (dragging < 0) {
            if (mState == RefreshState.ReleaseToLoad) {
                if (mMultiListener != null) {
                    mMultiListener.onFooterReleased(mFooter, footerHeight(), footerHeight());
                }
                startLoadMore();
            } else {
                notifyStateChanged(RefreshState.None);
                animateSpinner(0);
            }
        }
    }

    /** The plain header or footer made when the layout file gives none: one line of text. */
    private static final class ClassicsView extends TextView implements RefreshHeader, RefreshFooter {

        private final boolean header;

        /**
         * Unlike the library's ClassicsHeader and ClassicsFooter, this stub view shows no arrow or
         * progress image and no last-update time, only one centred line of text.
         */
        ClassicsView(Context context, boolean header) {
            super(context);
            this.header = header;
            setGravity(Gravity.CENTER);
            setTextColor(0xFF666666);
            setTextSize(14);
            setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp2px(header ? 60 : 50)));
        }

        void show(RefreshState state, boolean noMoreData) {
            if (header) {
                switch (state) {
                    case ReleaseToRefresh:
                        setText("释放立即刷新");
                        break;
                    case Refreshing:
                        setText("正在刷新...");
                        break;
                    case RefreshFinish:
                        setText("刷新完成");
                        break;
                    default:
                        setText("下拉可以刷新");
                        break;
                }
            } else if (noMoreData) {
                setText("没有更多数据了");
            } else {
                switch (state) {
                    case ReleaseToLoad:
                        setText("释放立即加载");
                        break;
                    case Loading:
                        setText("正在加载...");
                        break;
                    case LoadFinish:
                        setText("加载完成");
                        break;
                    default:
                        setText("上拉加载更多");
                        break;
                }
            }
        }
    }
}
