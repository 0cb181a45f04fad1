/*
 * Shows departments as swipeable tabs. After the top bar and views are set up, one POST to the
 * department list URL fetches the departments. On a success code, each department becomes one
 * RulesRegulationsFragment page titled with its name. Pages, titles and department entries are
 * kept in three lists that share an index. The ViewPager adapter and TabLayout are wired only once
 * the response arrives, so the screen has no tabs until then.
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
import com.AlvaTix.fragment.RulesRegulationsFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.rpg.bean.DepartmentDataBean;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JobResponsibilitiesActivity extends BaseActivity {
    TabLayout mTl_job_responsibilities;
    ViewPager mVp_job_responsibilities;
    /**
     * Tab titles, one per department, in the same order as mFragments, so tab i labels page i.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * Department entries from the latest response; getlist clears this list before sending its
     * request.
     */
    List<DepartmentDataBean.DataEntity> mlistdata=new ArrayList<>();
    @Override
    public int setContentView() {
        return R.layout.activity_job_responsibilities;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Both views must be found before getlist runs, because the response handler sets the
        // adapter and tab setup on them.
        mTl_job_responsibilities = (TabLayout) findView(R.id.tl_job_responsibilities);
        mVp_job_responsibilities = (ViewPager) findView(R.id.vp_job_responsibilities);

        getlist();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    //得到部门列表
    private void getlist() {
        showLoading();
        mlistdata.clear();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());

        // Posts an empty body. The loading indicator shown above is hidden through dismiss() as
        // soon as a success response arrives, before its code is checked.
        httpRequster.post(Constant.URL.DEPLIST,"", new HttpCallback<DepartmentDataBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String message, String bean) throws JSONException {
                dismiss();
                JSONObject jsonObject = new JSONObject(bean);
                Logger.json(bean);
                // optInt returns 0 instead of throwing when "code" is missing. Only a code equal
                // to Constant.SUCCESS_CODE builds the tabs; any other code leaves the screen
                // without tabs and shows no message.
                int code = jsonObject.optInt("code");

                if (code == Constant.SUCCESS_CODE) {
                    DepartmentDataBean departmentDataBean = new Gson().fromJson(bean, DepartmentDataBean.class);
                    // Fragment and view setup is posted to the main thread, because views may only
                    // be changed there.
                    runOnUiThread(() -> {

                        if (departmentDataBean.getData().size()!=0) {
                            mlistdata.addAll(departmentDataBean.getData());
                            Log.e("--------------","--------------"+mlistdata.get(0).getSetName());
                            // Each department adds one page keyed by its id and one title from its
                            // set name, so three departments give three pages and three tabs in
                            // response order.
                            for(int i=0;i<mlistdata.size();i++){
                                mFragments.add(new RulesRegulationsFragment(8,mlistdata.get(i).getId()));
                                mTitleList.add(mlistdata.get(i).getSetName());
                            }
                            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragments);
                            mVp_job_responsibilities.setAdapter(viewPagerAdapter);
                            mTl_job_responsibilities.setTabMode(1);
                            mTl_job_responsibilities.setNeedSwitchAnimation(true);
                            mTl_job_responsibilities.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(JobResponsibilitiesActivity.this,25f));
                            //setupWithViewPager：使TabLayout和ViewPager关联。
                            mTl_job_responsibilities.setupWithViewPager(mVp_job_responsibilities);
                        } else {
                            // Reached when the response succeeds but lists no departments; the
                            // server's message is shown and the pager is left without an adapter.
                            ToastUtils.toastShort(departmentDataBean.getMsg());
                        }
                    });
                }
            }

            @Override
            public void onSuccessTrue(DepartmentDataBean data) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
