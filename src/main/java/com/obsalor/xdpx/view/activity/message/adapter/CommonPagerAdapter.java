/*
 * Serves fragments from a caller-owned list by index, and the page count is the list's size.
 * Changing the list without notifying the pager leaves the two out of step.
 */
package com.obsalor.xdpx.view.activity.message.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的通用 Fragment 适配器：一页一个 Fragment，顺序即列表顺序
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
