/*
 * Pages a fixed list of fragments, which is supplied at construction and returned by index; page
 * titles exist only when the three-argument constructor is used.
 */
package com.obsalor.xdpx.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * 存放多个Fragment
     */
    private ArrayList<Fragment> fragmentsList;
    private ArrayList<String> titleList;

    public FragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.fragmentsList = fragmentsList;
    }

    public FragmentViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList, ArrayList<String> titleList) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only the three-argument constructor sets titleList, so a pager built with the
        // two-argument one must not ask for page titles, and the titles must cover every page
        // index.
        return titleList.get(position);
    }

}
