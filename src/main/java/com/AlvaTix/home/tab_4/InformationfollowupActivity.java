/*
 * Shows four follow-up status tabs. Each tab is an InformationfollowupFragment built with an index
 * from 0 to 3, in the same order as mTitleList. The pager's HomePagerAdapter gets only the
 * fragments. The titles reach the MagicIndicator through TemplateNavigatorAdapter, and
 * ViewPagerHelper.bind ties indicator and pager together. The add icon opens
 * InformationfollowupDetailActivity, and the top bar's left action closes the screen.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.TemplateNavigatorAdapter;
import com.AlvaTix.fragment.InformationfollowupFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class InformationfollowupActivity extends BaseActivity
{
    private MagicIndicator mMagic_indicator_Informationfollowup;
    private ViewPager mVp_Informationfollowup;
    private HomePagerAdapter mHomePagerAdapter;
    /**
     * Tab labels; label i names mFragments page i, so both lists are filled in the same order.
     */
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private ImageView iv_add;

    @Override
    public void onProcessor(Bundle savedInstanceState)
    {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_Informationfollowup = (MagicIndicator) findView(R.id.magic_indicator_Informationfollowup);
        mVp_Informationfollowup = (ViewPager) findView(R.id.vp_Informationfollowup);
        iv_add= (ImageView) findView(R.id.iv_add);

        mTitleList.add("未跟进");
        mTitleList.add("正在跟进");
        mTitleList.add("已缴费");
        mTitleList.add("已放弃");

        // The constructor index matches the title position: 0 is "未跟进" through 3, which is "已放弃".
        mFragments.add(new InformationfollowupFragment(0));
        mFragments.add(new InformationfollowupFragment(1));
        mFragments.add(new InformationfollowupFragment(2));
        mFragments.add(new InformationfollowupFragment(3));


        // This adapter is built from the fragments alone; the labels shown come from the
        // indicator's navigator.
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
        mVp_Informationfollowup.setAdapter(mHomePagerAdapter);
        mVp_Informationfollowup.setCurrentItem(0);
        iv_add.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent=new Intent(InformationfollowupActivity.this,InformationfollowupDetailActivity.class);
                startActivity(intent);
            }});

        // Runs last, once mTitleList is filled and the pager has its adapter, because the
        // navigator adapter is built from both.
        initIndicator();
    }

    private void initTopBar(){
        TopBarView topBarView =  findViewById(R.id.topBar);
        topBarView.setLeftListener(InformationfollowupActivity.this::finish);
    }
    private void initIndicator()
    {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        TemplateNavigatorAdapter templateNavigatorAdapter = new TemplateNavigatorAdapter(mTitleList, mVp_Informationfollowup);
        commonNavigator.setAdapter(templateNavigatorAdapter);
        mMagic_indicator_Informationfollowup.setNavigator(commonNavigator);
        // Binding connects the indicator to the pager so both show the same tab.
        ViewPagerHelper.bind(mMagic_indicator_Informationfollowup, mVp_Informationfollowup);
    }

    /**
     * Layout resource that holds the topBar, indicator, pager and add-icon views found in
     * onProcessor.
     */
    @Override
    public int setContentView()
    {
        return R.layout.activity_informationfollowup;
    }

}
