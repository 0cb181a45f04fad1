/*
 * Shows a two-tab pager for personal and class score entry once the list data has loaded.
 * divideoList posts an empty body. On a success code with non-null data, it adds the two titles
 * and two fragments in matching order, both fragments built with the same data. It then sets the
 * pager adapter and links the tab strip to the pager.
 */
package com.AlvaTix.rpg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.rpg.bean.DivideoListBean;
import com.AlvaTix.rpg.fragment.ClassOpeningFragment;
import com.AlvaTix.rpg.fragment.PersonalOpeningFragment;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AssessmentScoreActivity extends BaseActivity {
    TabLayout mTl_assessment_score_title_tab;
    ViewPager mVp_assessment_score_content;
    /**
     * Titles and fragments are paired by index: title 0 goes with fragment 0, and title 1 with
     * fragment 1.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mTl_assessment_score_title_tab = findView(R.id.tl_assessment_score_title_tab);
        mVp_assessment_score_content = findView(R.id.vp_assessment_score_content);
        divideoList();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView)findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_assessment_score;
    }

    private void divideoList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PRG_DIVIDEO_LIST,"",new HttpCallback<DivideoListBean>(){

            @Override
            public void onSuccessTrue(DivideoListBean data) { }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String result) {
                dismiss();
                runOnUiThread(()->{
                    DivideoListBean bean = new Gson().fromJson(result, DivideoListBean.class);
                    if (bean.getCode()== Constant.SUCCESS_CODE){
                        // A success code with null data shows a toast and leaves the pager without
                        // an adapter.
                        if (bean.getData()==null) {
                            ToastUtils.toastShort("服务器出错啦");
                        }else {
                            // The lists are appended to without clearing; divideoList is called
                            // once, from onProcessor, so each list ends up with two entries.
                            mTitleList.add("个人开分");
                            mTitleList.add("班级开分");
                            mFragments.add(new PersonalOpeningFragment(bean.getData()));
                            mFragments.add(new ClassOpeningFragment(bean.getData()));
                            ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),mTitleList,mFragments);
                            mVp_assessment_score_content.setAdapter(adapter);

                            mTl_assessment_score_title_tab.setTabMode(1);
                            mTl_assessment_score_title_tab.setNeedSwitchAnimation(true);
                            // The indicator width is 25 dp, converted to pixels for the current
                            // screen density.
                            mTl_assessment_score_title_tab.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(AssessmentScoreActivity.this,25));

                            // Linked after setAdapter so the pager already holds both pages when
                            // the tabs are tied to it.
                            mTl_assessment_score_title_tab.setupWithViewPager(mVp_assessment_score_content);

                        }

                    }else {
                        ToastUtils.toastShort(bean.getMsg());
                    }

                });
            }
            @Override
            public void dismiss() { dismissLoading(); }
        });
    }
}
