/*
 * Hosts a three-tab ViewPager of SafeCheckFragment instances, each given a different "type"
 * integer in its argument Bundle, with a SmartTabLayout bound to the pager. onCreate binds the
 * views through ButterKnife before touching them, sets the back action and clears the right
 * action, then builds the pager.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.fragment.SafeCheckFragment;
import com.AlvaTix.widget.TopBarView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 安全检查
 */

public class SafeCheckActivity extends BaseActivity {

    @BindView(R.id.topBar) TopBarView topBar;
    @BindView(R.id.smart_tablayout) SmartTabLayout smartTablayout;
    @BindView(R.id.viewpager) ViewPager viewpager;

    @Override public int setContentView() {
        return R.layout.activity_safe_check;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills topBar, smartTablayout and viewpager; they are null until this runs, so it has to
        // come before any use of them below.
        ButterKnife.bind(this);
        topBar.setLeftListener(new TopBarView.LeftListener() {
            @Override
            public void leftClick() {
                finish();
            }
        });
        topBar.setRightListener(null);

        initViewPager();
    }

    private void initViewPager(){
        Bundle bundle1 = new Bundle();
        Bundle bundle2 = new Bundle();
        Bundle bundle3 = new Bundle();
        // The same fragment class is reused for every tab; only this "type" argument differs, 2, 3
        // and 4 in tab order.
        bundle1.putInt("type", 2);
        bundle2.putInt("type", 3);
        bundle3.putInt("type", 4);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("公共区域", SafeCheckFragment.class,bundle1)
                .add("班级", SafeCheckFragment.class,bundle2)
                .add("厨房", SafeCheckFragment.class,bundle3)
                .create());
        // A limit of 4 is more than the two neighbours any tab can have among three pages, so each
        // fragment stays alive once it has been created.
        viewpager.setOffscreenPageLimit(4);
        viewpager.setAdapter(adapter);
        // Comes after setAdapter because the tab strip builds its tabs from the pager's adapter.
        smartTablayout.setViewPager(viewpager);
    }

}
