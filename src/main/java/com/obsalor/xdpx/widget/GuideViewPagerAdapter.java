/*
 * Adapts a list of ready-made views to a ViewPager, one page per view at the same index. A page's
 * view is added to the container when the pager needs it and removed when the pager drops it. The
 * list is held, not copied, so changing it needs a notifyDataSetChanged on this adapter.
 */
package com.obsalor.xdpx.widget;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片浏览的页面适配器：每页就是 views 里对应的那个 View（ShowGridImageUtil 建好的图片页）。
 */
public class GuideViewPagerAdapter extends PagerAdapter {
    private List<View> views;

    public GuideViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view itself, so identity is enough to
        // match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent; destroyItem's removal is what lets the same view be
        // added again when its page comes back.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
