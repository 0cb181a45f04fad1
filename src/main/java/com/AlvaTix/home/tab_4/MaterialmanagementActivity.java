package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;
import com.AlvaTix.fragment.ConsumablesFragment;
import com.AlvaTix.fragment.FixedassetsFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 物资管理界面：易耗品与固定资产
 */
public class MaterialmanagementActivity extends BaseActivity {

    /**
     * Tab titles, index-aligned with dataList: 0 is consumables, 1 is fixed assets.
     */
    private List<String> mTitlesList = new ArrayList<>();
    private MagicIndicator magic_indicator_materialmanagement;
    private List<Fragment> dataList = new ArrayList<>();
    private ViewPager mViewPager;
    private HomePagerAdapter mHomePagerAdapter;
    private ImageView iv_personal_ranking_back;
   /**
    * Index of the selected page. It starts at 0 (consumables) and follows page changes.
    */
   private int typeNum=0;
    @Override
    public int setContentView() {
        // Appends on every call, and the order must match the fragments added in onProcessor.
        mTitlesList.add("易耗品");
        mTitlesList.add("固定资产");
        return R.layout.activity_materialmanagement;
    }

    /**
     * mViewPager must already be assigned, since the adapter switches pages through it and the
     * helper binds to it.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        MyCommonNavigatorAdapter adapter = new MyCommonNavigatorAdapter(mTitlesList, mViewPager);
        commonNavigator.setAdapter(adapter);
        magic_indicator_materialmanagement.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator_materialmanagement, mViewPager);
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        magic_indicator_materialmanagement = ((MagicIndicator) findView(R.id.magic_indicator_materialmanagement));
        mViewPager = ((ViewPager) findView(R.id.vp_materialmanagement));
        iv_personal_ranking_back = ((ImageView) findViewById(R.id.iv_personal_ranking_back));

        dataList.add(new ConsumablesFragment(1));
        dataList.add(new FixedassetsFragment(2));
        // Fragment order sets page order and must match mTitlesList.
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mViewPager.setAdapter(mHomePagerAdapter);
        mViewPager.setCurrentItem(typeNum);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        initIndicator();
        iv_personal_ranking_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Keeps typeNum equal to the visible page.
     */
    private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            typeNum = position;
        }
    };
}
