/*
 * Serves a fixed list of fragments to a pager. The page count and each page come from the fragment
 * list given at construction, and each title comes from a parallel title list with the same index.
 * Both lists are kept by reference, not copied.
 */
package com.AlvaTix.rpg.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器：标题与页面按下标一一对应，setupWithViewPager 用标题生成标签
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<String> mTitleList;
    private List<Fragment> mFragments;

    public ViewPagerAdapter(FragmentManager fm, List<String> titleList, List<Fragment> fragments) {
        super(fm);
        mTitleList = titleList;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager instead of throwing.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null list, or one shorter than the fragment list, gives an empty
        // title at the missing positions, e.g. three fragments and two titles leave the third
        // title blank.
        return mTitleList != null && position < mTitleList.size() ? mTitleList.get(position) : "";
    }
}
