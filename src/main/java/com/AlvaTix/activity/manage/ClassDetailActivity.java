/*
 * Shows a class's detail screen as a two-page ViewPager (a class members page and a music album
 * page) driven by a MagicIndicator tab bar. onProcessor fills the title list first, because
 * initIndicator passes it to MyCommonNavigatorAdapter. It then builds the pages and reads the
 * "classid" intent extra, which fragments can fetch through ClassId(). A page-change listener
 * keeps typeNum equal to the visible page, and the back image closes the screen.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.fragment.ClassPeopleFragment;
import com.AlvaTix.fragment.MusicPhotoFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

//班级详情

public class ClassDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_work_task_back;

    private MagicIndicator mMagic_indicator_work;
    private ViewPager mVp_task_work;
    private List<Fragment> dataList = new ArrayList<>();
    private HomePagerAdapter mHomePagerAdapter;
    private List<String> mTitlesList = new ArrayList<>();
    /**
     * Index of the shown page; 0 selects the first fragment when initView calls setCurrentItem.
     */
    private int typeNum = 0;
    private String classid;

    @Override
    public int setContentView() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        mTitlesList.add("班级人员");
        mTitlesList.add("音乐相册");
        initView();
        getData();
    }

    private void getData() {
        classid = getIntent().getStringExtra("classid");
    }

    /**
     * Returns null until getData has run, and also when the launching intent has no "classid"
     * extra.
     */
    public String ClassId() {
        return classid;
    }


    private void initView() {
        mIv_work_task_back = (ImageView) findView(R.id.iv_work_task_back);
        mMagic_indicator_work = (MagicIndicator) findView(R.id.magic_indicator_work);
        mVp_task_work = (ViewPager) findView(R.id.vp_task_work);

        dataList.add(new ClassPeopleFragment());
        dataList.add(new MusicPhotoFragment());
        // Page order here must match the order of mTitlesList, since the indicator labels its tabs
        // from that list while the pager shows these fragments by index.
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);

        mVp_task_work.setAdapter(mHomePagerAdapter);
        mVp_task_work.setCurrentItem(typeNum);
        mVp_task_work.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        mIv_work_task_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_work_task_back:
                finish();
                break;
        }
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mTitlesList, mVp_task_work));
        mMagic_indicator_work.setNavigator(commonNavigator);
        // bind forwards the pager's scroll and selection events to the indicator, so its highlight
        // follows swipes.
        ViewPagerHelper.bind(mMagic_indicator_work, mVp_task_work);
    }

    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            typeNum = position;
        }
    };
}
