/*
 * Two-page screen: a ViewPager holding SpecialChildrenFragment and SpecialYoungChildFragment, with
 * a MagicIndicator tab strip labelled from mTitlesList. setContentView fills the titles.
 * onProcessor then finds the views, builds the pager adapter and binds the indicator to the pager.
 * typeNum records which page is selected.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.fragment.SpecialChildrenFragment;
import com.AlvaTix.fragment.SpecialYoungChildFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * SpecialChildrenActivity
 *
 * @Description: 特别关注和特殊幼儿
 */
public class SpecialChildrenActivity extends BaseActivity {
    private ImageView mIv_listening_class_back;
    private MagicIndicator mMagic_indicator_listening_class;
    private ViewPager mVp_listening_class;
    private HomePagerAdapter mHomePagerAdapter;
    private List<Fragment> dataList = new ArrayList<>();
    private List<String> mTitlesList = new ArrayList<>();
    /**
     * Index of the selected page; it starts at 0 and is updated by the listener below.
     */
    private int typeNum = 0;
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            typeNum = position;
        }
    };

    @Override
    public int setContentView() {
        // Titles are added each time setContentView is called, and they pair by index with the
        // fragments added in onProcessor, first title with first fragment.
        mTitlesList.add("特别关注幼儿");
        mTitlesList.add("特殊幼儿");
        return R.layout.activity_special_children;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        mIv_listening_class_back = (ImageView) findView(R.id.iv_special_children_back);
        mMagic_indicator_listening_class = (MagicIndicator) findView(R.id.magic_indicator_special_children);
        mVp_listening_class = (ViewPager) findView(R.id.vp_special_children);
        dataList.add(new SpecialChildrenFragment());
        dataList.add(new SpecialYoungChildFragment());
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mVp_listening_class.setAdapter(mHomePagerAdapter);

        // typeNum is still 0 at this point, so the first page is shown.
        mVp_listening_class.setCurrentItem(typeNum);
        mVp_listening_class.addOnPageChangeListener(pageChangeListener);

        initIndicator();
        mIv_listening_class_back.setOnClickListener(v -> finish());
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mTitlesList, mVp_listening_class));
        mMagic_indicator_listening_class.setNavigator(commonNavigator);
        // ViewPagerHelper forwards the pager's scroll and selection callbacks to the indicator, so
        // the highlighted tab follows swipes.
        ViewPagerHelper.bind(mMagic_indicator_listening_class, mVp_listening_class);
    }

}
