/*
 * Fetches the supervision template list from the server and shows one swipeable page per top-level
 * item, with a MagicIndicator tab bar above the pager. bindList posts the request while a loading
 * indicator is shown. On success the reply is parsed on the UI thread, and each item contributes a
 * title and a TemplateFragment built from its children. The pager adapter is then created,
 * followed by the indicator navigator. Titles and fragments sit in two shared lists that must keep
 * the same length and order.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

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

public class SupervisoryTemplateActivity extends BaseActivity {

    private MagicIndicator mMagic_indicator_template;

    ViewPager mVp_template;

    /**
     * Both lists start empty and are filled only in the success callback, title i matching
     * fragment i.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();

    HomePagerAdapter mHomePagerAdapter;


    @Override
    public int setContentView() {
        return R.layout.activity_supervisory_template;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_template = findView(R.id.magic_indicator_template);
        mVp_template = findView(R.id.vp_template);


        bindList();
    }

    private void initTopBar() {
        TopBarView mTopBarView = findViewById(R.id.topBar);
        mTopBarView.setLeftListener(() -> finish());
    }
    private void bindList() {

        // This loader is hidden through the callback's dismiss().
        showLoading();
        HttpRequster httpUtils = new HttpRequster(this, EduApplication.getContext());

        httpUtils.post(Constant.URL.DUP_BIND_LIST, "",new HttpCallback<TemplateBean>() {




            @Override
            public void onSuccess(AppCompatActivity context, String code, String data) {
                // The loader is hidden before the reply is inspected, so it closes on both success
                // and error codes.
                dismiss();
                // Gson parsing, fragment creation and view setup all run on the UI thread via
                // runOnUiThread.
                runOnUiThread(() -> {
                    TemplateBean templateBean = new Gson().fromJson(data, TemplateBean.class);
                    if (templateBean.getCode()==Constant.SUCCESS_CODE ){
                        for (TemplateBean.DataBean dataBean : templateBean.getData()) {
                            mTitleList.add(dataBean.getName());
                            // These fragments receive only the item's children list and no
                            // argument bundle.
                            mFragments.add(new TemplateFragment(dataBean.getChildren()));
                        }
                        // The adapter is built after the loop, so the pager sees every page at
                        // once.
                        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
                        mVp_template.setAdapter(mHomePagerAdapter);
                        mVp_template.setCurrentItem(0);

                        // This comes after setAdapter because ViewPagerHelper binds the indicator
                        // to this pager's scrolling and selection.
                        initIndicator();
                    }else {
                        // On a non-success code only the server message is shown; the pager keeps
                        // no adapter and no tabs are built.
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
     * Creates the navigator with tab items from TemplateNavigatorAdapter over mTitleList and the
     * pager, installs it on the indicator, then forwards the pager's page events to it.
     */
    final void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(SupervisoryTemplateActivity.this);
        //自定义样式
        TemplateNavigatorAdapter mTemplateNavigatorAdapter = new TemplateNavigatorAdapter(mTitleList, mVp_template);
        commonNavigator.setAdapter(mTemplateNavigatorAdapter);
        mMagic_indicator_template.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagic_indicator_template, mVp_template);

    }



}
