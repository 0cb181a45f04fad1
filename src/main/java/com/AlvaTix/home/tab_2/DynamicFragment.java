/*
 * Builds a tab screen in which a TabLayout is bound to a ViewPager of HomelandFragment pages, each
 * given a "type" argument: 1 for the first tab, and 3 for a second tab added only when the stored
 * job name matches. Selecting a page posts that page's type as a sticky EventBus string. Each
 * HomelandFragment compares the string with its own argument and reloads only when they match.
 */
package com.AlvaTix.home.tab_2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.AlvaTix.R;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.utils.SPUtil;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DynamicFragment extends Fragment {
    private TabLayout mTl_dynamic_fragment;
    private ViewPager mVp_dynamic_fragment;
    private List<String> mTitleList = new ArrayList<>();
    private List<Fragment> mFragments=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_dynamic, null);
        mTl_dynamic_fragment = (TabLayout) view.findViewById(R.id.tl_dynamic_fragment);
        mVp_dynamic_fragment = (ViewPager) view.findViewById(R.id.vp_dynamic_fragment);

        // Both lists are fields, and onCreateView runs again whenever the view is recreated, so
        // clearing them keeps pages and titles from being added twice.
        mFragments.clear();
        mTitleList.clear();
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt("type",1);
        HomelandFragment fragment1=new HomelandFragment();
        fragment1.setArguments(bundle_1);
        mFragments.add(fragment1);
        mTitleList.add("幼儿圈");
        // the second tab is only shown to principals
        if(SPUtil.getStringValue("login","jobName","").equals("园长")){
            Bundle bundle_2 = new Bundle();
            bundle_2.putInt("type",3);
            HomelandFragment fragment2=new HomelandFragment();
            fragment2.setArguments(bundle_2);
            mFragments.add(fragment2);
            mTitleList.add("园友圈");
        }

        // The adapter pairs titles with fragments by index, so each branch above must add to both
        // lists together.
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getChildFragmentManager(),mTitleList,mFragments);
        mVp_dynamic_fragment.setAdapter(viewPagerAdapter);
        mTl_dynamic_fragment.setTabMode(1);
        mTl_dynamic_fragment.setNeedSwitchAnimation(true);
        mTl_dynamic_fragment.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(getContext(),25.0F));
        mTl_dynamic_fragment.setupWithViewPager(mVp_dynamic_fragment);

        mVp_dynamic_fragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("2222222222", "onPageScrolled: ---------- "+position);

                // The position is mapped back to the type argument given to the fragment at that
                // index: 0 gives "1" and 1 gives "3".
                String sourceType= "";
                if(position==0){
                    sourceType="1";
                }else if(position==1){
                    sourceType="3";
                }

                // Because the post is sticky, EventBus keeps the last value and delivers it to a
                // subscriber that registers later, not only to those already registered.
                EventBus.getDefault().postSticky(sourceType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        return view;
    }

}
