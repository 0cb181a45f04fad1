/*
 * Builds a screen from two independent parts: a horizontal strip of seven fixed text labels shown
 * through a StringAdapter, and a two-page ViewPager of OneFragment and TwoFragment tied to a
 * TabLayout. onProcessor wires both after the base class sets the layout. It then styles tab text
 * by reaching into TabLayout's child views: a selected tab's label gets size 38 and
 * TabLayoutTextStyle, and an unselected one gets size 16 and appearance 0. The top bar's left
 * action closes the screen, and its right action only shows a toast.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.dalvenor.view.ExRecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.MyPagerAdapter;
import com.AlvaTix.adapter.StringAdapter;
import com.AlvaTix.fragment.OneFragment;
import com.AlvaTix.fragment.TwoFragment;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

public class ChildBaseActivity extends BaseActivity {
    private ExRecyclerView rv;
    private StringAdapter adapter;

    private TabLayout tab_layout;
    private ViewPager viewpager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> list_Title = new ArrayList<>();


    @Override
    public int setContentView() {
        return R.layout.activity_chlid_base;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        rv = findViewById(R.id.rv);
        // Loading and refresh are both off, so the strip is a static row with no pull gestures.
        rv.setEnableLoading(false);
        rv.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
        adapter = new StringAdapter(this);
        List<String> list = new ArrayList<>();
        list.add("监护人");
        list.add("成长档案");
        list.add("考勤记录");
        list.add("关怀记录");
        list.add("缴费记录");
        list.add("辅导记录");
        list.add("其他记录");
        // The adapter is attached before setData, and notifyDataSetChanged then redraws the row
        // with the seven labels.
        rv.setAdapter(adapter);
        adapter.setData(list);
        adapter.notifyDataSetChanged();

        viewpager = findViewById(R.id.viewpager);
        tab_layout = findViewById(R.id.tab_layout);

        // Both lists are filled in the same order, so the fragment at index 0 goes with the title
        // "one" and the one at index 1 with "two".
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        fragmentList.add(new OneFragment());
        fragmentList.add(new TwoFragment());

        list_Title.add("one");
        list_Title.add("two");

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), this, fragmentList, list_Title);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per pager page, so the tab views inspected below
        // exist only after this call.
        tab_layout.setupWithViewPager(viewpager);

        // The code assumes that TabLayout's first child is a LinearLayout holding one LinearLayout
        // per tab, and that index 1 inside each tab view is its TextView. Only tab 0 is styled
        // here, because the selection listener is added afterwards and cannot style the tab shown
        // first.
        LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
        LinearLayout linearLayout1 = (LinearLayout) linearLayout.getChildAt(0);
        TextView tv = (TextView) linearLayout1.getChildAt(1);
        tv.setTextSize(38);
        tv.setTextAppearance(ChildBaseActivity.this, R.style.TabLayoutTextStyle);


        tab_layout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
                // tab.getPosition() indexes the same strip, so the tab at position 1 maps to the
                // strip's child 1.
                LinearLayout view = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView tv = (TextView) view.getChildAt(1);
                tv.setTextSize(38);
                tv.setTextAppearance(ChildBaseActivity.this, R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout linearLayout = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout view = (LinearLayout) linearLayout.getChildAt(tab.getPosition());
                TextView tv = (TextView) view.getChildAt(1);
                tv.setTextSize(16);
                // Unselected tabs go back to size 16 without the selected style.
                tv.setTextAppearance(ChildBaseActivity.this, 0);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
        topBar.setRightListener(() -> ToastUtils.toastLong("统计"));
    }
}
