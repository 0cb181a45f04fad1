/*
 * Shows five fragments in a swipeable pager, with a tab-style indicator above it. setContentView
 * fills the five tab titles before returning the layout id. onProcessor then finds the views,
 * builds the fragment list in the same order as the titles, and attaches it through
 * HomePagerAdapter. Only after that does it build the indicator, which reads both the titles and
 * the pager. Title i labels fragment i, so the two lists must be kept in step when tabs are added
 * or reordered.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.fragment.FiveLookFragment;
import com.AlvaTix.fragment.FourLookFragment;
import com.AlvaTix.fragment.OneLookFragment;
import com.AlvaTix.fragment.ThreeLookFragment;
import com.AlvaTix.fragment.TwoLookFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class OneLookActivity extends BaseActivity {
    /**
     * Tab labels for the indicator. Position i here names fragment i in dataList.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private ViewPager mViewPager;
    private HomePagerAdapter mHomePagerAdapter;
    private List<Fragment> dataList = new ArrayList<>();
    private MagicIndicator mMagicIndicator;

    @Override
    public int setContentView() {
        // The titles are added in the same method that returns the layout id. Their order must
        // match the fragments added in initView.
        mTitlesList.add("一巡班级");
        mTitlesList.add("二巡厨房");
        mTitlesList.add("三巡厨房");
        mTitlesList.add("四巡班级");
        mTitlesList.add("五巡班级");
        return R.layout.activity_one_look;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        MyCommonNavigatorAdapter navigatorAdapter = new MyCommonNavigatorAdapter(mTitlesList, mViewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding keeps the highlighted tab in step with page swipes on the pager.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    private void initView() {
        mViewPager = (ViewPager) findView(R.id.vp_one_look);
        mMagicIndicator = (MagicIndicator) findView(R.id.magic_indicator);
        // The back icon only closes this screen.
        findView(R.id.iv_one_look).setOnClickListener(view -> OneLookActivity.this.finish());
        dataList.add(new OneLookFragment());
        dataList.add(new TwoLookFragment());
        dataList.add(new ThreeLookFragment());
        dataList.add(new FourLookFragment());
        dataList.add(new FiveLookFragment());
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mViewPager.setAdapter(mHomePagerAdapter);
        // Opens on the first tab.
        mViewPager.setCurrentItem(0);
        // This must run after mViewPager is assigned and has its adapter, because the navigator
        // adapter and ViewPagerHelper.bind both take the pager reference.
        initIndicator();
    }
}
