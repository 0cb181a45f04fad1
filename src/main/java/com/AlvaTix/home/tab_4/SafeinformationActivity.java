/*
 * Builds one pager page per safety category fetched from SAFEITEMLIST with the argument "1". Each
 * page is a BaseSafeFragment given the category id as a string, and a MagicIndicator tab strip
 * shows each category's item name. Titles and fragments are appended in the same loop, so index i
 * in both lists refers to one category. The pager gets its adapter before initIndicator runs, so
 * the navigator adapter receives the filled title list. typeNum records the selected page and is
 * the item the pager is set to when it is built.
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
import com.AlvaTix.bean.response.SafeInformationBean;
import com.AlvaTix.fragment.BaseSafeFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.SafeinformationParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SafeinformationActivity extends BaseActivity {
    private MagicIndicator mMagic_indicator_safeinformation;
    ViewPager mVp_safeinformation;
    HomePagerAdapter mHomePagerAdapter;
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the selected page; it starts at 0 and is updated only by pageChangeListener.
     */
    int typeNum = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_safeinformation;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMagic_indicator_safeinformation = findView(R.id.magic_indicator_safeinformation);
        mVp_safeinformation = findView(R.id.vp_safeinformation);
        bindList();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> finish());
    }

    private void bindList() {
        showLoading();
        SafeinformationParam safeinformationParam = new SafeinformationParam("1");
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.SAFEITEMLIST, safeinformationParam, new HttpCallback<SafeInformationBean>() {
                    @Override
                    public void onSuccessTrue(SafeInformationBean safeInformationBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity mContext, String requestTag, String result) {
                        // Loading is hidden before parsing, so it also clears when the reply
                        // carries an error code.
                        dismiss();
                        runOnUiThread(() -> {
                            Log.e("----------", "------------mmmmmm");
                            SafeInformationBean safeInformationBean = new Gson().fromJson(result, SafeInformationBean.class);
                            Logger.json(result);
                            if (safeInformationBean.getCode() == Constant.SUCCESS_CODE) {
                                List<SafeInformationBean.DataBean> templateBeans = safeInformationBean.getData();
                                // An empty category list adds no titles or fragments.
                                for (SafeInformationBean.DataBean templateBean : templateBeans) {
                                    Log.e("----------", "------------templateBean" + templateBean.getItemType());
                                    mTitleList.add(templateBean.getItemName());
                                    mFragments.add(new BaseSafeFragment(templateBean.getId()+""));
                                }
                                // HomePagerAdapter receives only the fragments; the titles reach
                                // the screen through the indicator's navigator adapter.
                                mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), mFragments);
                                mVp_safeinformation.setAdapter(mHomePagerAdapter);
                                mVp_safeinformation.setCurrentItem(typeNum);
                                mVp_safeinformation.addOnPageChangeListener(pageChangeListener);
                                initIndicator();
                            } else {
                                ToastUtils.toastShort(safeInformationBean.getMsg());
                            }
                        });


                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Held in a field so one listener instance is added to the pager and keeps typeNum in step
     * with the selected page.
     */
    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            typeNum = position;
        }
    };

    final void initIndicator() {
        CommonNavigator pageNavigator = new CommonNavigator(this);
        pageNavigator.setAdapter(new TemplateNavigatorAdapter(mTitleList, mVp_safeinformation));
        mMagic_indicator_safeinformation.setNavigator(pageNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection events to the indicator,
        // so the highlighted tab follows the page.
        ViewPagerHelper.bind(mMagic_indicator_safeinformation, mVp_safeinformation);
    }
}
