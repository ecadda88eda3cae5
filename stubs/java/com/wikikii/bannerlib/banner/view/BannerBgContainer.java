/*
 * Stand-in for wikikii bannerlib's BannerBgContainer: a frame of background images, one per
 * banner page, stacked; LoopLayout tells it the page on show and it cross-fades to that page's
 * background.
 */
package com.wikikii.bannerlib.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class BannerBgContainer extends FrameLayout {

    private int mShown = -1;

    public BannerBgContainer(Context context) {
        super(context);
    }

    public BannerBgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One background per banner page, in page order (urls, files or resource ids). */
    public void setBannerBackBg(Context context, List<Object> bgs) {
        removeAllViews();
        mShown = -1;
        for (Object bg : bgs) {
            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setAlpha(0f);
            Glide.with(context).load(bg).into(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(0);
    }

    /** Fades the background of this page in and the one shown before out. */
    public void showPage(int position) {
        if (getChildCount() == 0 || position == mShown) {
            return;
        }
        int page = position % getChildCount();
        if (mShown >= 0 && mShown < getChildCount()) {
            getChildAt(mShown).animate().alpha(0f).setDuration(300).start();
        }
        getChildAt(page).animate().alpha(1f).setDuration(300).start();
        mShown = page;
    }
}
