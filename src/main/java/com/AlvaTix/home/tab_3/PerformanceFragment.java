/*
 * Hosts three assessment tabs in a ViewPager under a SmartTabLayout strip. onCreateView inflates
 * the layout, looks up both views and then calls initIndicator, which needs both of them to be
 * set.
 */
package com.AlvaTix.home.tab_3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.AlvaTix.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class PerformanceFragment extends Fragment {
    private SmartTabLayout tablayout;
    private ViewPager mViewPager;
    /**
     * Order matters: entries 0, 1 and 2 become the labels for RankingFragment, ScoreFragment and
     * ManagementFragment, in that order.
     */
    private String[] tabTitles = new String[]{"考核排行榜","考核开分","考核管理"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_performance,null);
        tablayout = (SmartTabLayout) view.findViewById(R.id.tablayout);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_fragment_performance);
        initIndicator();
        return view;
    }

    private void initIndicator() {
        // Each page is created from its class through the child fragment manager, because the
        // pages live inside this fragment. The strip is bound only after the adapter is set, since
        // it builds its tabs from that adapter.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext()).add(tabTitles[0], RankingFragment.class).add(tabTitles[1], ScoreFragment.class).add(tabTitles[2], ManagementFragment.class)
                .create());
        mViewPager.setAdapter(adapter);
        tablayout.setViewPager(mViewPager);
    }
}
