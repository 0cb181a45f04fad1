/*
 * Lists pre-class checks for one chosen day. responseTime holds that day in milliseconds, and the
 * label shows it as "yyyy-MM-dd" followed by the text from DatePickerDialogUtils.dateToWeek.
 * getPreClassCheck posts responseTime with "1" in a PreClassCheckParam to CHECK_PRECLASS_LIST and
 * replaces the contents of adapterList, shared with ClassCheckAdapter, on the UI thread. Clicking
 * the date label opens a DatePickerDialog whose selection updates responseTime and the label, then
 * reloads the list.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.InputClassCheckActivity;
import com.AlvaTix.adapter.ClassCheckAdapter;
import com.AlvaTix.bean.response.ClassCheckList;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PreClassCheckParam;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ClassCheckActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_class_check_time_select;
    private ListView mLv_class_check;
    ClassCheckAdapter mClassCheckAdapter;
    List<ClassCheckList.DataEntity> adapterList = new ArrayList<>();
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Starts at the current moment; after a pick it becomes midnight of the picked day in the
     * default time zone.
     */
    private long responseTime;
    private Calendar mCalendar;

    @Override
    public int setContentView() {
        return R.layout.activity_class_check;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        initView();
    }

    private void initView() {
        // Must exist before the label is built, since dateToWeek receives this calendar.
        mCalendar = Calendar.getInstance();
        tv_class_check_time_select = (TextView) findView(R.id.tv_class_check_time_select);
        mLv_class_check = (ListView) findView(R.id.lv_class_check);
        tv_class_check_time_select.setOnClickListener(this);
        responseTime = System.currentTimeMillis();
        String date = mSimpleDateFormat.format(responseTime);
        tv_class_check_time_select.setText(date + " " + DatePickerDialogUtils.dateToWeek(date, mCalendar));
        mClassCheckAdapter = new ClassCheckAdapter(this, adapterList);
        mLv_class_check.setAdapter(mClassCheckAdapter);
        getPreClassCheck();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish); //实现返回事件
        topBarView.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(ClassCheckActivity.this, InputClassCheckActivity.class);
            startActivity(intent);
            // Finishes this screen after starting the input screen, so pressing back there does
            // not return to this list.
            ClassCheckActivity.this.finish();
        });
    }

    private void getPreClassCheck() {
        showLoading();
        PreClassCheckParam mPreClassCheckParam = new PreClassCheckParam(responseTime, "1");
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.CHECK_PRECLASS_LIST, mPreClassCheckParam, new HttpCallback<ClassCheckList>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String string) {
                // dismiss() calls dismissLoading, which ends the indicator from showLoading before
                // the reply is parsed.
                dismiss();
                ClassCheckList mClassCheckList = new Gson().fromJson(string, ClassCheckList.class);
                // Logs the raw reply string through Logger as JSON.
                Logger.json(string);
                // The list is cleared on the UI thread before the code is checked; on an error
                // code the adapter is notified too, so the list shows empty.
                runOnUiThread(() -> {
                    adapterList.clear();
                    if (mClassCheckList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mClassCheckList.getMsg());
                        mClassCheckAdapter.notifyDataSetChanged();
                    } else {
                        if (mClassCheckList.getData() != null) {
                            adapterList.addAll(mClassCheckList.getData());
                        }
                        mClassCheckAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(ClassCheckList classCheckList) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the date label is registered with this listener; any other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.tv_class_check_time_select:
                showTimeDialog();
                break;
        }
    }

    @SuppressLint("ResourceType")
    private void showTimeDialog() {
        // initView already sets mCalendar, so this branch matters only if showTimeDialog runs
        // before initView.
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        DatePickerDialog dialog = new DatePickerDialog(this, 3, (v1, year, month, dayOfMonth) -> {
            try {
                // month is zero-based, so picking the ninth day of the third month builds
                // "year-3-9", which "yyyy-MM-dd" parses to midnight of that day.
                responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();
                // The label is rebuilt from the picked parts without zero padding, so it can read
                // "year-3-9", while the first label, made by format, is padded as "03-09".
                tv_class_check_time_select.setText(year + "-" + (month + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (month + 1) + "-" + dayOfMonth, mCalendar));
                getPreClassCheck();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
        dialog.show();
    }
}
