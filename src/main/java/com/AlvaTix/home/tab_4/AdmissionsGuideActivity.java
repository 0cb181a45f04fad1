/*
 * Presents two tabbed pages, 工作政策 and 活动方案, in a ViewPager with a MagicIndicator tab strip above
 * it. onProcessor fills the title list and the fragment list in the same order and hands the
 * fragments to HomePagerAdapter. It starts on the first page, then initIndicator builds a
 * CommonNavigator from the titles. The navigator is bound to the pager so tab taps and swipes stay
 * in step.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.TemplateNavigatorAdapter;
import com.AlvaTix.fragment.ProgrammeactivitiesFragment;
import com.AlvaTix.fragment.WorkpolicyFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AdmissionsGuideActivity extends BaseActivity {
    private MagicIndicator mMagic_indicator_admissionsguide;
    private ViewPager mVp_admissionsguide;
    private HomePagerAdapter mHomePagerAdapter;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private int typeNum = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_admissions_guide;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_admissionsguide = (MagicIndicator) findView(R.id.magic_indicator_admissionsguide);
        mVp_admissionsguide = (ViewPager) findView(R.id.vp_admissionsguide);

        mTitleList.add("工作政策");
        mTitleList.add("活动方案");


        // Fragments are added in the same order as the titles above, so each tab label lines up
        // with the page at that index; reordering one list without the other would pair labels
        // with the wrong pages.
        mFragments.add(new WorkpolicyFragment(10));
        mFragments.add(new ProgrammeactivitiesFragment(11));


        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
        mVp_admissionsguide.setAdapter(mHomePagerAdapter);
        mVp_admissionsguide.setCurrentItem(0);
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TemplateNavigatorAdapter(mTitleList, mVp_admissionsguide));
        mMagic_indicator_admissionsguide.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator so its
        // highlight follows swipes. It runs after setNavigator, so the navigator is in place when
        // events arrive.
        ViewPagerHelper.bind(mMagic_indicator_admissionsguide, mVp_admissionsguide);
    }
    private void initTopBar() {

        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> finish());
    }
}
