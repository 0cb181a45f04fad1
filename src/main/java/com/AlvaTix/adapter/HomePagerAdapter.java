/*
 * FragmentPagerAdapter that serves the fragments of the given list by position and counts a null
 * list as zero pages.
 */
package com.AlvaTix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：页面按列表顺序排列，没有标题（标题由各页面自己的指示器提供）
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a page only when it does not yet hold a fragment for that
        // position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
