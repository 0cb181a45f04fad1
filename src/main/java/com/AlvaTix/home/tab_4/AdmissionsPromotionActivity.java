/*
 * Shows two pages of AdmissionsPromotionFragment in a swipeable ViewPager, with a MagicIndicator
 * tab strip above them. onProcessor fills mTitleList and mFragments in the same order, so tab i is
 * labelled with the title for page i. Each fragment gets its own "ids" argument, and that value is
 * the only difference between the two. The pager gets its adapter before initIndicator runs,
 * because both the navigator adapter and ViewPagerHelper take the pager.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.TemplateNavigatorAdapter;
import com.AlvaTix.fragment.AdmissionsPromotionFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class AdmissionsPromotionActivity extends BaseActivity {
    private MagicIndicator mMagic_indicator_admissionsPromotion;
    private ViewPager mVp_admissionsPromotion;
    /**
     * Runs parallel to mFragments: index i holds the tab label for fragment i, so both lists must
     * grow together and in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private HomePagerAdapter mHomePagerAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_admissions_promotion;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_admissionsPromotion = findView(R.id.magic_indicator_admissionsPromotion);
        mVp_admissionsPromotion = findView(R.id.vp_admissionsPromotion);
        mTitleList.add("海报宣传");
        mTitleList.add("园所风采");

        AdmissionsPromotionFragment admissionsPromotionFragments_one = new AdmissionsPromotionFragment(); //海报宣传
        AdmissionsPromotionFragment admissionsPromotionFragments_two = new AdmissionsPromotionFragment(); //园所风采

        //给Bundle设置ids
        Bundle bundle = new Bundle();
        // The two bundles differ only in this "ids" value; swapping them swaps which argument each
        // tab's fragment receives.
        bundle.putInt("ids",2);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("ids",19);

        //把Bundle传递给AdmissionsPromotionFragments
        admissionsPromotionFragments_one.setArguments(bundle);
        admissionsPromotionFragments_two.setArguments(bundle2);


        mFragments.add(admissionsPromotionFragments_one);
        mFragments.add(admissionsPromotionFragments_two);
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
        mVp_admissionsPromotion.setAdapter(mHomePagerAdapter);
        // Starts on the first page, whose tab label is mTitleList index 0.
        mVp_admissionsPromotion.setCurrentItem(0);
        // Runs last, because the navigator adapter and the binding below both need the pager with
        // its adapter already set.
        initIndicator();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TemplateNavigatorAdapter(mTitleList, mVp_admissionsPromotion));
        mMagic_indicator_admissionsPromotion.setNavigator(commonNavigator);
        // Links the indicator to the pager's scroll and page-change events, so the highlighted tab
        // follows swipes.
        ViewPagerHelper.bind(mMagic_indicator_admissionsPromotion, mVp_admissionsPromotion);
    }
}
