/*
 * Pages seven report fragments in a ViewPager with a MagicIndicator tab strip above it.
 * setContentView fills the title list and onProcessor adds the fragments in the same order, so
 * title i labels page i. initIndicator builds a CommonNavigator from the titles and the pager and
 * binds it to the pager.
 */
package com.AlvaTix.rpg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.rpg.fragment.ParkReportItem0Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem1Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem2Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem3Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem4Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem5Fragment;
import com.AlvaTix.rpg.fragment.ParkReportItem6Fragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ParkReportActivity extends BaseActivity {
    private List<String> mTitlesList=new ArrayList<>();
    private MagicIndicator mMagic_indicator_park_report;
    private ViewPager mVp_park_report;
    private HomePagerAdapter mHomePagerAdapter;
    private List<Fragment> dataList = new ArrayList<>();

    /**
     * Titles are filled here, and their order must match the fragment order in onProcessor, since
     * the indicator pairs them by index.
     */
    @Override
    public int setContentView() {
        mTitlesList .add("园所开分");
        mTitlesList .add("部门得分");
        mTitlesList .add("班组得分");
        mTitlesList .add("园所大事件");
        mTitlesList .add("个人大事件");
        mTitlesList .add("管理者状态");
        mTitlesList .add("月员工状态");
        return R.layout.activity_park_report;
    }

    @Override
    public void onProcessor(Bundle saveInstanceState) {
        super.onProcessor(saveInstanceState);
        findView(R.id.iv_park_report_back).setOnClickListener(view -> {
            finish();
        });
        mMagic_indicator_park_report = (MagicIndicator) findView(R.id.magic_indicator_park_report);
        mVp_park_report = (ViewPager) findView(R.id.vp_park_report);
        // Seven fragments, one per title above; adding or removing a page means changing both
        // lists.
        dataList.add(new ParkReportItem0Fragment());
        dataList.add(new ParkReportItem1Fragment());
        dataList.add(new ParkReportItem2Fragment());
        dataList.add(new ParkReportItem3Fragment());
        dataList.add(new ParkReportItem4Fragment());
        dataList.add(new ParkReportItem5Fragment());
        dataList.add(new ParkReportItem6Fragment());
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mVp_park_report.setAdapter(mHomePagerAdapter);
        // Starts on the first page.
        mVp_park_report.setCurrentItem(0);
        initIndicator();
    }
    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator adapter gets both the titles and the pager.
        MyCommonNavigatorAdapter mMyCommonNavigatorAdapter = new MyCommonNavigatorAdapter(mTitlesList, mVp_park_report);
        commonNavigator.setAdapter(mMyCommonNavigatorAdapter);
        mMagic_indicator_park_report.setNavigator(commonNavigator);
        // Binding passes the pager's scroll and page changes to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(mMagic_indicator_park_report, mVp_park_report);

    }
}
