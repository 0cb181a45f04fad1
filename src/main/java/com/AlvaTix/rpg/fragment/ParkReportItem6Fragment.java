/*
 * Shows a monthly user ranking and reloads it whenever another month is picked. onProcessor binds
 * the views, labels the current month, hands adapterList to the list adapter and sends the first
 * request. The date dialog resets responseTime and the label, then sends the request again.
 * userRanking posts responseTime, and RankingCallback, which holds the fragment, parses the reply
 * and refills adapterList in place on the UI thread before notifying the adapter.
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
import com.AlvaTix.rpg.adapter.ParkReportItem6Adapter;
import com.AlvaTix.rpg.bean.UserRankingBean;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 用户排行
 */
public class ParkReportItem6Fragment extends BaseFragment {

    private TextView mTv_part_item6_time_select;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Time sent as the month to rank: the current instant at first, then midnight on the first day
     * of each picked month.
     */
    private long responseTime;
    private ListView mLv_part_item6;
    ParkReportItem6Adapter mParkReportItem6Adapter;

    List<UserRankingBean.DataEntity> adapterList = new ArrayList<>();

    @Override
    @SuppressLint("ResourceType")
    public void onProcessor(View view, Bundle savedInstanceState) {

        mTv_part_item6_time_select = (TextView) view.findViewById( R.id.tv_part_item6_time_select);
        mLv_part_item6 = (ListView) view.findViewById( R.id.lv_part_item6);

        // One format serves both to label the month and to parse the picked year and month back
        // into a time.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();

        responseTime = System.currentTimeMillis();
        String startTime = mSimpleDateFormat.format(responseTime);
        mTv_part_item6_time_select.setText(startTime);

        mParkReportItem6Adapter = new ParkReportItem6Adapter(mContext,adapterList);
        mLv_part_item6.setAdapter(mParkReportItem6Adapter);

        userRanking();

        mTv_part_item6_time_select.setOnClickListener(v -> {
            // mCalendar is read once at setup and never moved, so the dialog always opens on that
            // day rather than on the month last picked; the day chosen in the dialog is ignored.
            new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, (view1, year, monthOfYear, dayOfMonth) -> {
                try {
                    // Example: the third month gives monthOfYear 2, so the text ends in "-3" and
                    // parses to midnight on the first of that month in the device time zone.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                    // Pads single-digit months so the label keeps the yyyy-MM look, e.g. month 3
                    // is shown as "-03" after the year.
                    if ((monthOfYear+1)<10){
                        mTv_part_item6_time_select.setText(year + "-0" + (monthOfYear + 1));
                    }else {
                        mTv_part_item6_time_select.setText(year + "-" + (monthOfYear + 1));
                    }

                    userRanking();
                } catch (ParseException e) {
                    // On a parse failure only the trace is logged; responseTime, the label and the
                    // list keep their earlier values.
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
        });

    }

    /**
     * 用户排行
     */
    private void userRanking() {
        mContext.showLoading();
        // The request body is only responseTime written as a decimal string.
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.PRG_USER_RANKING, responseTime + "", new RankingCallback(this));
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_part_report_item6;
    }

    static class RankingCallback extends HttpCallback<UserRankingBean> {
        final ParkReportItem6Fragment fragment;

        RankingCallback(ParkReportItem6Fragment parkReportItem6Fragment) {
            this.fragment = parkReportItem6Fragment;
        }

        @Override
        public void onSuccess(AppCompatActivity act, String url, String json) {
            // Loading is dismissed before the JSON is parsed, so it closes even if parsing throws.
            dismiss();
            UserRankingBean userRankingBean = new Gson().fromJson(json, UserRankingBean.class);
            this.fragment.mContext.runOnUiThread(() -> {
                // Old rows are dropped first, so a failed reply leaves the list empty.
                this.fragment.adapterList.clear();
                if (userRankingBean.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(userRankingBean.getMsg());
                } else {
                    this.fragment.adapterList.addAll(userRankingBean.getData());
                }
                this.fragment.mParkReportItem6Adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }

        @Override
        public void onSuccessTrue(UserRankingBean response) {
        }
    }
}
