/*
 * Shows a month's report list with two tabs. Type 2 fills the list from the response's me-high
 * entries and type 1 from its all-num entries. A date picker sets responseTime, which peopleEvent
 * posts to the server. The parsed response is kept in mPeopleEventBean, so tab clicks can refill
 * the list without a request. Every response is stored, whatever its code, and the list is cleared
 * before the code is checked, so a non-success response leaves it empty. The type field tracks the
 * highlighted tab and decides which rows each response fills.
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
import com.AlvaTix.rpg.adapter.ParkReportItem4Adapter;
import com.AlvaTix.rpg.bean.PeopleEventBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParkReportItem4Fragment extends BaseFragment implements View.OnClickListener {

    private TextView mTv_part_item4_time_select;

    private TextView mTv_part_item4_score;

    private TextView mTv_part_item4_time;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Selected tab: 2 shows me-high rows and 1 shows all-num rows. Starting at 2 means the first
     * response fills me-high rows; the value 0 is never assigned here.
     */
    int type = 2;

    ParkReportItem4Adapter mParkReportItem4Adapter;


    /**
     * Holds rows of two entry types, hence Object. It is given to the adapter once and then only
     * cleared and refilled in place.
     */
    List<Object> adapterList = new ArrayList<>();

    /**
     * Last parsed response, stored even when its code is not the success code.
     */
    PeopleEventBean mPeopleEventBean;
    private ListView mLv_part_item4;
    /**
     * Month sent to the server, in epoch milliseconds. It starts at the current time; after a pick
     * it holds the first instant of that month in the default time zone.
     */
    private long responseTime;


    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_part_item4_time_select = (TextView) view.findViewById(R.id.tv_part_item4_time_select);
        mTv_part_item4_score = (TextView) view.findViewById(R.id.tv_part_item4_score);
        mTv_part_item4_time = (TextView) view.findViewById(R.id.tv_part_item4_time);
        mLv_part_item4 = (ListView) view.findViewById(R.id.lv_part_item4);
        // The pattern holds only year and month, so the picked day is dropped when parsing.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        mTv_part_item4_time_select.setText(mSimpleDateFormat.format(responseTime));
        mParkReportItem4Adapter = new ParkReportItem4Adapter(adapterList, type);
        mLv_part_item4.setAdapter(mParkReportItem4Adapter);
        peopleEvent();
        // The picker always opens on the date captured in mCalendar during setup, not on the last
        // picked month.
        mTv_part_item4_time_select.setOnClickListener(v -> new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
            try {
                // Picker months are zero-based, so one is added. monthOfYear 0 becomes 1 and
                // "year-1" parses to that month's first instant.
                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                // Pads single-digit months to two digits so the label matches the yyyy-MM text
                // shown at start.
                if (monthOfYear + 1 < 10) {
                    mTv_part_item4_time_select.setText(year + "-0" + (monthOfYear + 1));
                } else {
                    mTv_part_item4_time_select.setText(year + "-" + (monthOfYear + 1));
                }
                // A request is sent only after a successful parse. A ParseException just prints
                // the trace and keeps the previous month.
                peopleEvent();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show());
        mTv_part_item4_time.setOnClickListener(this);
        mTv_part_item4_score.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each tab returns early if it is already selected. Otherwise it sets type, tells the
        // adapter and restyles both tabs before refilling.
        switch (v.getId()) {
            case R.id.tv_part_item4_score:
                if (type == 2) {
                    return;
                }
                type = 2;
                adapterList.clear();
                mParkReportItem4Adapter.setType(type);
                mTv_part_item4_score.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item4_score.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item4_time.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item4_time.setTextColor(mContext.getResources().getColor(R.color.color_333));
                // Switching tabs reuses the last response without a new request. Before any
                // response arrives, or after an error response, the list stays empty.
                if (mPeopleEventBean != null && mPeopleEventBean.getData() != null) {
                    for (PeopleEventBean.DataEntity.MeHighEntity mayAllNumEntity : mPeopleEventBean.getData().getMeHigh()) {
                        adapterList.add(mayAllNumEntity);
                    }
                }
                mParkReportItem4Adapter.notifyDataSetChanged();
                break;
            case R.id.tv_part_item4_time:
                if (type == 1) {
                    return;
                }
                type = 1;
                adapterList.clear();
                mParkReportItem4Adapter.setType(type);
                mTv_part_item4_time.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item4_time.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item4_score.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item4_score.setTextColor(mContext.getResources().getColor(R.color.color_333));
                // getData is checked too because the cache may hold a non-success response.
                if (mPeopleEventBean != null && mPeopleEventBean.getData() != null) {
                    for (PeopleEventBean.DataEntity.AllNumEntity mAllNumEntity : mPeopleEventBean.getData().getAllNum()) {
                        adapterList.add(mAllNumEntity);
                    }
                }
                mParkReportItem4Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the loading indicator and posts responseTime as a decimal string. The callback parses
     * the JSON with Gson and rebuilds the list on the UI thread.
     */
    private void peopleEvent() {
        mContext.showLoading();
        HttpRequster httpRequster  = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PRG_PEOPLE_EVENT, responseTime + "", new HttpCallback<PeopleEventBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String tag, String response) {
                dismiss();
                // Parsed on the callback's thread and assigned before the code check, so a
                // non-success response also replaces the cache.
                mPeopleEventBean = new Gson().fromJson(response, PeopleEventBean.class);
                mContext.runOnUiThread(() -> {
                    // Cleared before the code check, so a non-success code empties the list and
                    // only a toast is shown.
                    adapterList.clear();
                    if (mPeopleEventBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mPeopleEventBean.getMsg());
                    } else if (type == 2) {
                        for (PeopleEventBean.DataEntity.MeHighEntity mayAllNumEntity : mPeopleEventBean.getData().getMeHigh()) {
                            adapterList.add(mayAllNumEntity);
                        }
                    } else {
                        for (PeopleEventBean.DataEntity.AllNumEntity mAllNumEntity : mPeopleEventBean.getData().getAllNum()) {
                            adapterList.add(mAllNumEntity);
                        }
                    }
                    mParkReportItem4Adapter.notifyDataSetChanged();
                });


            }

            @Override
            public void dismiss() {

            }

            @Override
            public void onSuccessTrue(PeopleEventBean peopleEventBean) {

            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item4;
    }


}
