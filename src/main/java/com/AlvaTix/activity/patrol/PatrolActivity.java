/*
 * Shows the patrol screen with two tabs, today and past. On creation it posts an empty request to
 * PATROL_ME, whose reply is only written to the log. The add button opens AddPatrolActivity and
 * finishes this screen.
 */
package com.AlvaTix.activity.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.TodayWorkBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

public class PatrolActivity extends BaseActivity implements View.OnClickListener{
    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView addPatrol;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    public void initView(){
        mTabLayout = (TabLayout) findView(R.id.patrol_tab_layout);
        mViewPager = (ViewPager) findView(R.id.patrol_mViewPager);
        addPatrol = (TextView) findView(R.id.patrol_add);
        addPatrol.setOnClickListener(this);
        // Tabs are added in this order, so today is the first tab and past the second.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.patrol_today));
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.patrol_past));
        // The request starts as soon as the tabs are built. The loading indicator it shows is
        // hidden when the callback's dismiss runs.
        addPatrol1();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.patrol_add:
                startActivity(new Intent(this, AddPatrolActivity.class));
                // finish takes this screen off the back stack, so closing the add screen does not
                // return here.
                finish();
                break;
        }
    }

    public void addPatrol1(){
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PATROL_ME,
                "", new HttpCallback<TodayWorkBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(TodayWorkBean TodayWorkBean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        // Hides the loading indicator first. The reply is then only logged as JSON
                        // and nothing on screen is updated.
                        dismiss();
                        final Gson gson = new Gson();
                        Logger.json(data);
                    }
                });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_patrol;
    }

}
