/*
 * Fetches a school's supervision progress items from the server and shows one swipeable page per
 * top-level item. onProcessor sets up the top bar and views, and bindList then posts the request
 * while a loading indicator is shown. On success the JSON reply is parsed, and each item adds a
 * title and a TemplateFragment built from its children. Only after that are the pager adapter and
 * the MagicIndicator navigator created and bound. The pager takes the fragments and the navigator
 * takes the titles, so the two shared lists must grow in step.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.TemplateNavigatorAdapter;
import com.AlvaTix.bean.response.TemplateBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SupervisoryProgressActivity extends BaseActivity {
    private MagicIndicator mMagic_indicator_schedule;

    ViewPager mVp_schedule;

    /**
     * These start empty and are filled only in the success callback; index i here names the page
     * held at index i of mFragments.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    HomePagerAdapter mHomePagerAdapter;


    @Override
    public int setContentView() {
        return R.layout.activity_supervisory_progress;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_schedule = findView(R.id.magic_indicator_schedule);
        mVp_schedule = findView(R.id.vp_schedule);

        bindList();


    }


    private void initTopBar() {
        TopBarView mTopBarView = findViewById(R.id.topBar);
        // The title is the application-wide school name followed by a fixed suffix.
        mTopBarView.getTvTitleText().setText(EduApplication.schoolname + "督评进度");
        mTopBarView.setLeftListener(() -> finish());
    }
    private void bindList() {

        // This loader is hidden by the callback's dismiss() as soon as a reply arrives, before the
        // body is parsed, so it closes on error codes too.
        showLoading();
        HttpRequster httpUtils = new HttpRequster(this, EduApplication.getContext());

        httpUtils.post(Constant.URL.SCHOOL_DUP_BIND_LIST, "",new HttpCallback<TemplateBean>() {




            @Override
            public void onSuccess(AppCompatActivity context, String code, String data) {
                dismiss();
                // Parsing, fragment creation and all view setup are posted to the UI thread,
                // whichever thread delivers the callback.
                runOnUiThread(() -> {
                    Log.e("----------","------------mmmmmm");
                    TemplateBean templateBean = new Gson().fromJson(data, TemplateBean.class);
                    Logger.json(data);
                    if (templateBean.getCode()==Constant.SUCCESS_CODE ){
                        for (TemplateBean.DataBean dataBean : templateBean.getData()) {
                            Log.e("----------","------------templateBean" + dataBean.getParentId());
                            mTitleList.add(dataBean.getName());
                            // Each page gets the item's children as its content, and its argument
                            // bundle carries isJindu set to true.
                            TemplateFragment fragment = new TemplateFragment(dataBean.getChildren());
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isJindu", true);
                            fragment.setArguments(bundle);
                            mFragments.add(fragment);
                        }
                        // The adapter is built after the loop, so it receives the complete
                        // fragment list.
                        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
                        mVp_schedule.setAdapter(mHomePagerAdapter);
                        mVp_schedule.setCurrentItem(0);

                        // This has to follow setAdapter, because the navigator and ViewPagerHelper
                        // attach to this pager and its pages.
                        initIndicator();

                    }else {
                        // On a non-success code only the server's msg is shown; the pager gets no
                        // adapter and initIndicator is not called.
                        ToastUtils.toastShort(templateBean.getMsg());
                    }


                });
            }



            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(TemplateBean data) {

            }
        });

    }
    /**
     * Builds a CommonNavigator whose tab items come from TemplateNavigatorAdapter over mTitleList
     * and the pager. It installs the navigator on the indicator, then binds the indicator to the
     * pager's scroll and page-selection events.
     */
    final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(SupervisoryProgressActivity.this);
        //自定义样式
        TemplateNavigatorAdapter mTemplateNavigatorAdapter = new TemplateNavigatorAdapter(mTitleList, mVp_schedule);
        commonNavigator.setAdapter(mTemplateNavigatorAdapter);
        mMagic_indicator_schedule.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagic_indicator_schedule, mVp_schedule);

    }
}
