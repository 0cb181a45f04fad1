/*
 * Hosts two notice tabs, received and published, each a fragment in a ViewPager, and binds the tab
 * strip to the pager once the adapter is set; the top bar closes the screen or opens the notice
 * release screen.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */

public class NoticeActivity extends BaseActivity {

    private ViewPager mVp_notice;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private TabLayout mTl_notice_title;

    @Override
    public int setContentView() {
        return R.layout.activity_notice;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {

        super.onProcessor(savedInstanceState);
        initTopBar();

        mTl_notice_title = (TabLayout) findView(R.id.tl_notice_title);
        mVp_notice = (ViewPager) findView(R.id.vp_notice);

        // Titles and fragments are matched by index, so the first tab shows
        // RogerThatNoticeFragment and the second ReleaseNoticeFragment; the two lists must stay
        // the same length.
        titleList.add("我收到的");
        titleList.add("我发布的");

        mFragments.add(new RogerThatNoticeFragment());
        mFragments.add(new ReleaseNoticeFragment());

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), titleList, mFragments);
        mVp_notice.setAdapter(adapter);
        // fixed tab mode
        mTl_notice_title.setTabMode(1);
        mTl_notice_title.setNeedSwitchAnimation(true);
        // The indicator width is 25 dp, converted to pixels for this screen's density.
        mTl_notice_title.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(this, 25.0F));
        // Bound last, after the pager has its adapter, so the tab strip follows a pager that
        // already has its pages and titles.
        mTl_notice_title.setupWithViewPager(mVp_notice);
    }


    private void initTopBar() {
        TopBarView tbv = (TopBarView) findViewById(R.id.topBar);
        tbv.setLeftListener(() -> NoticeActivity.this.finish());
        tbv.setRightListener(() -> startActivity(new Intent(NoticeActivity.this, ReleaseNoticeActivity.class)));
    }
}
