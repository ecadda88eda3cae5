/*
 * Stand-in for youth banner 1.x's Banner: a swipeable row of images in a ViewPager with a
 * "page / count" label; the ImageLoader fills each image, a tap goes to the OnBannerListener, and
 * with auto play on (the default) it turns to the next image every two seconds, wrapping round.
 * start() shows what was set.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private boolean mAutoPlay = true;
    private ViewPager mPager;
    private TextView mNumber;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mPager != null && mImages.size() > 1) {
                // The library's Banner pauses auto play while the user touches it, and it keeps
                // scrolling forward from the last image to the first over extra padding pages.
                // This stub does neither: it scrolls back across every page to reach the first.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size(), true);
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        mImages.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        removeCallbacks(mPlayTask);
        removeAllViews();
        mPager = new ViewPager(getContext());
        mPager.setAdapter(new ImageAdapter());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This stub always shows a page-number label, whereas the library's Banner draws a row of
        // circle indicators by default.
        mNumber = new TextView(getContext());
        mNumber.setTextColor(Color.WHITE);
        mNumber.setBackgroundColor(0x66000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        mNumber.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        lp.setMargins(pad, pad, pad, pad);
        addView(mNumber, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber(position);
            }
        });
        showNumber(0);
        if (mAutoPlay && mImages.size() > 1) {
            postDelayed(mPlayTask, DELAY_TIME);
        }
        return this;
    }

    /** Stops auto play; the banner keeps what it shows. */
    public void releaseBanner() {
        removeCallbacks(mPlayTask);
    }

    private void showNumber(int position) {
        mNumber.setText((position + 1) + "/" + mImages.size());
        mNumber.setVisibility(mImages.isEmpty() ? GONE : VISIBLE);
    }

    private final class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (mImageLoader != null) {
                mImageLoader.displayImage(container.getContext(), mImages.get(position), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnBannerClick(position);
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
}
