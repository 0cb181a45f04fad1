/*
 * Shows four personal rankings as swipeable pages under a MagicIndicator title bar, with a back
 * button that closes the activity. setContentView fills in the four titles. onProcessor builds
 * four PersonalRankingFragment pages with types 1 to 4 in the same order, so the title at index i
 * labels the page of type i+1. The pager gets its adapter before initIndicator binds the indicator
 * to it.
 */
package com.AlvaTix.home.tab_3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.MyCommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PersonalRankingActivity extends BaseActivity implements View.OnClickListener {

	private MagicIndicator mMagic_indicator_personal;
	private List<String> mTitlesList = new ArrayList<>();
	private List<Fragment> dataList = new ArrayList<>();
	/**
	 * Index of the selected page. It starts at 0, so the first page opens, and pageChangeListener
	 * keeps it up to date.
	 */
	private int typeNum = 0;
	private HomePagerAdapter mHomePagerAdapter;
	private ViewPager mVp_personal_ranking;
	private ImageView mIv_personal_ranking_back;

	@Override
	public int setContentView() {
		// Titles are added here, before onProcessor uses them; their order must match the fragment
		// types added there.
		mTitlesList.add("今日排行");
		mTitlesList.add("昨天排行");
		mTitlesList.add("本月排行");
		mTitlesList.add("上月排行");
		return R.layout.activity_personal_ranking;
	}

	@Override
	public void onProcessor(Bundle savedInstanceState) {
		super.onProcessor(savedInstanceState);
		mIv_personal_ranking_back = (ImageView) findView(R.id.iv_personal_ranking_back);
		mMagic_indicator_personal = (MagicIndicator) findView(R.id.magic_indicator_personal);
		mVp_personal_ranking = (ViewPager) findView(R.id.vp_personal_ranking);
		// Each type number matches the title at the same index, so reordering one list means
		// reordering the other.
		dataList.add(new PersonalRankingFragment(1));
		dataList.add(new PersonalRankingFragment(2));
		dataList.add(new PersonalRankingFragment(3));
		dataList.add(new PersonalRankingFragment(4));

		//创建适配器
		mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
		mVp_personal_ranking.setAdapter(mHomePagerAdapter);
		//设置ViewPage当前页
		mVp_personal_ranking.setCurrentItem(typeNum);
		//页面切换监听
		mVp_personal_ranking.addOnPageChangeListener(pageChangeListener);


		initIndicator();
		mIv_personal_ranking_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_personal_ranking_back) {
			finish();
		}
	}

	private void initIndicator() {
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mTitlesList, mVp_personal_ranking));
		mMagic_indicator_personal.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mMagic_indicator_personal, mVp_personal_ranking);
	}

	/**
	 * Created as a field initializer, so it already exists when onProcessor registers it; it only
	 * records the selected index in typeNum.
	 */
	private ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			super.onPageSelected(position);
			typeNum = position;
		}
	};
}
