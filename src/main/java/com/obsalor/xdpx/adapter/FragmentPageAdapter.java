/*
 * Pages a fixed list of fragments with matching titles. getCount handles a null fragment list,
 * getItem returns null when the list is empty, and getPageTitle returns an empty string when no
 * titles were given. Otherwise the titles list must be at least as long as the fragment list.
 */
package com.obsalor.xdpx.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obsalor.xdpx.view.fragment.BaseFragment;

import java.util.List;

public class FragmentPageAdapter<T extends BaseFragment> extends FragmentPagerAdapter {
    private List<String> titles;
    private List<T> fragList;

    public FragmentPageAdapter(FragmentManager fm, List<String> titles, List<T> lists) {
        super(fm);
        this.titles = titles;
        this.fragList = lists;
    }

    @Override
    public T getItem(int position) {
        return fragList.size() != 0 ? fragList.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragList == null ? 0 : fragList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.size() != 0 ? titles.get(position) : "";
    }
}
