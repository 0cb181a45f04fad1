/*
 * Records an injury for one child, identified by the id, name and sex extras of the starting
 * intent. A date picker opens a time picker, and together they fill the time label; three text
 * fields take the reason, degree and handling result. On commit the four values are checked in
 * order, packed into an AddInJuredParam with the time turned into epoch milliseconds, and posted.
 * The server's reply code decides whether the screen only shows the message or also closes.
 */
package com.AlvaTix.activity.sudent;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddInJuredParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 受伤关注
 */
public class InjuryConcernActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_injury_concern_name;
    private RelativeLayout mRl_injury_concern_time;
    private TextView mTv_injury_concern_time;
    private EditText mEt_injury_concern_reason;
    private EditText mEt_injury_concern_degree;
    private EditText mEt_injury_concern_result;
    private TextView mTv_injury_concern_commit;

    /**
     * Taken once in onProcessor and used only to preset the date picker to the day the screen was
     * opened.
     */
    private Calendar mCalendar;
    private String mId;
    private String mName;
    private String mSex;

    @Override
    public int setContentView() {
        return R.layout.activity_injury_concern;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();
        mCalendar = Calendar.getInstance();

        mTv_injury_concern_name = findView(R.id.tv_injury_concern_name);
        mRl_injury_concern_time = findView(R.id.rl_injury_concern_time);
        mTv_injury_concern_time = findView(R.id.tv_injury_concern_time);
        mEt_injury_concern_reason = findView(R.id.et_injury_concern_reason);
        mEt_injury_concern_degree = findView(R.id.et_injury_concern_degree);
        mEt_injury_concern_result = findView(R.id.et_injury_concern_result);
        mTv_injury_concern_commit = findView(R.id.tv_injury_concern_commit);

        mRl_injury_concern_time.setOnClickListener(this);
        mTv_injury_concern_commit.setOnClickListener(this);

        // All three extras are read as strings; id and sex are parsed to integers only when the
        // form is committed.
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        mSex = getIntent().getStringExtra("sex");

        mTv_injury_concern_name.setText(mName);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_injury_concern_time:
                // A one-element array lets the date callback store the date part, because a lambda
                // cannot reassign a captured local. The time callback reads it later to build the
                // full label.
                final String[] timeType = {""};
                final InjuryConcernActivity activity = this;
                // The picker's month is zero-based, hence the +1 on the next line. Month and day
                // are not zero-padded, so a picked month index of 2 and day 5 are written as
                // "-3-5".
                DatePickerDialog datePickerDialog = new DatePickerDialog(InjuryConcernActivity.this, AlertDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
                    try {
                        timeType[0] = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // The time picker opens only after a date has been set, always starts at
                        // 00:00 and uses the 24-hour clock.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, AlertDialog.THEME_HOLO_LIGHT, (view1, hourOfDay, minute) -> {
                            // Hour and minute are padded to two digits, so 9 and 5 become "09:05",
                            // and the label ends up like "<year>-3-5 09:05".
                            String hour = hourOfDay < 10 ? "0" + hourOfDay + ":" : hourOfDay + ":";
                            String minute1 = minute < 10 ? "0" + minute : "" + minute;

                            mTv_injury_concern_time.setText(timeType[0] + " " + hour + minute1);
                        }, 0, 0, true);
                        timePickerDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.tv_injury_concern_commit:
                // The label is only written once a time has been picked; if the time dialog is
                // dismissed, the label keeps its previous text.
                String time = mTv_injury_concern_time.getText().toString();
                // The checks run in the order time, reason, degree, result and stop at the first
                // empty field, so only one toast shows at a time. Text made only of spaces passes.
                if (time == null || "".equals(time)) {
                    ToastUtils.toastShort("你选择受伤时间");
                    return;
                }
                String reason = mEt_injury_concern_reason.getText().toString();
                if (reason == null || "".equals(reason)) {
                    ToastUtils.toastShort("你输入受伤原因");
                    return;
                }
                String degree = mEt_injury_concern_degree.getText().toString();
                if (degree == null || "".equals(degree)) {
                    ToastUtils.toastShort("你输入受伤程度");
                    return;
                }
                String result = mEt_injury_concern_result.getText().toString();
                if (result == null || "".equals(result)) {
                    ToastUtils.toastShort("你输入处理结果");
                    return;
                }
                AddInJuredParam param = new AddInJuredParam();
                param.setBabyId(Integer.valueOf(mId));
                param.setDealResult(result);
                param.setInjuredLevel( degree);
                // the picked injury time, falling back to now if it can't be parsed
                long injuredTime = Calendar.getInstance().getTimeInMillis();
                try {
                    // "M" and "d" accept the unpadded month and day written by the date callback,
                    // and "HH:mm" matches the padded time, so the label built by the pickers
                    // always parses.
                    injuredTime = new SimpleDateFormat("yyyy-M-d HH:mm", Locale.getDefault()).parse(time).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The time is sent as the decimal string of epoch milliseconds.
                param.setInjuredTime(injuredTime + "");
                param.setReason(reason);
                param.setSex(Integer.valueOf(mSex));
                addInJured(param);
                break;
        }
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void addInJured(AddInJuredParam param) {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.ADD_IN_JURED, param, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccessTrue(BasicBean result) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                // The raw JSON is parsed here, and onSuccessTrue is left empty. The UI work is
                // posted with runOnUiThread, so the toast and finish run on the main thread
                // whatever thread delivers the reply.
                BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
                runOnUiThread(() -> {
                    // Both branches show the server's message, but only a success code closes the
                    // screen; after a failure the form stays filled in so it can be sent again.
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(basicBean.getMsg());
                    } else {
                        ToastUtils.toastShort(basicBean.getMsg());
                        finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
