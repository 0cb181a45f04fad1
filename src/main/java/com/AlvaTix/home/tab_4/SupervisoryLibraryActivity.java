/*
 * Sets up a swipeable screen with two pages. onProcessor wires the top bar's back action and fills
 * a title list and a fragment list in matching order. It hands both lists to one pager adapter,
 * then links the tab strip to the pager so that tab selection and swiping stay in step.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.SupervisoryFragment;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SupervisoryLibraryActivity extends BaseActivity {
    private TabLayout mTl_schedule;
    private ViewPager mVp_schedule;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> dataList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_supervisory_library;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mTl_schedule = findView(R.id.tl_schedule);
        mVp_schedule = findView(R.id.vp_schedule);

        // Titles and fragments are added at the same positions, so title i labels the page held by
        // fragment i; changing one list without the other misaligns the tabs.
        mTitleList.add("政策文件");
        mTitleList.add("优秀案例");
        dataList.add(new SupervisoryFragment(1));
        dataList.add(new SupervisoryFragment(2));

        ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),mTitleList,dataList);
        mVp_schedule.setAdapter(mPagerAdapter);
        mTl_schedule.setTabMode(1);
        mTl_schedule.setNeedSwitchAnimation(true);
        //设置下划线宽度
        mTl_schedule.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(this, 25));
        // Linking is done last, once the pager already has its adapter and the tab options are
        // set.
        mTl_schedule.setupWithViewPager(mVp_schedule);

    }

    private void initTopBar() {
        TopBarView mTopBarView = findViewById(R.id.topBar);
        // The back button only closes this activity.
        mTopBarView.setLeftListener(() ->  finish());
    }

}
