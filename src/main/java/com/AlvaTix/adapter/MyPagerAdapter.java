/*
 * FragmentPagerAdapter over two parallel lists: the page count follows the fragment list, and each
 * title is looked up at the same index.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 适配器：第 i 页显示 fragments[i]，标题为 titles[i]（供 TabLayout 使用）
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mContext = context;
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles become empty strings: with three fragments and two titles, position 2
        // gets "" instead of throwing.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
