/*
 * Lets the user pick a month and shows the catering survey results for it. responseTime holds the
 * chosen month in milliseconds and is formatted with "yyyy-MM" both for the label and for the
 * yearMonths field of the CateringSurveyParam posted to SURVEY_LIST. Each reply replaces the
 * contents of adapterList, which the ListView adapter shares, and its suggestions are joined into
 * one text block. The month picker is a DatePickerDialog whose day column hideDay tries to hide,
 * and the top bar's right button opens SurveyEvaluateActivity.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;
import com.AlvaTix.adapter.CateringSurveyAdapter;
import com.AlvaTix.bean.response.CateringSurvey;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.CateringSurveyParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CateringSurveyActivity extends BaseActivity {
    private SimpleDateFormat mSimpleDateFormat;
    private long responseTime;
    /**
     * Shared by reference with mCateringSurveyAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    List<CateringSurvey.DataEntity.ItemListEntity> adapterList = new ArrayList<>();
    CateringSurveyAdapter mCateringSurveyAdapter;
    private Calendar mCalendar;
    private TextView mTv_catering_survey_select;
    private ListView mLv_catering_survey;
    TextView mTv_catering_survey_suggest;


    @Override
    public int setContentView() {
        return R.layout.activity_catering_survey;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Month precision only: the day and time within responseTime are dropped whenever it is
        // formatted.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");

        mLv_catering_survey = findView(R.id.lv_catering_survey);
        mTv_catering_survey_select = findView(R.id.tv_catering_survey_select);
        mTv_catering_survey_suggest = findView(R.id.tv_catering_survey_suggest);

        mCateringSurveyAdapter = new CateringSurveyAdapter(this, adapterList);
        mLv_catering_survey.setAdapter(mCateringSurveyAdapter);

        // Starts at the current time; formatting keeps only its year and month for the first
        // request.
        responseTime = System.currentTimeMillis();
        String date = mSimpleDateFormat.format(responseTime);
        mTv_catering_survey_select.setText(date);
        mTv_catering_survey_select.setOnClickListener((v) -> {
            // Created lazily and only once; the dialog opens at the date this calendar was created
            // with, since a selection updates responseTime, not mCalendar.
            if (mCalendar == null) {
                mCalendar = Calendar.getInstance();
            }
            DatePickerDialog dialog = new DatePickerDialog(CateringSurveyActivity.this, 3, (v1, year, month, dayOfMonth) -> {
                try {
                    // month is zero-based, so picking the third month builds "year-3";
                    // SimpleDateFormat accepts the single digit for MM, and the result is the
                    // first moment of that month in the default time zone.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1)).getTime();
                    mTv_catering_survey_select.setText(year + "-" + (month + 1));
                    getSurveyList();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE));
            DatePicker dp = dialog.getDatePicker();
            dialog.show();

            //只显示月份
            hideDay(dp);
        });

        getSurveyList();
    }

    /**
     * Hides the day column so only year and month can be picked. On API 21 and above it looks up
     * the framework id named "day" and hides that view, doing nothing if the id is 0 or no such
     * view is found. Below API 21 it reflects over the picker class's declared fields named
     * mDaySpinner or mDayPicker. Any exception is printed and swallowed, which leaves the day
     * column visible.
     */
    private void hideDay(DatePicker mDatePicker) {
        try {
            /* 处理android5.0以上的特殊情况 */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int daySpinnerId = Resources.getSystem().getIdentifier("day","id","android");
                if (daySpinnerId != 0) {
                    View daySpinner = mDatePicker.findViewById(daySpinnerId);
                    if (daySpinner != null) {
                        daySpinner.setVisibility(View.GONE);
                    }
                }
            }else{
                // getDeclaredFields sees only fields declared by the runtime class itself, not
                // those of its superclasses.
                Field[] datePickerfFields = mDatePicker.getClass().getDeclaredFields();
                for (Field datePickerField : datePickerfFields) {
                    if ("mDaySpinner".equals(datePickerField.getName())|| "mDayPicker".equals(datePickerField.getName())) {
                        // Needed because these fields are private to the platform class.
                        datePickerField.setAccessible(true);
                        Object dayPicker = new Object();
                        try {
                            dayPicker = datePickerField.get(mDatePicker);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        ((View) dayPicker).setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first search of group's descendants for the first
     * widget.android.com.datepicker.DatePicker in child order, so nested groups are searched
     * before later siblings; returns null for a null group or when no match exists.
     */
    private widget.android.com.datepicker.DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);

                if (child instanceof widget.android.com.datepicker.DatePicker) {
                    return (widget.android.com.datepicker.DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    widget.android.com.datepicker.DatePicker result = findDatePicker((ViewGroup) child);

                    if (result != null)
                        return result;

                }
            }
        }
        return null;
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish);
        // Opens SurveyEvaluateActivity and keeps this screen on the back stack.
        topBarView.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(CateringSurveyActivity.this, SurveyEvaluateActivity.class);
            startActivity(intent);
        });
    }

    private void getSurveyList() {
        showLoading();
        CateringSurveyParam cateringSurveyParam = new CateringSurveyParam();
        // Only year and month are sent: any responseTime within a month yields that month's
        // "yyyy-MM" string.
        cateringSurveyParam.setYearMonths(mSimpleDateFormat.format(responseTime));
        new HttpRequster(CateringSurveyActivity.this, EduApplication.getContext()).post(Constant.URL.SURVEY_LIST, cateringSurveyParam, new HttpCallback<CateringSurvey>() {
            @Override
            public void dismiss() {

            }

            @Override
            public void onSuccessTrue(CateringSurvey returnCode) {

            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String string) {
                runOnUiThread(() -> {
                    // Cleared before the code check, so an error reply leaves the list empty while
                    // the toast shows the message; in that case the suggestion text keeps its
                    // previous value.
                    adapterList.clear();
                    CateringSurvey cateringSurvey = new Gson().fromJson(string, CateringSurvey.class);
                    if (cateringSurvey.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(cateringSurvey.getMsg());
                    } else {
                        if (cateringSurvey.getData() != null && cateringSurvey.getData().getItemList() != null) {
                            adapterList.addAll(cateringSurvey.getData().getItemList());
                        }
                        if (cateringSurvey.getData() != null && cateringSurvey.getData().getSuggests() != null) {
                            String surveys_suggest_result = "";
                            for (CateringSurvey.DataEntity.SuggestEntity surveys_suggest : cateringSurvey.getData().getSuggests()) {
                                if (surveys_suggest != null && !TextUtils.isEmpty(surveys_suggest.getSuggest())) {
                                    // Each non-empty suggestion is followed by a blank line, and
                                    // null entries and empty texts are skipped, so suggestions
                                    // "A", "" and "B" give "A\n\nB\n\n".
                                    surveys_suggest_result += surveys_suggest.getSuggest() + "\n\n";
                                }
                            }
                            mTv_catering_survey_suggest.setText(surveys_suggest_result);
                        } else {
                            mTv_catering_survey_suggest.setText("");
                        }
                    }
                    // Runs for both success and error replies, so the ListView always shows the
                    // cleared or refilled list.
                    mCateringSurveyAdapter.notifyDataSetChanged();
                });
            }
        });
    }
}
