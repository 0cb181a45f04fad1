/*
 * Builds and submits a leave application. The user picks a leave type and start and end times,
 * types a reason and two hour fields, and picks an approver and copied people through
 * PeopleSelectActivity. On start the screen also requests the current user's profile and, when the
 * returned hours are positive, shows them in the tvtiaoxiu label. Several fields carry state
 * between callbacks: type tells onDateSet which time the picker is setting, startDate and endDate
 * hold the chosen epoch milliseconds, and approverId and bccIds come back through
 * onActivityResult. Submission validates in a fixed order, stops at the first failing check with a
 * toast, then posts a JSON body and closes the screen on a success code.
 */
package com.AlvaTix.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.MeBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddApplyActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    private TextView madd_apply_type_content;
    private TextView madd_apply_start_time_content;
    private TextView madd_apply_end_time_content;
    private EditText madd_apply_cause_content;
    private TextView madd_apply_approver_content;
    private TextView madd_apply_copy_person_content;
    private TextView madd_apply_commit;
    private TimePickerDialog mDialogAll;
    /**
     * Tells the next onDateSet which time to fill: 0 for start, 1 for end. onClick sets it just
     * before the picker opens.
     */
    private int type;
    /**
     * Boxed so that null can mean not picked yet, which the submit checks rely on.
     */
    private Long startDate;
    private Long endDate;
    /**
     * Only the first selected id is kept as the approver; it stays null until a selection returns.
     */
    private String approverId;
    /**
     * Comma-separated ids of the copied people, with the trailing separator removed; it stays null
     * if none were chosen and is sent as is.
     */
    private String bccIds;
    private EditText et_add_apply_qsrqjxs;
    private EditText madd_apply_days_content;


    /**
     * Request code for the approver selection; RESULT_TYPE below is the one for copied people.
     * onActivityResult compares both together with result code 2.
     */
    private int RESULT_CODE = 0;
    private int RESULT_TYPE = 1;
    private TextView tvtiaoxiu;
    private EditText et_add_apply_qsrtxxs;

    @Override
    public int setContentView() {
        return R.layout.activity_add_apply;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        madd_apply_type_content = (TextView) findViewById(R.id.add_apply_type_content);
        madd_apply_type_content.setOnClickListener(this);
        madd_apply_start_time_content = (TextView) findViewById(R.id.add_apply_start_time_content);
        madd_apply_start_time_content.setOnClickListener(this);
        madd_apply_end_time_content = (TextView) findViewById(R.id.add_apply_end_time_content);
        madd_apply_end_time_content.setOnClickListener(this);
        madd_apply_cause_content = (EditText) findViewById(R.id.add_apply_cause_content);
        et_add_apply_qsrqjxs = (EditText) findViewById(R.id.et_add_apply_qsrqjxs);
        et_add_apply_qsrtxxs = (EditText) findViewById(R.id.et_add_apply_qsrtxxs);
        tvtiaoxiu = (TextView) findViewById(R.id.tvtiaoxiu_time);
        madd_apply_approver_content = (TextView) findViewById(R.id.add_apply_approver_content);
        madd_apply_approver_content.setOnClickListener(this);
        madd_apply_copy_person_content = (TextView) findViewById(R.id.add_apply_copy_person_content);
        madd_apply_copy_person_content.setOnClickListener(this);
        madd_apply_commit = (TextView) findViewById(R.id.add_apply_commit);
        madd_apply_commit.setOnClickListener(this);
        findViewById(R.id.add_apply_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        //获取用户信息
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        // The profile request runs without showLoading here, though dismiss still calls
        // dismissLoading when the result arrives.
        requster.post(Constant.URL.USER_ME, "", new HttpCallback<MeBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String httpUrl, final String result) throws JSONException {
                AddApplyActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        Gson gson = new Gson();
                        MeBean meBean = gson.fromJson(result, MeBean.class);
                        if (meBean.getCode() == Constant.SUCCESS_CODE) {
                            // For example, hours 3.5 gives the label text 可调休小时（3.5h). A value of
                            // 0 or less leaves the label as laid out.
                            float hours = meBean.getData().getHours();
                            //可以调休才设置

                            if (hours>0){
                                tvtiaoxiu.setText("可调休小时（"+hours+"h)");
                            }

                        }
                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(MeBean result) {
            }
        });
    }

    /**
     * Shows a single-column picker over items. The chosen text is written back only for type 1,
     * the leave-type field; any other type does nothing.
     */
    private void SelectDialog(final int type, List<String> items) {
        OptionPicker picker = new OptionPicker(this, items.toArray(new String[0]));
        // Offset 1 with index 0 starts the wheel on the first item.
        picker.setOffset(1);
        picker.setSelectedIndex(0);
        picker.setTextSize(15);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String item) {
                switch (type) {
                    case 1:
                        madd_apply_type_content.setText(item);
                        break;

                    default:
                        break;
                }
            }
        });
        picker.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_apply_type_content:
                // These three labels must match the strings compared at submit time, which map
                // them to leave types 1, 2 and 3.
                List<String> leaveList = new ArrayList<>();
                leaveList.add("事假");
                leaveList.add("病假");
                leaveList.add("其他");


                SelectDialog(1, leaveList);
                break;
            //选择开始时间
            case R.id.add_apply_start_time_content:
                // type must be set before showSelect, because onDateSet reads it when the user
                // confirms.
                type = 0;
                showSelect(type);
                break;
            //选择结束时间
            case R.id.add_apply_end_time_content:
                type = 1;
                showSelect(type);
                break;
            //发送数据
            case R.id.add_apply_commit:


                // Fields are read first, then checked in this order, and the first failure toasts
                // and returns: reason, et_add_apply_qsrqjxs text, leave type, start, end, end not
                // before start, approver. The et_add_apply_qsrtxxs text and the copied people are
                // not required.
                String reason = madd_apply_cause_content.getText().toString();
                // days is read from et_add_apply_qsrtxxs and dszays from et_add_apply_qsrqjxs;
                // sendData posts them as dayOff and leaveDays.
                String days = et_add_apply_qsrtxxs.getText().toString();
                String dszays = et_add_apply_qsrqjxs.getText().toString();
                String leaveTypeStr = madd_apply_type_content.getText().toString();//假期类型上送数据
                // 0 means no recognised type was chosen, and the check below rejects it.
                int leaveType=0;
                if (!TextUtils.isEmpty(leaveTypeStr)) {
                    if (leaveTypeStr.equals("事假")) {
                        leaveType = 1;
                    } else if (leaveTypeStr.equals("病假")) {
                        leaveType = 2;
                    } else if (leaveTypeStr.equals("其他")) {
                        leaveType = 3;
                    }
                }
                //验证数据
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.toastShort("请输入请假事由");
                    return;
                }

                if (TextUtils.isEmpty(dszays)) {
                    ToastUtils.toastShort("请输入请假小时");
                    return;
                }
                if (leaveType == 0) {
                    ToastUtils.toastShort("请选择请假类型");
                    return;
                }

                if (startDate == null) {
                    ToastUtils.toastShort("请选择开始时间");
                    return;
                }
                if (endDate == null) {
                    ToastUtils.toastShort("请选择结束时间");
                    return;
                }
                // Equal times pass; only an end strictly earlier than the start is rejected.
                if (endDate < startDate) {
                    ToastUtils.toastShort("结束时间不能早于开始时间");
                    return;
                }
                if (TextUtils.isEmpty(approverId)) {
                    ToastUtils.toastShort("审核人员不能为空");
                    return;
                }
                sendData(days, leaveType, reason,dszays);


                break;
            case R.id.add_apply_approver_content:
                // Both selections open the same activity, and only the request code tells their
                // results apart.
                Intent intent = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.add_apply_copy_person_content:
                Intent intent2 = new Intent(this, PeopleSelectActivity.class);
                startActivityForResult(intent2, RESULT_TYPE);
                break;

            default:
                break;
        }
    }

    /**
     * 发送数据的方法
     */
    private void sendData(String days, int leaveType, String reason,String dszays) {

        // Keys are the server's field names. startDate and endDate go as epoch milliseconds, and
        // the two hour fields go as the raw typed strings.
        JSONObject paramObjecet = new JSONObject();
        try {
            paramObjecet.put("approverId", approverId);
            paramObjecet.put("bccIds", bccIds);
            paramObjecet.put("dayOff", days);
            paramObjecet.put("leaveDays", dszays);
            paramObjecet.put("endDate", endDate);
            paramObjecet.put("leaveType", leaveType);
            paramObjecet.put("reason", reason);
            paramObjecet.put("startDate", startDate);

        } catch (JSONException e) {
            // If a put fails, the error is only printed and the request is still sent with the
            // fields added so far.
            e.printStackTrace();
        }
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.ADD_LEAVE, paramObjecet.toString(), new HttpCallback<BaseBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String httpUrl, String result) {
                dismiss();
                Gson gson = new Gson();
                // Parsing happens on the callback thread; only the toast and finish run on the UI
                // thread.
                BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                Logger.json(result);
                AddApplyActivity.this.runOnUiThread(() -> {
                    // On the success code the screen shows the server message and closes;
                    // otherwise it shows the message and stays open for edits.
                    if (baseBean.getCode() == Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(baseBean.getMsg());
                        finish();
                    } else {
                        ToastUtils.toastLong(baseBean.getMsg());
                    }
                });

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BaseBean result) {

            }
        });
    }

    //选择页面数据封装
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from the selector is handled; other codes leave the previous choice
        // in place.
        if (requestCode == RESULT_CODE&&resultCode==2) {
            //配置的人有数据
            if (data != null) {
                String people_ids = data.getStringExtra("people_ids");
                // The ids extra is expected to end in a separator, e.g. "12,34," becomes "12,34"
                // and the approver id is "12".
                String substring1 = people_ids.substring(0, people_ids.length() - 1);


                String people_name = data.getStringExtra("people_name");
                // The names extra loses its first and last characters before splitting, e.g.
                // "[a,b]" becomes "a,b" and the shown name is "a".
                String substring = people_name.substring(1, people_name.length() - 1);

                List<String> list = Arrays.asList(substring.split(","));
                madd_apply_approver_content.setText(list.get(0));


                List<String> list2 = Arrays.asList(substring1.split(","));
                approverId = list2.get(0);
            }
        }

        if (requestCode == RESULT_TYPE&&resultCode==2) {
            //配置的人有数据
            if (data != null) {
                String people_ids = data.getStringExtra("people_ids");
                String substring = people_ids.substring(0, people_ids.length() - 1);
                bccIds = substring;
                String[] split = bccIds.split(",");

                // Shows the count, e.g. ids "5,6,7," become bccIds "5,6,7" and the label reads
                // 已选3人.
                madd_apply_copy_person_content.setText("已选" + split.length + "人");
            }
        }
    }


    /**
     * 选择时间
     *
     * @param type
     */
    private void showSelect(int type) {


        // The picker range runs from now to now plus 315360000000 ms, which is 3650 days of 24
        // hours, so past times can't be picked. A new dialog is built on every open.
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

    /**
     * The confirm callback for every picker this screen opens. It routes the value by the shared
     * type field and ignores any type other than 0 or 1.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        switch (type) {
            case 0:
                madd_apply_start_time_content.setText(stampToDate(millseconds + ""));
                startDate = millseconds;
                break;
            case 1:
                madd_apply_end_time_content.setText(stampToDate(millseconds + ""));
                endDate = millseconds;
                break;

            default:
                break;
        }

    }

    //时间戳转换为时间
    public static String stampToDate(String time) {
        // Takes a millisecond timestamp as text and formats it in the device's default time zone,
        // e.g. "0" gives "1970-01-01 00:00" under UTC.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long date = new Long(time);
        String format = simpleDateFormat.format(new Date(date));
        return format;
    }

}
