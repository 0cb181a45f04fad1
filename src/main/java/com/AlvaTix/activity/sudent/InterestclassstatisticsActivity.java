/*
 * Shows interest-class statistics as tabs. One hobby-page request returns the list of classes, and
 * each record becomes a fragment built from its id plus a tab titled with its hobby name. The
 * pager and tab layout are wired up only inside the response handler, so the pager has no adapter
 * until a successful reply arrives.
 */
package com.AlvaTix.activity.sudent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.bean.BaseParam;
import com.AlvaTix.bean.response.InterestClass;
import com.AlvaTix.fragment.InterestclasssFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣课统计
 */
public class InterestclassstatisticsActivity extends BaseActivity {
    ViewPager vp_Interestclassstatistics;
    TabLayout tl_Interestclassstatistics;

    private HomePagerAdapter mHomePagerAdapter;
    /**
     * Replaced by the response list. mTitleList and mFragments are filled in the same loop, so the
     * entries at one index form one tab.
     */
    List<InterestClass.DataEntity.RecordsEntity> records = new ArrayList<>();
    List<String> mTitleList = new ArrayList<>();//页卡标题集合
    List<Fragment> mFragments = new ArrayList<>();//页卡视图集合

    @Override
    public int setContentView() {
        return R.layout.activity_interestclassstatistics;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The loading indicator is shown before the request is sent and is hidden again by the
        // callback's dismiss.
        this.getHobbyPage();
        vp_Interestclassstatistics = findView(R.id.vp_Interestclassstatistics);
        tl_Interestclassstatistics = findView(R.id.tl_Interestclassstatistics);

    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void getHobbyPage() {
        showLoading();
        // An empty BaseParam: this screen sets no filter or paging fields.
        BaseParam param = new BaseParam();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.HOBBY_PAGE, param, new HttpCallback<InterestClass>() {
            @Override
            public void onSuccessTrue(InterestClass result) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                // The loading indicator is hidden before parsing, so it goes away whatever the
                // reply contains.
                dismiss();
                InterestClass interestClass = new Gson().fromJson(json, InterestClass.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    // On a failure code or a null record list, nothing is built and no message is
                    // shown; the screen stays empty.
                    if (interestClass.getCode() == Constant.SUCCESS_CODE && interestClass.getData().getRecords() != null) {
                        records = interestClass.getData().getRecords();
                        // The order of the records gives the order of the tabs.
                        for (int i = 0; i < records.size(); i++) {
                            mFragments.add(new InterestclasssFragment(records.get(i).getId()));
                            mTitleList.add(records.get(i).getHobbyName());
                        }
                        ViewPagerAdapter mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragments);

                        vp_Interestclassstatistics.setAdapter(mViewPagerAdapter);
                        tl_Interestclassstatistics.setTabMode(0);
                        tl_Interestclassstatistics.setNeedSwitchAnimation(true);
                        // The indicator width of 25dp is converted to pixels for the device's
                        // screen density.
                        tl_Interestclassstatistics.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(InterestclassstatisticsActivity.this, 25f));
                        // This is called after the pager's adapter is set, so the tabs are linked
                        // to a pager that already holds the fragments and titles.
                        tl_Interestclassstatistics.setupWithViewPager(vp_Interestclassstatistics);
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
