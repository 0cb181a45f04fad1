/*
 * Shows two tabs, parent communication and follow-up visits to parents of sick children, each a
 * fragment class in a ViewPager driven by a SmartTabLayout.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.ParrentalCommuniFragment;
import com.AlvaTix.fragment.SolicituFragment;
import com.AlvaTix.widget.TopBarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ParentalCommunicationActivity extends BaseActivity {

	private SmartTabLayout tabLayout;
	private ViewPager viewPager;
	
	@Override
	public void onProcessor(Bundle savedInstanceState) {
		super.onProcessor(savedInstanceState);
		initTopBar();
	}
	/**
	 * Besides wiring the back button, this builds the pager: FragmentPagerItems pairs each title
	 * with its fragment class, and the adapter creates the pages from that list.
	 */
	private void initTopBar(){
		TopBarView tbv=(TopBarView) findViewById(R.id.topBar);
		tbv.setLeftListener(() -> ParentalCommunicationActivity.this.finish());
		tabLayout=(SmartTabLayout) findView(R.id.tablayout);
		viewPager=(ViewPager) findView(R.id.viewpager);

		FragmentPagerItemAdapter mPagerAdapter=new FragmentPagerItemAdapter(getSupportFragmentManager(),FragmentPagerItems.with(this)
				.add("家长交流", ParrentalCommuniFragment.class)//家长交流
				.add("回访病儿家长", SolicituFragment.class).create());//回访病儿家长
		viewPager.setAdapter(mPagerAdapter);
		// The tab strip is attached after the adapter is set, so it reads the pager's pages and
		// titles.
		tabLayout.setViewPager(viewPager);
	}
	@Override
	public int setContentView() {
		return R.layout.activity_parental_communication;
	}

}
