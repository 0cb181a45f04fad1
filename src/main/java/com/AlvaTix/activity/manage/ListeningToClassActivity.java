/*
 * Shows two fragment pages, 随时听课 and 公开课, in a ViewPager with a MagicIndicator tab strip and a
 * floating add button. The page-change listener keeps typeNum equal to the selected page, and the
 * button opens the add screen that matches that page. Titles are added in setContentView and
 * fragments in initView in the same order, so title index and page index line up.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.fragment.PublicClassFragment;
import com.AlvaTix.fragment.TemporaryLecturesFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ListeningToClassActivity extends BaseActivity implements View.OnClickListener {
    private MagicIndicator mMagic_indicator_listening_class;
    private FloatingActionButton mFab_listening_class;
    private ViewPager mVp_listening_class;
    private List<String> mTitlesList = new ArrayList<>();
    private HomePagerAdapter mHomePagerAdapter;
    private List<Fragment> dataList = new ArrayList<>();
    /**
     * Index of the visible page, set only by the page listener: 0 means the 随时听课 fragment and any
     * other value means 公开课.
     */
    private int typeNum = 0;

    @Override
    public int setContentView() {
        // The title order must match the fragment order in initView, because the navigator adapter
        // uses title positions as pager indexes.
        mTitlesList.add("随时听课");
        mTitlesList.add("公开课");
        return R.layout.activity_listening_to_class;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    private void initView() {
        mMagic_indicator_listening_class = (MagicIndicator) findView(R.id.magic_indicator_listening_class);
        mFab_listening_class = (FloatingActionButton) findView(R.id.fab_listening_class);
        mVp_listening_class = (ViewPager) findView(R.id.vp_listening_class);

        dataList.add(new TemporaryLecturesFragment());
        dataList.add(new PublicClassFragment());
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mVp_listening_class.setAdapter(mHomePagerAdapter);
        // The listener is registered after this call, so this first selection does not pass
        // through it; typeNum already matches because both start at 0.
        mVp_listening_class.setCurrentItem(typeNum);
        mVp_listening_class.addOnPageChangeListener(pageChangeListener);

        initIndicator();
        mFab_listening_class.setOnClickListener(this);

        TopBarView topBar = (TopBarView) findView(R.id.top_bar);
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mTitlesList, mVp_listening_class));
        mMagic_indicator_listening_class.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator
        // so the highlighted tab follows swipes, while the navigator adapter gets the pager for
        // tab taps.
        ViewPagerHelper.bind(mMagic_indicator_listening_class, mVp_listening_class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_listening_class:
                // The add screen is chosen from the page last reported by onPageSelected; with two
                // pages, position 1 opens AddPublicClassActivity.
                if (typeNum == 0) {
                    // 随时听课
                    startActivity(new Intent(this, AddTemporaryLecturesActivity.class));
                } else {
                    // 公开课
                    startActivity(new Intent(this, AddPublicClassActivity.class));
                }
                break;
        }
    }

    /**
     * A field initializer, so the listener already exists when initView registers it.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            typeNum = position;
        }
    };
}
