/*
 * Lists the weekly teaching plans for one chosen week out of twenty and lets the user switch
 * weeks, open a plan's details, or go to the add-plan screen. weekNum is the shared state: a
 * zero-based index into weeklyList that drives both the label and the request, which sends weekNum
 * + 1. Each fetch clears adapterList, refills it from the server response and notifies the
 * adapter. Tapping a row passes that row's id to WeeklyPlanDetailsActivity under the "id" extra,
 * which that screen reads with a default of 0.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WeeklyTeachingPlanAdapter;
import com.AlvaTix.bean.response.WeeklyTeachingPlanBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WeeklyPlanParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class WeeklyTeachingPlanActivity extends BaseActivity {
    //周教学计划


    private List<String> weeklyList = new ArrayList<>();
    /**
     * Starts at 0, so the first screen shows the first label and requests week 1.
     */
    private int weekNum = 0;//周计划的周
    private TextView mTv_weekly_plan_time_select;
    private ListView mLv_weekly_plan;

    //ListView数据
    WeeklyTeachingPlanAdapter mWeeklyTeachingPlanAdapter;
    /**
     * This same list instance is handed to the adapter once and afterwards only changed in place,
     * so refreshes rely on notifyDataSetChanged rather than on a new adapter.
     */
    List<WeeklyTeachingPlanBean.DataEntity> adapterList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_weekly_teaching_plan;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();

    }

    private void initView() {
        // Twenty labels, one per week; the label at index i stands for week i + 1.
        weeklyList.add("第一周");
        weeklyList.add("第二周");
        weeklyList.add("第三周");
        weeklyList.add("第四周");
        weeklyList.add("第五周");
        weeklyList.add("第六周");
        weeklyList.add("第七周");
        weeklyList.add("第八周");
        weeklyList.add("第九周");
        weeklyList.add("第十周");
        weeklyList.add("第十一周");
        weeklyList.add("第十二周");
        weeklyList.add("第十三周");
        weeklyList.add("第十四周");
        weeklyList.add("第十五周");
        weeklyList.add("第十六周");
        weeklyList.add("第十七周");
        weeklyList.add("第十八周");
        weeklyList.add("第十九周");
        weeklyList.add("第二十周");
        mTv_weekly_plan_time_select = findView(R.id.tv_weekly_plan_time_select);
        mLv_weekly_plan = findView(R.id.lv_weekly_plan);


        // The adapter is attached before the first fetch so the callback always has one to notify.
        mWeeklyTeachingPlanAdapter = new WeeklyTeachingPlanAdapter(adapterList);
        mLv_weekly_plan.setAdapter(mWeeklyTeachingPlanAdapter);

        mTv_weekly_plan_time_select.setText(weeklyList.get(weekNum));

        // The initial load for index 0 happens here, once per creation.
        getPlanList();

        mTv_weekly_plan_time_select.setOnClickListener(view -> {
            // The dialog opens with the current weekNum preselected.
            TypeSelectorDialog dialog = new TypeSelectorDialog(this, weeklyList, weekNum);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            dialog.setDialogTypeSelectorListener((num) -> {
                dialog.dismiss();
                // For example, picking index 2 shows the third label, and the next request carries
                // week number 3.
                weekNum = num;
                mTv_weekly_plan_time_select.setText(weeklyList.get(weekNum));
                getPlanList();
            });
        });

        mLv_weekly_plan.setOnItemClickListener((adapterView, view, i, l) -> {
            Intent intent = new Intent(this, WeeklyPlanDetailsActivity.class);
            // Position i indexes adapterList directly, so the list and the visible rows must stay
            // in step.
            intent.putExtra("id", adapterList.get(i).getId());
            startActivity(intent);
        });


    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
        // The right top-bar button opens the add screen without asking for a result.
        topBarView.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(this, AddWeeklyTeachingPlanActivity.class);
            startActivity(intent);

        });

    }

    /**
     * 封装获取周计划列表
     */
    private void getPlanList() {
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        WeeklyPlanParam param = new WeeklyPlanParam();
        // Turns the zero-based index into the 1-based week number the request carries, e.g. index
        // 0 becomes week 1.
        param.setWeekNum(weekNum + 1);
        requster.post(Constant.URL.WEEK_EDU_PLAN_LIST, param, new HttpCallback<WeeklyTeachingPlanBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String httpUrl, String result) {
                // Loading is closed before parsing, so it closes whatever code comes back.
                dismiss();
                Gson gson = new Gson();
                WeeklyTeachingPlanBean weeklyTeachingPlanBean = gson.fromJson(result, WeeklyTeachingPlanBean.class);
                // Rows are cleared before the code is checked, so they are dropped on failure too.
                // Both branches call notifyDataSetChanged.
                WeeklyTeachingPlanActivity.this.runOnUiThread(() -> {
                    adapterList.clear();
                    if (weeklyTeachingPlanBean.getCode() == Constant.SUCCESS_CODE) {


                        if (weeklyTeachingPlanBean.getData() != null) {

                            adapterList.addAll(weeklyTeachingPlanBean.getData());
                        }
                        mWeeklyTeachingPlanAdapter.notifyDataSetChanged();
                    } else {
                        mWeeklyTeachingPlanAdapter.notifyDataSetChanged();
                        ToastUtils.toastLong(weeklyTeachingPlanBean.getMsg());
                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            // Unused here; the raw string is parsed in onSuccess.
            @Override
            public void onSuccessTrue(WeeklyTeachingPlanBean result) {
            }
        });
    }


}
