/*
 * Shows the work log entries for one day in a list. The date label starts at today, and picking a
 * date from the dialog changes it; each change posts the chosen time as queryTime and replaces the
 * list contents. The top bar's right button opens ReleaseLogActivity for a result, and any return
 * with that request code reloads the list. Replies arrive off the UI thread, so the list is
 * cleared and refilled inside runOnUiThread before the adapter is notified.
 */
package com.AlvaTix.home.tab_5;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.WorkLogAdapter;
import com.AlvaTix.bean.response.WorkLogListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkLogParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 老板的首页工作日志
 */
public class WorkLogActivity extends BaseActivity {
    /**
     * Passed as the request code to startActivityForResult and matched as the literal 1 in
     * onActivityResult. Within this class it hides Activity's own RESULT_OK constant.
     */
    public static final int RESULT_OK = 1;
    private TextView mTv_work_log_time_select;
    private ListView mLv_work_log;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Millisecond instant sent as queryTime. It starts as the current moment; after a pick it is
     * local midnight of the chosen day.
     */
    private long responseTime;

    /**
     * Backing list shared with mWorkLogAdapter. It is changed in place and never replaced, so the
     * adapter always sees the same list object.
     */
    List<WorkLogListBean.DataBean> adapterList = new ArrayList<>();
    WorkLogAdapter mWorkLogAdapter;

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        mTv_work_log_time_select = findView(R.id.tv_work_log_time_select);
        mLv_work_log = findView(R.id.lv_work_log);
        // The first load queries with the exact current instant, not the start of the day.
        responseTime = System.currentTimeMillis();
        String format = mSimpleDateFormat.format(responseTime);
        mTv_work_log_time_select.setText(format);
        mTv_work_log_time_select.setOnClickListener(view -> {
            mCalendar = Calendar.getInstance();
            DatePickerDialog dpd = new DatePickerDialog(this, 3, (picker, year, month, dayOfMonth) -> {
                try {
                    //时间选择器组件是从0月开始的，到显示是+1
                    responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                    mTv_work_log_time_select.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    getUserNoteList();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

            dpd.show();
        });
        // The adapter must exist before the first load, because the reply handler calls
        // notifyDataSetChanged on it.
        mWorkLogAdapter = new WorkLogAdapter(this, adapterList, R.layout.item_work_log);
        mLv_work_log.setAdapter(mWorkLogAdapter);

        getUserNoteList();
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) this.findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish);
        topBarView.setRightListener(() -> {
            startActivityForResult(new Intent(this, ReleaseLogActivity.class), RESULT_OK);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from ReleaseLogActivity, including a cancelled
        // one, triggers a reload.
        if (requestCode == 1) {
            getUserNoteList();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_work_log;
    }

    /**
     * Posts the current responseTime and swaps the list contents when the reply arrives. The
     * showLoading here is paired with dismissLoading through dismiss().
     */
    private void getUserNoteList() {
        showLoading();
        WorkLogParam workLogParam = new WorkLogParam();
        workLogParam.setQueryTime(responseTime);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.NOTE_GET_USER_NOTE, workLogParam, new HttpCallback<WorkLogListBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                Log.d("111111111", "onSuccess: -----------------11111 --result = " + result);
                dismiss();
                runOnUiThread(() -> {
                    // Clearing first means a non-success code leaves an empty list rather than the
                    // previous day's entries.
                    adapterList.clear();
                    WorkLogListBean workLogListBean = new Gson().fromJson(result, WorkLogListBean.class);
                    if (workLogListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(workLogListBean.getMsg());
                        mWorkLogAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A success reply with null data is shown as no entries.
                    if (workLogListBean.getData()!=null){
                        adapterList.addAll(workLogListBean.getData());
                        Log.d("111111111", "onSuccess: ---------size = "+adapterList.size());
                    }
                    mWorkLogAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(WorkLogListBean response) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
