/*
 * Shows a month's report list with two tabs. Type 0 fills the list from the response's school-high
 * entries and type 1 from its all-num entries. A date picker sets responseTime, which peopleEvent
 * posts to the server. Each successful response is cached in mPeopleEventBean, so a tab click can
 * refill the list without a new request. The list given to the adapter is cleared and refilled in
 * place and then notifyDataSetChanged is called. The type field must match the highlighted tab,
 * because both the click handler and the response callback read it to pick rows.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ParkReportItem3Adapter;
import com.AlvaTix.rpg.bean.PeopleEventBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParkReportItem3Fragment extends BaseFragment implements View.OnClickListener {

    private TextView mTv_part_item3_time_select;

    private TextView mTv_part_item3_score;

    private TextView mTv_part_item3_time;

    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Selected tab: 0 shows school-high rows and 1 shows all-num rows. Starting at 0 means the
     * first response fills school-high rows.
     */
    int type = 0;

    ParkReportItem3Adapter mParkReportItem3Adapter;


    /**
     * Holds rows of two entry types, hence Object. It is handed to the adapter once and only
     * cleared and refilled after that, never reassigned.
     */
    List<Object> adapterList = new ArrayList<>();

    /**
     * Last successful response. It is null until one arrives, and responses with a non-success
     * code never overwrite it.
     */
    PeopleEventBean mPeopleEventBean;
    private ListView mLv_part_item3;
    /**
     * Month sent to the server, in epoch milliseconds. It starts at the current time; after a pick
     * it holds the first instant of that month in the default time zone.
     */
    private long responseTime;

    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_part_item3_time_select = (TextView) view.findViewById(R.id.tv_part_item3_time_select);
        mTv_part_item3_score = (TextView) view.findViewById(R.id.tv_part_item3_score);
        mTv_part_item3_time = (TextView) view.findViewById(R.id.tv_part_item3_time);
        mLv_part_item3 = (ListView) view.findViewById(R.id.lv_part_item3);
        // The pattern holds only year and month, so the picked day is dropped when parsing.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        mTv_part_item3_time_select.setText(mSimpleDateFormat.format(responseTime));
        // Built before the first request, so the response callback always has an adapter to
        // notify.
        mParkReportItem3Adapter = new ParkReportItem3Adapter(adapterList, type);
        mLv_part_item3.setAdapter(mParkReportItem3Adapter);
        peopleEvent();
        // The picker always opens on the date captured in mCalendar when the view was set up, not
        // on the last picked month.
        mTv_part_item3_time_select.setOnClickListener(v -> new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
            try {
                // Picker months are zero-based, so one is added. Picking the third month gives
                // monthOfYear 2, so "year-3" is parsed to the start of that month.
                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                // Pads single-digit months so the label matches the yyyy-MM text set at start;
                // month 3 shows as year-03.
                if (monthOfYear + 1 < 10) {
                    mTv_part_item3_time_select.setText(year + "-0" + (monthOfYear + 1));
                } else {
                    mTv_part_item3_time_select.setText(year + "-" + (monthOfYear + 1));
                }
                // A new request is sent only after a successful parse. A ParseException just
                // prints the trace and keeps the previous month.
                peopleEvent();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show());
        mTv_part_item3_time.setOnClickListener(this);
        mTv_part_item3_score.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each tab returns early if it is already selected. Otherwise it switches type, restyles
        // both tabs and refills the list from the cached response.
        switch (v.getId()) {
            case R.id.tv_part_item3_score:
                if (type == 0) {
                    return;
                }
                type = 0;
                adapterList.clear();
                mParkReportItem3Adapter.setType(type);
                mTv_part_item3_score.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item3_score.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item3_time.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item3_time.setTextColor(mContext.getResources().getColor(R.color.color_333));
                // Until a successful response is cached, the list stays empty after a switch.
                if (mPeopleEventBean != null) {
                    for (PeopleEventBean.DataEntity.SchoolHighEntity mSchoolHighEntity : mPeopleEventBean.getData().getSchoolHigh()) {
                        adapterList.add(mSchoolHighEntity);
                    }
                }
                mParkReportItem3Adapter.notifyDataSetChanged();
                break;
            case R.id.tv_part_item3_time:
                if (type == 1) {
                    return;
                }
                type = 1;
                adapterList.clear();
                mParkReportItem3Adapter.setType(type);
                mTv_part_item3_time.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item3_time.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item3_score.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item3_score.setTextColor(mContext.getResources().getColor(R.color.color_333));
                if (mPeopleEventBean != null) {
                    for (PeopleEventBean.DataEntity.AllNumEntity mAllNumEntity : mPeopleEventBean.getData().getAllNum()) {
                        adapterList.add(mAllNumEntity);
                    }
                }
                mParkReportItem3Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the loading indicator, then posts responseTime as a decimal string. The callback hides
     * the indicator and parses the JSON with Gson. On the UI thread it either toasts the server
     * message or caches the response and rebuilds the list.
     */
    private void peopleEvent() {
        mContext.showLoading();
        HttpRequster httpRequster  = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PRG_PEOPLE_EVENT, responseTime + "", new HttpCallback<PeopleEventBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String tag, String response) {
                dismiss();
                PeopleEventBean peopleEventBean = new Gson().fromJson(response, PeopleEventBean.class);
                mContext.runOnUiThread(() -> {

                    // A non-success code returns before the cache or list is touched, so the
                    // previous rows stay visible.
                    if (peopleEventBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(peopleEventBean.getMsg());
                        return;

                    }
                    mPeopleEventBean = peopleEventBean;
                    adapterList.clear();
                    // type is read when the response is handled, not when the request was sent, so
                    // a tab switch during loading still gets matching rows.
                    if (type == 0) {
                        mParkReportItem3Adapter.setType(type);
                        for (PeopleEventBean.DataEntity.SchoolHighEntity mSchoolHighEntity : mPeopleEventBean.getData().getSchoolHigh()) {
                            adapterList.add(mSchoolHighEntity);
                        }
                    } else {
                        mParkReportItem3Adapter.setType(type);
                        for (PeopleEventBean.DataEntity.AllNumEntity mAllNumEntity : mPeopleEventBean.getData().getAllNum()) {
                            adapterList.add(mAllNumEntity);
                        }
                    }
                    mParkReportItem3Adapter.notifyDataSetChanged();
                });


            }

            // Hides the loading indicator; onSuccess calls it before parsing.
            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(PeopleEventBean peopleEventBean) {

            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item3;
    }


}
