/*
 * Shows one weekly teaching plan. It reads an id from the launching intent, posts it to the
 * weekly-plan endpoint, and fills a header of five text fields plus a list of week-detail rows.
 * onProcessor runs the setup in a fixed order: top bar, view lookup, id read, then the request.
 * The request's callback parses the JSON with Gson and writes into the views on the UI thread. A
 * non-success code only shows the server message in a toast.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WeeklyPlanDetailAdapter;
import com.AlvaTix.bean.response.WeeklyPlanDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.List;

public class WeeklyPlanDetailsActivity extends BaseActivity {


    TextView mTv_item_weekly_details_title;
    TextView mTv_item_weekly_details_item1;
    TextView mTv_item_weekly_details_item2;
    TextView mTv_item_weekly_details_item3;
    TextView mTv_item_weekly_details_item4;
    TextView mTv_item_weekly_details_item5;
    ListView mWl_item_weekly_details;
    /**
     * Plan id taken from the "id" extra, or 0 when the extra is absent; it is sent to the server
     * as its decimal string, e.g. 42 becomes "42".
     */
    private int mId;

    @Override
    public int setContentView() {
        return R.layout.activity_weekly_plan_details;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Views must be looked up before the request starts, because the success callback writes
        // straight into these fields.
        initView();
        mId=getIntent().getIntExtra("id",0);
        getWeekPlan();
    }

    private void initView() {
        mTv_item_weekly_details_title = findView(R.id.tv_item_weekly_details_title);
        mTv_item_weekly_details_item1 = findView(R.id.tv_item_weekly_details_item1);
        mTv_item_weekly_details_item2 = findView(R.id.tv_item_weekly_details_item2);
        mTv_item_weekly_details_item3 = findView(R.id.tv_item_weekly_details_item3);
        mTv_item_weekly_details_item4 = findView(R.id.tv_item_weekly_details_item4);
        mTv_item_weekly_details_item5 = findView(R.id.tv_item_weekly_details_item5);
        mWl_item_weekly_details = findView(R.id.wl_item_weekly_details);
    }


    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        // The left top-bar button closes the screen without setting a result.
        topBarView.setLeftListener(() -> {
            finish();
        });


    }



    private void getWeekPlan() {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        // The id travels as a plain string body rather than as a parameter object.
        requster.post(Constant.URL.WEEK_EDU_PLAN_GET, mId + "", new HttpCallback<WeeklyPlanDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String httpUrl, String result) {
                // The loading dialog is closed on the callback's thread before parsing, so it
                // closes for failure codes as well.
                dismiss();
                WeeklyPlanDetailsActivity.this.runOnUiThread(() -> {
                    Gson gson = new Gson();
                    WeeklyPlanDetailsBean weeklyPlanDetailsBean = gson.fromJson(result, WeeklyPlanDetailsBean.class);
                    if (weeklyPlanDetailsBean.getCode() == Constant.SUCCESS_CODE) {
                        WeeklyPlanDetailsBean.DataEntity dataEntity = weeklyPlanDetailsBean.getData();
                        List<WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity> list = dataEntity.getWeekDetails();
                        // A new adapter is built on every successful load instead of an existing
                        // one being updated.
                        WeeklyPlanDetailAdapter weeklyPlanDetailAdapter = new WeeklyPlanDetailAdapter(list);
                        mWl_item_weekly_details.setAdapter(weeklyPlanDetailAdapter);
                        // The title is the class name followed by a fixed suffix, e.g. class name
                        // "A" gives "A周教学计划".
                        mTv_item_weekly_details_title.setText(dataEntity.getSchoolClassName() + "周教学计划");
                        mTv_item_weekly_details_item1.setText(dataEntity.getSchoolClassName());
                        mTv_item_weekly_details_item2.setText(dataEntity.getHeadTeacherName());
                        mTv_item_weekly_details_item3.setText(dataEntity.getDeputyTeacherName());
                        mTv_item_weekly_details_item4.setText(dataEntity.getEduTarget());
                        mTv_item_weekly_details_item5.setText(dataEntity.getEnvPrepare());

                    } else {
                        ToastUtils.toastLong(weeklyPlanDetailsBean.getMsg());
                    }
                });


            }

            @Override
            public void dismiss() {
                // The callback's hook for closing the loading indicator that getWeekPlan opened
                // with showLoading.
                dismissLoading();
            }

            // Left empty because this screen parses the raw string in onSuccess instead.
            @Override
            public void onSuccessTrue(WeeklyPlanDetailsBean result) {
            }
        });

    }


}
