/*
 * Lists personnel by department. getlist posts to the department-list URL, and on success builds
 * one ConservationFragment per department (given the department id) with the department's set name
 * as its tab title. It then binds them to the ViewPager and links the TabLayout to it. The
 * floating action button opens AddPersonnelManagementActivity.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.adapter.PeopleSelectAdapter;
import com.AlvaTix.bean.response.PeopleSelect;
import com.AlvaTix.fragment.ConservationFragment;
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

public class PersonnelManagementActivity extends BaseActivity {
    private PeopleSelectAdapter mPeopleSelectAdapter;
    private FloatingActionButton mFab_personnel_management;
    ViewPager mVp_personnel_management;

    TabLayout mTl_job_responsibilities;
    private List<PeopleSelect.DataEntity> adapterList = new ArrayList<>();
    private HomePagerAdapter mHomePagerAdapter;

    @Override
    public int setContentView() {
        return R.layout.activity_personnel_management;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        mFab_personnel_management = findView(R.id.fab_personnel_management);
        mVp_personnel_management = findView(R.id.vp_personnel_management);
        mTl_job_responsibilities = findView(R.id.tl_job_responsibilities);
        getlist();


        /***添加fab点击事件*/
        mFab_personnel_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(PersonnelManagementActivity.this, AddPersonnelManagementActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化标题
     */
    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            PersonnelManagementActivity.this.finish();
        });
    }

    /**
     * mlistdata, mTitleList and mFragments are filled in step, so index i in each refers to the
     * same department and tab.
     */
    List<DepartmentDataBean.DataEntity> mlistdata = new ArrayList<>();
    List<String> mTitleList = new ArrayList<String>();
    List<Fragment> mFragments = new ArrayList<>();
    private void getlist() {
        showLoading();
        // Only the department list is cleared here; titles and fragments are appended to without
        // clearing.
        mlistdata.clear();
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());

        String sub_url = Constant.URL.DEPLIST;

        // Posts with an empty string as the body; the response is read by hand in onSuccess.
        requester.post(sub_url, "", new HttpCallback<DepartmentDataBean>() {


            @Override
            public void onSuccessTrue(DepartmentDataBean res) {

            }

            @Override
            public void onSuccess(AppCompatActivity current, String url, String t) throws JSONException {
                // Hides loading before parsing, so the indicator is gone even when the code is not
                // success or parsing throws.
                dismiss();
                JSONObject jsonObject = new JSONObject(t);
                Logger.json(t);
                int code = jsonObject.optInt("code");
                // Any non-success code is ignored without a message, and the pager stays empty.
                if (code == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    DepartmentDataBean bean = gson.fromJson(t, DepartmentDataBean.class);
                    runOnUiThread(() -> {

                        // An empty department list shows the server message instead of building
                        // tabs.
                        if (bean.getData().size() != 0) {
                            mlistdata.addAll(bean.getData());
                            Log.e("--------------", "--------------" + mlistdata.get(0).getSetName());
                            for (int i = 0; i < mlistdata.size(); i++) {
                                // Each fragment receives its department id, so each tab loads that
                                // department's personnel.
                                mFragments.add(new ConservationFragment(mlistdata.get(i).getId()));
                                mTitleList.add(mlistdata.get(i).getSetName());
                            }
                            ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mTitleList, mFragments);
                            mVp_personnel_management.setAdapter(pagerAdapter);
                            //设置TabLayout的模式
                            mTl_job_responsibilities.setTabMode(1);
                            mTl_job_responsibilities.setNeedSwitchAnimation(true);//设置支持动画及动画事件
                            // The indicator width is given as 25 dp and converted to pixels for
                            // this screen's density.
                            mTl_job_responsibilities.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(PersonnelManagementActivity.this,25));//设置下标的宽度
                            //将TabLayout和ViewPager关联起来
                            mTl_job_responsibilities.setupWithViewPager(mVp_personnel_management);
                        } else {
                            ToastUtils.toastShort(bean.getMsg());
                        }
                    });
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();

            }
        });
    }
}
