/*
 * Shows the work summaries for one chosen day and lets the user pick another day from a date
 * picker. The chosen day is kept in responseTime as epoch milliseconds and posted as the request
 * body. onResume reloads the list each time the screen resumes, including on return from
 * AddDayCleanActivity. That screen is opened by the top bar's right button.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DayCleanAdapter;
import com.AlvaTix.bean.response.WorkSummary;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayCleanActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_day_clean_time_select;
    private ListView lv_day_clean;
    DayCleanAdapter mDayCleanAdapter;
    private Calendar mCalendar;
    /**
     * Starts as the current time of day. After a date is picked, it becomes midnight of that date,
     * because the value is parsed from a date-only string.
     */
    private long responseTime;
    /**
     * The yyyy-MM-dd pattern both formats the label for the current time and parses the date built
     * from the picker.
     */
    private SimpleDateFormat mSimpleDateFormat;
    List<WorkSummary.DataEntity> adapterList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle state) {
        super.onProcessor(state);
        initTopBar();

        // Created before initView, because initView formats the current time with it.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        initView();
    }

    private void initView() {

        // Also supplies the picker's initial year, month and day in showTimeDialog, and is passed
        // to dateToWeek for the weekday text.
        mCalendar = Calendar.getInstance();//日历
        tv_day_clean_time_select = (TextView) findView(R.id.tv_day_clean_time_select);
        lv_day_clean = findView(R.id.lv_day_clean);

        tv_day_clean_time_select.setOnClickListener(this);
        responseTime = System.currentTimeMillis();
        String responseTimeStr = mSimpleDateFormat.format(responseTime);
        // The label is the formatted date plus the weekday text returned by dateToWeek.
        tv_day_clean_time_select.setText(responseTimeStr + " " + DatePickerDialogUtils.dateToWeek(responseTimeStr, mCalendar));

        mDayCleanAdapter = new DayCleanAdapter(adapterList);
        lv_day_clean.setAdapter(mDayCleanAdapter);
    }

    private void initTopBar() {
        TopBarView tv = findViewById(R.id.topBar);
        tv.setLeftListener(this::finish);
        // The list is not refreshed here; onResume reloads it when this screen resumes after the
        // add screen.
        tv.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(DayCleanActivity.this, AddDayCleanActivity.class);
            startActivity(intent);
        });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_day_clean;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads for the current responseTime on every resume, not just the first.
        getWorkSummary();
    }

    private void getWorkSummary() {
        // Old rows are cleared and shown as cleared before the request, so a failed request leaves
        // the list empty.
        adapterList.clear();
        mDayCleanAdapter.notifyDataSetChanged();
        showLoading();
        Log.e("----------", "--------responseTime" + responseTime);

        // The body is the timestamp as a decimal string, for example "1700000000000".
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GET_WORK_SUMMARY, responseTime + "", new HttpCallback<WorkSummary>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String response) {
                dismiss();
                final WorkSummary bean = new Gson().fromJson(response, WorkSummary.class);
                Logger.json(response);
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        if (bean.getData() != null) {
                            adapterList.addAll(bean.getData());
                        }
                        mDayCleanAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onSuccessTrue(WorkSummary response) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_day_clean_time_select:
                showTimeDialog();
                break;
        }
    }

    @SuppressLint("ResourceType")
    private void showTimeDialog() {
        //设置日期控件采用Calendar
        if (mCalendar == null) {
            //日历
            mCalendar = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(this,
                3,//主题，当你选择日期时候，弹出那个日历dialog的样式
                (view, year, monthOfYear, dayOfMonth) -> {//日期选择好后，点击确定按钮后的事件
                    try {
                        // The picker's month is zero-based, hence the +1. Picking 5 March 2024
                        // builds "2024-3-5"; the date parses to midnight, and the label shows the
                        // same unpadded text.
                        responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                        tv_day_clean_time_select.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, mCalendar));
                        // The reload only happens once both the parse and the label update
                        // succeed.
                        getWorkSummary();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                , mCalendar.get(Calendar.YEAR)//要设置初始日期
                , mCalendar.get(Calendar.MONTH)
                , mCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
