/*
 * Lists score records for one month, optionally for one user, and lets a revocable record be
 * withdrawn. onProcessor requires the host activity to be ScoreRecordActivity, labels the current
 * month and loads the records. The month row opens a date dialog that resets responseTime and
 * reloads. openRecord posts the user id and time, and RecordsCallback refills data, the list given
 * to the adapter. Tapping a record marked revocable asks for confirmation, revoke posts its id,
 * and RevokeCallback reloads through openRecord on success.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.dialog.RankingRevokeDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.adapter.RpgScoreAdapter;
import com.AlvaTix.rpg.bean.OpenReordBean;
import com.AlvaTix.rpg.bean.UserPKParam;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScoreFragment extends BaseFragment implements View.OnClickListener {

    private RelativeLayout mRl_score_record_time;
    private TextView mTv_score_record_time;
    private ListView mLv_rpg_score;
    RpgScoreAdapter mRpgScoreAdapter;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Month sent with the record query: the current instant at first, then midnight on the first
     * day of each picked month.
     */
    private long responseTime;
    /**
     * Given to the adapter and refilled in place by RecordsCallback; rows are read from it by
     * position on tap.
     */
    List<OpenReordBean.DataEntity> data = new ArrayList<>();
    private ScoreRecordActivity mActivity;

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {

        // The cast throws ClassCastException if the host is not a ScoreRecordActivity; that
        // activity's user id narrows the query.
        mActivity = (ScoreRecordActivity) getActivity();

        mRl_score_record_time = (RelativeLayout) findView(view, R.id.rl_score_record_time);
        mTv_score_record_time = (TextView) findView(view, R.id.tv_score_record_time);
        mLv_rpg_score = (ListView) findView(view, R.id.lv_rpg_score);

        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();

        responseTime = System.currentTimeMillis();
        String startTime = mSimpleDateFormat.format(responseTime);
        mTv_score_record_time.setText(startTime);

        mRl_score_record_time.setOnClickListener(this);

        mRpgScoreAdapter = new RpgScoreAdapter(data);
        mLv_rpg_score.setAdapter(mRpgScoreAdapter);
        openRecord();

        mLv_rpg_score.setOnItemClickListener((parent, view1, position, id) -> {
            // 撤销点击
            if (data.get(position).getRecall() == 1){
                // Reached only for records whose recall is 1; taps on any other row do nothing.
                RankingRevokeDialog rankingRevokeDialog = new RankingRevokeDialog(mContext);
                rankingRevokeDialog.setCanceledOnTouchOutside(false);
                rankingRevokeDialog.show();
                rankingRevokeDialog.setRankingRevokeClickListener(() -> {
                    rankingRevokeDialog.dismiss();
                    // The id is read from data when the dialog is confirmed, so it is the record
                    // at that position at that moment.
                    revoke(data.get(position).getId());
                });
            }
        });
    }

    /**
     * 撤销
     */
    private void revoke(int id) {
        mContext.showLoading();
        // The body is only the record id written as a decimal string.
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.PRG_RANKING_REVOKE, id + "", new RevokeCallback(this));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
// 开分记录
        if (v.getId() == R.id.rl_score_record_time) {
            // The dialog opens on the day mCalendar held at setup, as that calendar is never
            // moved; only the year and month of the choice count.
            new DatePickerDialog(mContext, DatePickerDialog.THEME_HOLO_LIGHT, (view, year, monthOfYear, dayOfMonth) -> {
                try {
                    // Example: the seventh month gives monthOfYear 6, so the text ends in "-7" and
                    // parses to midnight on the first of that month in the device time zone.
                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                    if ((monthOfYear+1)<10){
                        mTv_score_record_time.setText(year + "-0" + (monthOfYear + 1));
                    }else {
                        mTv_score_record_time.setText(year + "-" + (monthOfYear + 1));
                    }

                    openRecord();
                } catch (ParseException e) {
                    // A parse failure only logs the trace; the old time, label and records stay.
                    e.printStackTrace();
                }
            }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DATE)).show();
        }
    }

    /**
     * 开分记录
     */
    final void openRecord() {
        // Also called by RevokeCallback after a successful revoke, so it always queries with the
        // month currently chosen.
        mContext.showLoading();

        UserPKParam userPKParam = new UserPKParam();
        // A user id of 0 counts as none, so setUserId is skipped and the parameter keeps its
        // default.
        if (mActivity.getUserId() != 0){
            userPKParam.setUserId(mActivity.getUserId());
        }
        userPKParam.setTimes(responseTime);


        // The parameter object is passed as is, unlike the other requests here, which send plain
        // strings.
        new HttpRequster(mContext, EduApplication.getContext())
                .post(Constant.URL.PRG_OPEN_RECORD, userPKParam, new RecordsCallback(this));

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_rpg_score;
    }

    static class RevokeCallback extends HttpCallback<BasicBean> {
        final ScoreFragment fragment;

        RevokeCallback(ScoreFragment scoreFragment) {
            this.fragment = scoreFragment;
        }

        @Override
        public void onSuccess(AppCompatActivity act, String url, String json) {
            dismiss();
            // A success reloads the records through openRecord; otherwise they stay as shown.
            this.fragment.mContext.runOnUiThread(() -> {
                BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
                if (basicBean.getCode() == Constant.SUCCESS_CODE) {
                    ToastUtils.toastShort(basicBean.getMsg());
                    this.fragment.openRecord();
                    return;
                }
                ToastUtils.toastShort(basicBean.getMsg());
            });
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }

        @Override
        public void onSuccessTrue(BasicBean response) {
        }
    }

    static class RecordsCallback extends HttpCallback<OpenReordBean> {
        final ScoreFragment fragment;

        RecordsCallback(ScoreFragment scoreFragment) {
            this.fragment = scoreFragment;
        }

        @Override
        public void onSuccess(AppCompatActivity act, String url, String json) {
            // Loading is closed first; parsing then happens on the UI thread after the old rows
            // are cleared.
            dismiss();
            // Cleared and refilled on the UI thread.
            this.fragment.mContext.runOnUiThread(() -> {
                this.fragment.data.clear();
                OpenReordBean openReordBean = new Gson().fromJson(json, OpenReordBean.class);
                if (openReordBean.getCode() == Constant.SUCCESS_CODE) {
                    // A success code with null data leaves the list empty instead of failing.
                    if (openReordBean.getData() != null) {
                        this.fragment.data.addAll(openReordBean.getData());
                    }
                } else {
                    ToastUtils.toastShort(openReordBean.getMsg());
                }
                this.fragment.mRpgScoreAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public void dismiss() {
            this.fragment.mContext.dismissLoading();
        }

        @Override
        public void onSuccessTrue(OpenReordBean response) {
        }
    }
}
