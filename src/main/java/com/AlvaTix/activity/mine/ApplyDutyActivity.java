/*
 * Collects an overtime request (hours, reason, start and end time, one approver and optional copy
 * recipients) and posts it as JSON to the overtime endpoint. Clicks go through onClick: the start
 * and end buttons set the shared type field before opening the date-time picker, and onDateSet
 * reads that field to decide which time to store. People are chosen in PeopleSelectActivity, and
 * the results come back through onActivityResult under request code 2 for the approver and 1 for
 * copy recipients. Submitting checks the fields in a fixed order and closes the screen only when
 * the server reports the success code.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyDutyActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {


    private TextView  madd_duty_approver_content;
    private TextView madd_duty_copy_person_content;
    private TextView madd_duty_commit;
    private TimePickerDialog mDialogAll;
    /**
     * Which time the open picker is for: 0 means start and 1 means end. It is written in onClick
     * before showSelect and read later in onDateSet.
     */
    private int type;
    private TextView mduty_star_hour;
    private TextView mduty_end_hour;
    private EditText madd_duty_cause_content;
    private EditText mduty_hour;
    /**
     * Id of the single chosen approver; while it is empty, submitting is blocked.
     */
    private String approverId;
    /**
     * Comma-separated ids of the copy recipients with the trailing separator removed, or null when
     * none are chosen; it is optional for submitting.
     */
    private String bccIds;
    /**
     * Epoch milliseconds kept as a decimal string, filled by onDateSet; endDate uses the same
     * form.
     */
    private String startDate;
    private String endDate;
    private String hourNum;
    private String reason;
    /**
     * Request code for the approver picker. onActivityResult matches the literal 2, so changing
     * this value means changing that case too.
     */
    private int RESULT_CODE = 2;
    /**
     * Request code for the copy-recipient picker, matched as the literal 1 in onActivityResult.
     */
    private int RESULT_TYPE = 1;

    @Override
    public int setContentView() {
        return R.layout.activity_apply_duty;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    private void initView() {
        mduty_star_hour = (TextView) findView(R.id.duty_star_hour);
        mduty_star_hour.setOnClickListener(this);
        mduty_end_hour = (TextView) findView(R.id.duty_end_hour);
        mduty_end_hour.setOnClickListener(this);
        mduty_hour = (EditText) findView(R.id.duty_hour);
        madd_duty_cause_content = (EditText) findView(R.id.add_duty_cause_content);
        madd_duty_approver_content = (TextView) findView(R.id.add_duty_approver_content);
        madd_duty_approver_content.setOnClickListener(this);
        madd_duty_copy_person_content = (TextView) findView(R.id.add_duty_copy_person_content);
        madd_duty_copy_person_content.setOnClickListener(this);
        madd_duty_commit = (TextView) findView(R.id.add_duty_commit);
        madd_duty_commit.setOnClickListener(this);

        findViewById(R.id.add_apply_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_duty_approver_content:

                // isSingle asks the picker to allow only one person, because only one approver id
                // is stored.
                Intent intent1 = new Intent(ApplyDutyActivity.this, PeopleSelectActivity.class);
                intent1.putExtra("isSingle", true);
                startActivityForResult(intent1, RESULT_CODE);

                break;
           case  R.id.duty_end_hour:
               // Marks the end time so that onDateSet writes endDate and not startDate.
               type = 1;
               showSelect(type);
               break;
            case R.id.add_duty_commit:
                // Checks run in the order hours, reason, start, end, time order, approver; the
                // first failure shows a toast and returns without sending. The hours text is only
                // checked for being empty, not parsed.
                hourNum = mduty_hour.getText().toString();
                if (TextUtils.isEmpty(hourNum)) {
                    ToastUtils.toastShort("请输入加班小时数");
                    return;
                }
                reason = madd_duty_cause_content.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.toastShort("请输入加班理由");
                    return;
                }

                if (TextUtils.isEmpty(startDate)) {
                    ToastUtils.toastShort("请选择开始时间");
                    return;
                }

                if (TextUtils.isEmpty(endDate)) {
                    ToastUtils.toastShort("请选择结束时间");
                    return;
                }
                // Both values come from onDateSet as millisecond strings, so parseLong succeeds;
                // equal start and end times pass this check.
                if (Long.parseLong(endDate) < Long.parseLong(startDate)) {
                    ToastUtils.toastShort("结束时间不能早于开始时间");
                    return;
                }

                if (TextUtils.isEmpty(approverId)) {
                    ToastUtils.toastShort("请选择审批人");
                    return;
                }
                commitDate();

                break;
            case R.id.add_duty_copy_person_content:
                // No isSingle extra is sent, so several copy recipients can be picked.
                startActivityForResult(new Intent(ApplyDutyActivity.this, PeopleSelectActivity.class), RESULT_TYPE);
                break;

            case R.id.duty_star_hour:
                type = 0;
                showSelect(type);
                break;
        }
    }

    /**
     * 提交加班申请
     */
    private void commitDate() {
        // Every field is sent as a string. A null bccIds leaves that key out, because org.json's
        // put removes a key when the value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("approverId", approverId);
            jsonObject.put("bccIds", bccIds);
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);
            jsonObject.put("hourNum", hourNum);
            jsonObject.put("reason", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On a response, the loading indicator is hidden and the code field is read; only the
        // success code closes the screen, and any other code leaves the form filled in for another
        // try.
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ADD_OVER_TIME, jsonObject.toString(), new HttpCallback<BaseBean>(){


                    @Override
                    public void onSuccessTrue(BaseBean parsedBaseBean) {
                        Log.i("","");
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String url, String response) throws JSONException {
                        dismiss();
                        JSONObject jsonObject1 = new JSONObject(response);
                        int code = jsonObject1.optInt("code");
                        if (code == Constant.SUCCESS_CODE) {
                                ApplyDutyActivity.this.finish();
                        }

                    }

                    @Override
                    public void dismiss() {
                        ApplyDutyActivity.this.dismissLoading();

                    }
                });
    }

    /**
     * The minimum is the current time, so past times cannot be picked; the maximum adds
     * 315360000000 ms, which is 3650 days of 86400000 ms each.
     */
    private void showSelect(int type) {
        // 时间范围：从当前时间起十年内
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("返回")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_999))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_333))
                .setWheelItemTextSize(13)
                .build();
        mDialogAll.show(getSupportFragmentManager(), "DateDailog");


    }

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {

        // The chosen millisecond value is shown through stampToDate and also kept raw as a string
        // for the order check and the request body.
        switch (type) {
            case 0:
                mduty_star_hour.setText(stampToDate(millseconds + ""));
                startDate = millseconds + "";
                break;
            case 1:
                mduty_end_hour.setText(stampToDate(millseconds + ""));
                endDate = millseconds + "";
                break;
        }

    }

    /**
     * Parses the decimal millisecond string (a non-numeric string throws NumberFormatException)
     * and formats it as year-month-day hour:minute in the device's default time zone.
     */
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case checks its request code again and also requires result code 2 from the picker;
        // any other result leaves the current selection as it was.
        switch (requestCode) {
            case 1:

                if (requestCode == RESULT_TYPE && resultCode == 2 && data != null){

                    // For example, "a,b," becomes "a,b" after the last character is dropped,
                    // splits into 2 ids and shows "已选2人". An empty string clears the copy list.
                    String people_ids = data.getStringExtra("people_ids");
                    if ( people_ids.length() > 0){
                        // 去掉末尾的分隔符
                        people_ids = people_ids.substring(0,people_ids.length() - 1);
                        this.bccIds = people_ids;
                        String[] split = people_ids.split(",");
                        this.madd_duty_copy_person_content.setText("已选"+split.length+"人");
                    }else {
                        bccIds = null;
                        madd_duty_copy_person_content.setText("请选择");
                    }


                }

                break;
            case 2:
                if (requestCode == RESULT_CODE && resultCode == 2) {
                    if (data != null) {
                        // Unlike the copy list, the approver ids are stored exactly as returned,
                        // and the label shows the people_name extra.
                        String peopleIds = data.getStringExtra("people_ids");
                        if (peopleIds.length() > 0) {
                            String peopleName = data.getStringExtra("people_name");
                            madd_duty_approver_content.setText(peopleName);
                            this.approverId = peopleIds;
                        }else {
                            approverId = null;
                            madd_duty_approver_content.setText("请选择");
                        }
                    }
                }

                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
