/*
 * Shows the morning-check records for one class on one day, with both chosen by the user.
 * onProcessor starts loading the class list, then sets up the adapter, the date format and today's
 * date. When the class list arrives it fills mData and mTypeList, labels the class at mClassNum
 * and fetches its records. Picking a class in TypeSelectorDialog or a day in DatePickerDialog
 * updates mClassNum or responseTime and fetches again. getSolicitudeList sends the class id and
 * the time in milliseconds, then refills adapterList, the list the adapter shows.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.MorningCheckAdapter;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.bean.response.MorningCheckList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.BabyRecheckList;
import com.AlvaTix.utils.DatePickerDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 晨检
 */
public class MorningCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Classes from the server, in the same order as mTypeList; null until the class list loads,
     * and getSolicitudeList returns early while it is null.
     */
    List<ClassList.DataEntity> mData;
    List<String> mTypeList;
    /**
     * Index into mData of the selected class, starting at the first class.
     */
    int mClassNum = 0;
    /**
     * The list the adapter displays; it is cleared and refilled in place, so the adapter built in
     * onProcessor always sees the same list object.
     */
    List<MorningCheckList.DataEntity> adapterList = new ArrayList<>();
    MorningCheckAdapter mMorningCheckAdapter;
    TextView mTv_morning_check_class_select;
    /**
     * Day to fetch, in epoch milliseconds: first the current moment, then after a picker choice
     * midnight of the chosen day in the default time zone, as parsed by the yyyy-MM-dd format.
     */
    private long responseTime;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    private TextView mtv_morning_check_time_selecte;

    @Override
    public int setContentView() {
        return R.layout.activity_morning_check;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mMorningCheckAdapter = new MorningCheckAdapter(this, adapterList);
        getClassList();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        mTv_morning_check_class_select = (TextView) findView(R.id.tv_morning_check_class_select);
        mtv_morning_check_time_selecte = (TextView) findView(R.id.tv_morning_check_time_select);
        ((ListView) findView(R.id.lv_morning_check)).setAdapter(mMorningCheckAdapter);
        // Shows today as yyyy-MM-dd followed by the weekday text from
        // DatePickerDialogUtils.dateToWeek.
        mtv_morning_check_time_selecte.setText(mSimpleDateFormat.format(responseTime) + " " + DatePickerDialogUtils.dateToWeek(mSimpleDateFormat.format(responseTime), mCalendar));
        mTv_morning_check_class_select.setOnClickListener(this);
        mtv_morning_check_time_selecte.setOnClickListener(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_morning_check_class_select:
                // 选择班级
                TypeSelectorDialog mTypeSelectorDialog = new TypeSelectorDialog(this, mTypeList, mClassNum);
                mTypeSelectorDialog.setCanceledOnTouchOutside(false);
                mTypeSelectorDialog.show();
                mTypeSelectorDialog.setDialogTypeSelectorListener(num -> {
                    mTv_morning_check_class_select.setText(mData.get(num).getScName());
                    mTypeSelectorDialog.dismiss();
                    // The index is stored before getSolicitudeList because that method reads
                    // mClassNum to choose the class id.
                    mClassNum = num;
                    getSolicitudeList();
                });
                break;
            case R.id.tv_morning_check_time_select:
                // The dialog opens on the year, month and day held by mCalendar.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        // The picker counts months from 0, so 1 is added, e.g. month 0 becomes 1;
                        // yyyy-MM-dd parsing also accepts single-digit months and days.
                        responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                        mtv_morning_check_time_selecte.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + DatePickerDialogUtils.dateToWeek(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, mCalendar));
                        getSolicitudeList();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    private void getClassList() {
        showLoading();
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        requester.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String response) {
                ClassList classList = new Gson().fromJson(response, ClassList.class);
                adapterList.clear();
                dismiss();
                runOnUiThread(() -> {
                    // On a failure code the server message is toasted and mData keeps its previous
                    // value.
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        mData = classList.getData();
                        mTypeList = new ArrayList<>();
                        for (ClassList.DataEntity dataEntity : mData) {
                            mTypeList.add(dataEntity.getScName());
                        }
                        // mClassNum is 0 on first load, so the first class is labelled and
                        // fetched.
                        mTv_morning_check_class_select.setText(mData.get(mClassNum).getScName());
                        getSolicitudeList();
                    }
                });
            }

            @Override
            public void onSuccessTrue(ClassList classList) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 获取晨检列表
     */
    final void getSolicitudeList() {
        // Returns when the class list has not loaded, since the class id comes from mData.
        if (mData == null) {
            return;
        }
        showLoading();
        BabyRecheckList param = new BabyRecheckList();
        // The request carries the selected day in milliseconds and the id of the class at
        // mClassNum.
        param.setCreateTime(responseTime);
        param.setSchoolClassId(mData.get(mClassNum).getId());
        HttpRequster requester = new HttpRequster(this, EduApplication.getContext());
        requester.post(Constant.URL.BABY_RECHECK_GET, param, new HttpCallback<MorningCheckList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String response) {
                dismiss();
                MorningCheckList morningCheckList = new Gson().fromJson(response, MorningCheckList.class);
                runOnUiThread(() -> {
                    // Cleared before the code check, so a failed or empty reply shows an empty
                    // list rather than the previous class or day.
                    adapterList.clear();
                    if (morningCheckList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(morningCheckList.getMsg());
                    } else if (morningCheckList.getData() != null) {
                        adapterList.addAll(morningCheckList.getData());
                    }
                    // Runs in every branch so the list view matches the cleared or refilled list.
                    mMorningCheckAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(MorningCheckList morningCheckList) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
