/*
 * Hosts the task home screen: a SmartTabLayout over a ViewPager with three child pages, plus an
 * icon that opens the notice screen. onCreateView inflates the layout and looks up the views, then
 * initIndicator attaches the pager adapter and binds the tab strip to the pager.
 */
package com.AlvaTix.home.tab_1;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.home.tab_4.NoticeActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class TaskFragment extends Fragment {
    private String[] tabTitles = new String[]{"阶段工作", "即日工作", "日常工作"};
    private SmartTabLayout tablayout;
    private HomePagerAdapter mHomePagerAdapter;
    private ViewPager mViewPager;
    private boolean hasSetIndicator = false;
    private ImageView mIv_fragment_task;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with no parent; the view returned here becomes the fragment's root.
        View view = View.inflate(getContext(), R.layout.fragment_task, null);
        tablayout = (SmartTabLayout) view.findViewById(R.id.tablayout);
        mIv_fragment_task = (ImageView) view.findViewById(R.id.iv_fragment_task);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_fragment_task);
        // Must run after mViewPager and tablayout are assigned, because initIndicator uses both.
        initIndicator();
        mIv_fragment_task.setOnClickListener((v) -> {
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        });
        return view;
    }

    private void initIndicator() {
        // Uses the child fragment manager, so the three pages belong to this fragment. Tab order
        // follows the order of the add calls: stage work, instant work, then daily work.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add("阶段工作",StageWorkFragment.class)
                .add("即日工作",WorkInstantlyFragment.class)
                .add("日常工作",DailyWorkFragment.class)
                .create());
        mViewPager.setAdapter(adapter);
        // Called after the adapter is set, so the tab strip can read the page titles from it.
        tablayout.setViewPager(mViewPager);
    }
}
