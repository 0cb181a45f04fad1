/*
 * Shows two tabbed pages, each a JobResponsFragment built with a different number, under two fixed
 * titles given in the same order as the fragments. The tab strip is attached to the pager after
 * the adapter is set, and the top bar's left button finishes the activity.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.JobResponsFragment;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class RulesRegulationsActivity extends BaseActivity {
    private TabLayout mTl_rulesregulations;
    private ViewPager mVp_rulesregulations;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> dataList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_rules_regulations;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mTl_rulesregulations = findView(R.id.tl_rulesregulations);
        mVp_rulesregulations = findView(R.id.vp_rulesregulations);
        // Titles and fragments are paired by index, so the two lists must keep the same length and
        // order.
        mTitleList.add("管理制度");
        mTitleList.add("园所章程");

        dataList.add(new JobResponsFragment(17));
        dataList.add(new JobResponsFragment(18));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, dataList);
        mVp_rulesregulations.setAdapter(viewPagerAdapter);
        mTl_rulesregulations.setTabMode(1);
        mTl_rulesregulations.setNeedSwitchAnimation(true);
        // The selected-tab indicator width is 25 dp, converted to pixels for this device's
        // density.
        mTl_rulesregulations.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(this, 25));
        mTl_rulesregulations.setupWithViewPager(mVp_rulesregulations);
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }

}
