/*
 * Stand-in for wikikii bannerlib's LoopLayout: a banner of image pages in a ViewPager that loops
 * without end, with page dots, swipeable, and turning to the next page by itself every loop_ms
 * (the turn takes loop_duration ms). Each page's ImageView is filled by the
 * OnDefaultImageViewLoader, a tap reports the page to the OnBannerItemClickListener, and the
 * BannerBgContainer, if one is set, follows the page shown.
 */
package com.wikikii.bannerlib.banner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wikikii.bannerlib.banner.bean.BannerInfo;
import com.wikikii.bannerlib.banner.listener.OnBannerItemClickListener;
import com.wikikii.bannerlib.banner.view.BannerBgContainer;

import java.util.ArrayList;

/**
 * setLoopData builds the pager on first use, fills one dot per banner and, for two or more
 * banners, gives the adapter LOOP_SPAN positions, starting at a multiple of the banner count so
 * that position % count is page 0 (3 banners: 5000 - 5000 % 3 = 4998, and 4998 % 3 = 0).
 * onPageSelected maps each position back to a banner for the dots and the background. startLoop
 * posts mLoopTask, which turns the page by a fake drag of the pager's width and posts itself again
 * every mLoopMs until stopLoop or detaching from the window clears mLooping.
 */
public class LoopLayout extends FrameLayout {

    /** Pages the loop can run through in either direction before it would reach an end. */
    private static final int LOOP_SPAN = 10000;

    private ViewPager mPager;
    private LinearLayout mIndicators;
    private final ArrayList<BannerInfo> mData = new ArrayList<>();
    private int mLoopMs = 3000;
    private int mLoopDuration = 300;
    private boolean mScaleAnimation;
    private LoopStyle mLoopStyle;
    private IndicatorLocation mIndicatorLocation = IndicatorLocation.Center;
    private OnDefaultImageViewLoader mImageLoader;
    private OnBannerItemClickListener mClickListener;
    private BannerBgContainer mBgContainer;
    private boolean mLooping;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (!mLooping) {
                return;
            }
            turnPage();
            postDelayed(this, mLoopMs);
        }
    };

    public LoopLayout(Context context) {
        super(context);
    }

    public LoopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop_ms(int loopMs) {
        mLoopMs = loopMs;
    }

    public void setLoop_duration(int loopDuration) {
        mLoopDuration = loopDuration;
    }

    public void setScaleAnimation(boolean scaleAnimation) {
        mScaleAnimation = scaleAnimation;
    }

    public void setLoop_style(LoopStyle loopStyle) {
        mLoopStyle = loopStyle;
    }

    public void setIndicatorLocation(IndicatorLocation indicatorLocation) {
        mIndicatorLocation = indicatorLocation;
    }

    public void setOnLoadImageViewListener(OnDefaultImageViewLoader loader) {
        mImageLoader = loader;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mClickListener = listener;
    }

    public void setBannerBgContainer(BannerBgContainer bgContainer) {
        mBgContainer = bgContainer;
        if (mPager != null && !mData.isEmpty()) {
            bgContainer.showPage(mPager.getCurrentItem() % mData.size());
        }
    }

    /** Builds the pager and the dot row with the settings made so far. */
    public void initializeData(Context context) {
        removeAllViews();
        mPager = new ViewPager(context);
        mPager.setOffscreenPageLimit(1);
        if (mLoopStyle == LoopStyle.Depth) {
            mPager.setPageTransformer(true, new DepthTransformer());
        }
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mData.isEmpty()) {
                    return;
                }
                int page = position % mData.size();
                showIndicator(page);
                if (mBgContainer != null) {
                    mBgContainer.showPage(page);
                }
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        mIndicators.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | (mIndicatorLocation == IndicatorLocation.Center ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        lp.bottomMargin = dp(8);
        addView(mIndicators, lp);
    }

    public void setLoopData(ArrayList<BannerInfo> data) {
        if (mPager == null) {
            initializeData(getContext());
        }
        mData.clear();
        mData.addAll(data);
        mIndicators.removeAllViews();
        for (int i = 0; i < mData.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            mIndicators.addView(dot, lp);
        }
        mIndicators.setVisibility(mData.size() > 1 ? VISIBLE : GONE);
        mPager.setAdapter(new LoopAdapter());
        int start = mData.size() > 1 ? LOOP_SPAN / 2 - (LOOP_SPAN / 2) % mData.size() : 0;
        mPager.setCurrentItem(start, false);
        showIndicator(0);
    }

    public void startLoop() {
        if (mLooping || mData.size() < 2) {
            return;
        }
        mLooping = true;
        postDelayed(mLoopTask, mLoopMs);
    }

    public void stopLoop() {
        mLooping = false;
        removeCallbacks(mLoopTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** Moves to the next page with a drag of loop_duration ms, so the page transformer runs. */
    private void turnPage() {
        final int width = mPager.getWidth();
        if (width == 0 || mPager.isFakeDragging() || !mPager.beginFakeDrag()) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1, true);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(mLoopDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private int dragged;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                if (mPager.isFakeDragging()) {
                    mPager.fakeDragBy(dragged - value);
                }
                dragged = value;
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mPager.isFakeDragging()) {
                    mPager.endFakeDrag();
                }
            }
        });
        animator.start();
    }

    private void showIndicator(int page) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            GradientDrawable shape = (GradientDrawable) mIndicators.getChildAt(i).getBackground();
            shape.setColor(i == page ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private final class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size() > 1 ? LOOP_SPAN : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int page = position % mData.size();
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.onLoadImageView(view, mData.get(page).url);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onBannerClick(page, mData);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Depth: the leaving page fades out in place (shrinking with scale animation on). */
    private final class DepthTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            if (position <= -1 || position >= 1) {
                page.setAlpha(0f);
            } else if (position <= 0) {
                page.setAlpha(1f);
                page.setTranslationX(0f);
                page.setScaleX(1f);
                page.setScaleY(1f);
            } else {
                page.setAlpha(1 - position);
                page.setTranslationX(page.getWidth() * -position);
                float scale = mScaleAnimation ? 0.75f + 0.25f * (1 - position) : 1f;
                page.setScaleX(scale);
                page.setScaleY(scale);
            }
        }
    }
}
