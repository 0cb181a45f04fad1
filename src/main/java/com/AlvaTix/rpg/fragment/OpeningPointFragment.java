/*
 * Shows the point-opening records for one month in a ListView and lets the user revoke a record.
 * onProcessor sets the month to the current time and calls openRecord. openRecord posts the time,
 * plus the host activity's user id as creator when that id is non-zero, then replaces the shown
 * list with the response. Picking a month in the date dialog sets responseTime and calls
 * openRecord again. Tapping a record whose recall flag is 1 asks for confirmation and then calls
 * revoke, which reloads the list through openRecord when the code is SUCCESS_CODE.
 */
package com.AlvaTix.rpg.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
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

public class OpeningPointFragment extends BaseFragment implements View.OnClickListener {

    private ListView mLv_open_point;
    private RelativeLayout mRl_open_point_time;
    private TextView mTv_open_point_time;

    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    /**
     * Milliseconds sent as times to PRG_OPEN_RECORD. It holds the current time until a month is
     * picked, then local midnight on the first day of the picked month.
     */
    private long responseTime;
    private ScoreRecordActivity mActivity;

    RpgScoreAdapter mRpgScoreAdapter;

    /**
     * Backing list handed to mRpgScoreAdapter. openRecord clears and refills this same object in
     * place rather than assigning a new list.
     */
    List<OpenReordBean.DataEntity> data = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_rpg_open_point;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
        // The cast makes ScoreRecordActivity the required host; any other activity throws
        // ClassCastException here. openRecord later reads the user id from it.
        mActivity = (ScoreRecordActivity) getActivity();
        mRl_open_point_time = findView(view, R.id.rl_open_point_time);
        mTv_open_point_time = findView(view, R.id.tv_open_point_time);
        mLv_open_point = findView(view, R.id.lv_open_point);


        // One formatter both shows the month on screen and parses the picked month back into
        // responseTime, so both use the yyyy-MM pattern.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
        mCalendar = Calendar.getInstance();
        responseTime = System.currentTimeMillis();
        String format = mSimpleDateFormat.format(responseTime);
        mTv_open_point_time.setText(format);

        mRl_open_point_time.setOnClickListener(this);


        mRpgScoreAdapter = new RpgScoreAdapter(data);
        mLv_open_point.setAdapter(mRpgScoreAdapter);

        openRecord();


        // revocable records ask for confirmation before being revoked
        mLv_open_point.setOnItemClickListener((parent, view1, position, id) -> {

            // Only a recall value of 1 opens the confirmation dialog; records with any other value
            // ignore the tap.
            int recall = data.get(position).getRecall();
            if (recall == 1) {
                RankingRevokeDialog rankingRevokeDialog = new RankingRevokeDialog(mContext);
                rankingRevokeDialog.setCanceledOnTouchOutside(false);
                rankingRevokeDialog.show();
                rankingRevokeDialog.setRankingRevokeClickListener(() -> {
                    rankingRevokeDialog.dismiss();

                    revoke(data.get(position).getId());

                });
            }
        });



    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_open_point_time:
                // The dialog always opens at the date mCalendar took in onProcessor, not at the
                // last month picked, because mCalendar is never updated.
                DatePickerDialog mDatePickerDialog = new DatePickerDialog(mContext,
                        DatePickerDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                try {
                                    // monthOfYear is zero-based, so it is incremented before
                                    // parsing, and the day chosen in the dialog is dropped. For
                                    // example, month index 8 is parsed as month 9 and shown padded
                                    // as year-09. The parse itself accepts the unpadded form.
                                    responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1)).getTime();
                                    if ((monthOfYear + 1) < 10) {
                                        mTv_open_point_time.setText(year + "-0" + (monthOfYear + 1));
                                    } else {
                                        mTv_open_point_time.setText(year + "-" + (monthOfYear + 1));
                                    }
                                    openRecord();
                                } catch (ParseException e) {
                                    // A ParseException leaves responseTime, the label and the list
                                    // unchanged.
                                    e.printStackTrace();
                                }

                            }
                        },
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePickerDialog.show();
                break;
            default:
                break;

        }
    }


    final void openRecord() {

        mContext.showLoading();

        HttpRequster requester = new HttpRequster(mContext, EduApplication.getContext());

        UserPKParam param = new UserPKParam();
        // A user id of 0 leaves createId unset, so only times is set on the param.
        if (mActivity.getUserId() != 0) {
            param.setCreateId(mActivity.getUserId());
        }

        param.setTimes(responseTime);

        requester.post(Constant.URL.PRG_OPEN_RECORD, param, new HttpCallback<OpenReordBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                // dismiss is called directly, so the loading indicator closes before the list is
                // rebuilt on the UI thread.
                dismiss();
                mContext.runOnUiThread(() -> {
                    // The list is emptied on every response, including error codes. The adapter is
                    // notified afterwards either way.
                    data.clear();
                    OpenReordBean bean = new Gson().fromJson(result, OpenReordBean.class);
                    switch (bean.getCode()) {
                        case Constant.SUCCESS_CODE:
                            if (bean.getData()!=null) {
                                data.addAll(bean.getData());
                            }

                            break;
                        default:
                            ToastUtils.toastShort(bean.getMsg());
                            break;
                    }
                    mRpgScoreAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onSuccessTrue(OpenReordBean data) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }


    private void revoke(int id) {
        mContext.showLoading();

        HttpRequster requester = new HttpRequster(mContext, EduApplication.getContext());

        // The record id is passed to post as its decimal string.
        requester.post(Constant.URL.PRG_RANKING_REVOKE, id + "", new HttpCallback<BasicBean>() {

            @Override
            public void onSuccess(AppCompatActivity context, String url, String result) {
                dismiss();
                // Only the success code reloads the list through openRecord; with any other code
                // it stays as shown.
                mContext.runOnUiThread(() -> {
                    BasicBean bean = new Gson().fromJson(result, BasicBean.class);
                    switch (bean.getCode()) {
                        case Constant.SUCCESS_CODE:
                            ToastUtils.toastShort(bean.getMsg());
                            openRecord();
                            break;
                        default:
                            ToastUtils.toastShort(bean.getMsg());
                            break;
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean data) {

            }

            @Override
            public void dismiss() {
                mContext.dismissLoading();
            }
        });
    }
}
