/*
 * Shows a ranking list of teams for a chosen month. onProcessor sets the month to the current
 * time, requests the ranking, shows the month label and makes the label open a year-and-month
 * picker. Choosing a month updates responseTime and the label and requests again. groupRanking
 * posts the time and, on success, refills the data list that the adapter wraps, then notifies it.
 */
package com.AlvaTix.rpg;

import android.annotation.SuppressLint;
import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.GroupReportAdapter;
import com.AlvaTix.rpg.bean.GroupReportListBean;
import com.AlvaTix.widget.TopBarView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GroupReportActivity extends BaseActivity {
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Milliseconds sent as the month: the current instant at first, then the time of the date the
     * picker returns.
     */
    private long responseTime;
    private TextView mTv_group_report_time_select;
    private ListView mLv_group_report;

    GroupReportAdapter mGroupReportAdapter;

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(Bundle saveInstanceState) {
        super.onProcessor(saveInstanceState);
        initTopBar();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        mTv_group_report_time_select = (TextView) findView(R.id.tv_group_report_time_select);
        mLv_group_report = (ListView) findView(R.id.lv_group_report);

        responseTime = System.currentTimeMillis();
        // The callback calls notifyDataSetChanged on mGroupReportAdapter, so the response must not
        // be handled before the adapter is set at the end of this method.
        groupRanking();
        mTv_group_report_time_select.setText(mSimpleDateFormat.format(responseTime));

        mTv_group_report_time_select.setOnClickListener(view -> {
            TimePickerView mTimePickerView = new TimePickerView.Builder(GroupReportActivity.this, (date, v) -> {
                responseTime = date.getTime();
                mTv_group_report_time_select.setText(mSimpleDateFormat.format(date));
                groupRanking();
            }).setType(new boolean[]{true, true, false, false, false, false}).build();
            // Opens the picker on the month currently chosen, not on today.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(responseTime);
            mTimePickerView.setDate(calendar);
            mTimePickerView.show();
        });
        mGroupReportAdapter = new GroupReportAdapter(GroupReportActivity.this, data);
        mLv_group_report.setAdapter(mGroupReportAdapter);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_group_report;
    }

    /**
     * 初始化标题
     */
    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });

    }

    /**
     * 班组排行
     */
    List<GroupReportListBean.DataEntity> data = new ArrayList<>();

    private void groupRanking() {
        showLoading();
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        // The body is just the millisecond time as a decimal string, not a parameter object.
        mHttpRequster.post(Constant.URL.PRG_GROUP_RANKING, responseTime + "", new HttpCallback<GroupReportListBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String msg, String response) {
                dismiss();
                runOnUiThread(() -> {
                    // Cleared first, so a failed code shows the server's message in a toast and
                    // leaves the list empty.
                    data.clear();
                    Gson gson = new Gson();
                    GroupReportListBean mGroupReportListBean = gson.fromJson(response, GroupReportListBean.class);
                    if (mGroupReportListBean.getCode() == Constant.SUCCESS_CODE) {
                        // A null data field with a success code also leaves the list empty.
                        if (mGroupReportListBean.getData() != null) {
                            data.addAll(mGroupReportListBean.getData());
                        }
                    } else {
                        ToastUtils.toastShort(mGroupReportListBean.getMsg());
                    }
                    mGroupReportAdapter.notifyDataSetChanged();
                });


            }

            @Override
            public void onSuccessTrue(GroupReportListBean data) {

            }

            @Override
            public void dismiss() {
                // Hides the loading view shown at the start of groupRanking.
                dismissLoading();
            }
        });
    }
}
