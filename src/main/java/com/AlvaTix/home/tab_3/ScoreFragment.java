/*
 * Shows a two-tab pager for personal and class scoring, filled from a single POST request.
 * onProcessor binds the tab strip and the pager, then starts the request. The callback closes the
 * loading indicator and parses the raw JSON on the UI thread. Only a success code with non-null
 * data builds the pages, the adapter and the tab binding, and both pages receive the same data
 * object.
 */
package com.AlvaTix.home.tab_3;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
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
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 开分Fragment
 */
public class ScoreFragment extends BaseFragment {

    TabLayout mTl_assessment_score_title_tab;
    ViewPager mVp_assessment_score_content;
    /**
     * Parallel to mFragments: the title at index i labels the fragment at index i, so both lists
     * must be filled in the same order.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        mTl_assessment_score_title_tab = rootView.findViewById(R.id.tl_assessment_score_title_tab);
        mVp_assessment_score_content = rootView.findViewById(R.id.vp_assessment_score_content);
        // The request starts only after both views are bound, because the callback writes into
        // them.
        divideoList();
    }

    /**
     * @Description:加载开分数据并初始化标签页
     */
    private void divideoList() {
        mContext.showLoading();
        // Posts an empty body; all page content comes from the parsed response.
        new HttpRequster(mContext, EduApplication.getContext()).post(Constant.URL.PRG_DIVIDEO_LIST,
                "", new HttpCallback<DivideoListBean>() {
            @Override
            public void onSuccessTrue(DivideoListBean divideoListBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String result) {
                // Loading is closed before parsing, so it closes whether the response code is a
                // success or not.
                dismiss();
                // Parsing and all view changes run on the UI thread, since the adapter and tab
                // setup touch views.
                mContext.runOnUiThread(() -> {
                    DivideoListBean divideoListBean = new Gson().fromJson(result, DivideoListBean.class);
                    if (divideoListBean.getCode() == Constant.SUCCESS_CODE) {
                        if (divideoListBean.getData() == null) {
                            ToastUtils.toastShort("服务器出错啦");
                        } else {
                            // Both lists are cleared together before refilling, so a repeated load
                            // does not stack duplicate tabs.
                            mTitleList.clear();
                            mFragments.clear();
                            mTitleList.add("个人开分");
                            mTitleList.add("班级开分");
                            mFragments.add(new PersonalOpeningFragment(divideoListBean.getData()));
                            mFragments.add(new ClassOpeningFragment(divideoListBean.getData()));

                            ViewPagerAdapter adapter = new ViewPagerAdapter(mContext.getSupportFragmentManager(), mTitleList,
                                    mFragments);
                            mVp_assessment_score_content.setAdapter(adapter);

                            mTl_assessment_score_title_tab.setTabMode(1);
                            mTl_assessment_score_title_tab.setNeedSwitchAnimation(true);
                            mTl_assessment_score_title_tab.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(mContext, 25.0F));
                            // Linked only after the adapter is set, so the pager already holds its
                            // two pages when the tabs attach.
                            mTl_assessment_score_title_tab.setupWithViewPager(mVp_assessment_score_content);
                        }
                    } else {
                        // On a non-success code the server message is shown and any existing tabs
                        // are left unchanged.
                        ToastUtils.toastShort(divideoListBean.getMsg());
                    }

                });

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        // This layout must contain both view ids looked up in onProcessor.
        return R.layout.fragment_score;
    }

}
