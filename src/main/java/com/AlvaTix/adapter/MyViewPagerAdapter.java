/*
 * FragmentPagerAdapter whose page count comes from the fragment list and whose titles come from a
 * String array at the same index.
 */
package com.AlvaTix.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器，标题来自数组：第 i 页显示 fragments[i]，标题为 titles[i]
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<Fragment> mFragments;

    public MyViewPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array, or an index past its end, gives an empty title; for example, position 3
        // with a three-title array.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
