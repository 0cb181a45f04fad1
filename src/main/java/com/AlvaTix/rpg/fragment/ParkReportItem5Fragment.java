/*
 * Shows a month's manager ranking list with two tabs. Type 0 fills the list from the response's
 * open-fen entries and type 1 from its open-num entries. A date picker sets responseTime, which
 * managerRanking posts to the server. The response is cached in mManagerRankingBean, so tab clicks
 * can refill the list without a request. Parsing, caching and list rebuilding all happen in one
 * UI-thread block. Any response, including a non-success one, replaces the cache and clears the
 * list.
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
import com.AlvaTix.rpg.adapter.ParkReportItem5Adapter;
import com.AlvaTix.rpg.bean.ManagerRankingBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ParkReportItem5Fragment extends BaseFragment implements View.OnClickListener {

    private TextView mTv_part_item5_time_select;

    private TextView mTv_part_item5_score;

    private TextView mTv_part_item5_time;

    private ListView mLv_part_item5;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;

    /**
     * Selected tab: 0 shows open-fen rows and 1 shows open-num rows. Starting at 0 means the first
     * response fills open-fen rows.
     */
    int type = 0;

    ParkReportItem5Adapter mParkReportItem5Adapter;

    /**
     * Last parsed response, replaced by every response whatever its code. It is null until the
     * first one is parsed.
     */
    ManagerRankingBean mManagerRankingBean;


    /**
     * Holds rows of two entry types, hence Object. It is given to the adapter once and then only
     * cleared and refilled in place.
     */
    List<Object> adapterList = new ArrayList<>();
    /**
     * Month sent to the server, in epoch milliseconds. It starts at the current time; after a pick
     * it holds the first instant of that month in the default time zone.
     */
    private long responseTime;


    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(View view, Bundle savedInstanceState) {
        mTv_part_item5_time_select = (TextView) view.findViewById(R.id.tv_part_item5_time_select);
        mTv_part_item5_score = (TextView) view.findViewById(R.id.tv_part_item5_score);
        mTv_part_item5_time = (TextView) view.findViewById(R.id.tv_part_item5_time);
        mLv_part_item5 = (ListView) view.findViewById(R.id.lv_part_item5);
        // The pattern holds only year and month, so the picked day is dropped when parsing.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        mTv_part_item5_time_select.setText(mSimpleDateFormat.format(responseTime));
        mParkReportItem5Adapter = new ParkReportItem5Adapter(adapterList, type);
        mLv_part_item5.setAdapter(mParkReportItem5Adapter);
        managerRanking();

        // The picker always opens on the date captured in mCalendar during setup, not on the last
        // picked month.
        mTv_part_item5_time_select.setOnClickListener(v -> new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
            try {
                // Picker months are zero-based, so one is added. monthOfYear 11 becomes 12 and
                // "year-12" parses to the start of the last month.
                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                // Pads single-digit months to two digits so the label matches the yyyy-MM text
                // shown at start.
                if (monthOfYear + 1 < 10) {
                    mTv_part_item5_time_select.setText(year + "-0" + (monthOfYear + 1));
                } else {
                    mTv_part_item5_time_select.setText(year + "-" + (monthOfYear + 1));
                }
                // A request is sent only after a successful parse. A ParseException just prints
                // the trace and keeps the previous month.
                managerRanking();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show());
        mTv_part_item5_score.setOnClickListener(this);
        mTv_part_item5_time.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Each tab returns early if it is already selected. Otherwise it sets type, tells the
        // adapter, restyles both tabs and refills from the cache.
        switch (v.getId()) {
            case R.id.tv_part_item5_score:
                if (type == 0) {
                    return;
                }
                type = 0;
                adapterList.clear();
                mParkReportItem5Adapter.setType(type);
                mTv_part_item5_score.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item5_score.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item5_time.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item5_time.setTextColor(mContext.getResources().getColor(R.color.color_333));
                // Before the first response the list stays empty after a switch.
                if (mManagerRankingBean != null) {
                    for (ManagerRankingBean.DataEntity.OpenFenEntity mayOpenFenEntity : mManagerRankingBean.getData().getOpenFen()) {
                        adapterList.add(mayOpenFenEntity);
                    }
                }
                mParkReportItem5Adapter.notifyDataSetChanged();
                break;
            case R.id.tv_part_item5_time:
                if (type == 1) {
                    return;
                }
                type = 1;
                adapterList.clear();

                mParkReportItem5Adapter.setType(type);
                mTv_part_item5_time.setBackground(mContext.getDrawable(R.drawable.sore_green_9));
                mTv_part_item5_time.setTextColor(mContext.getResources().getColor(R.color.white));
                mTv_part_item5_score.setBackground(mContext.getDrawable(R.drawable.sore_white_line_nine));
                mTv_part_item5_score.setTextColor(mContext.getResources().getColor(R.color.color_333));
                if (mManagerRankingBean != null) {
                    for (ManagerRankingBean.DataEntity.OpenNumEntity mayOpenNumEntity : mManagerRankingBean.getData().getOpenNum()) {
                        adapterList.add(mayOpenNumEntity);
                    }
                }

                mParkReportItem5Adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the loading indicator and posts responseTime as a decimal string to the ranking URL.
     * The callback hides the indicator, then does all parsing and list work on the UI thread.
     */
    private void managerRanking() {
        mContext.showLoading();
        HttpRequster httpRequster  = new HttpRequster(mContext, EduApplication.getContext());
        httpRequster.post(Constant.URL.PRG_MANAGER_RANKING, responseTime + "", new HttpCallback<ManagerRankingBean>() {
            @Override
            public void onSuccess(AppCompatActivity context, String tag, String response) {
                dismiss();
                mContext.runOnUiThread(() -> {
                    // Cleared before the code check, so a non-success code leaves the list empty
                    // and only shows a toast.
                    adapterList.clear();
                    mManagerRankingBean = null;
                    mManagerRankingBean = new Gson().fromJson(response, ManagerRankingBean.class);
                    if (mManagerRankingBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(mManagerRankingBean.getMsg());
                    } else if (type == 0) {
                        for (ManagerRankingBean.DataEntity.OpenFenEntity mayOpenFenEntity : mManagerRankingBean.getData().getOpenFen()) {
                            adapterList.add(mayOpenFenEntity);
                        }
                    } else {
                        for (ManagerRankingBean.DataEntity.OpenNumEntity mayOpenNumEntity : mManagerRankingBean.getData().getOpenNum()) {
                            adapterList.add(mayOpenNumEntity);
                        }
                    }
                    mParkReportItem5Adapter.notifyDataSetChanged();
                });


            }

            // Hides the loading indicator; onSuccess calls it before the UI-thread work is posted.
            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }

            @Override
            public void onSuccessTrue(ManagerRankingBean managerRankingBean) {

            }


        });

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item5;
    }

}
