/*
 * A form that records a meeting summary: date, time, participants and meeting method, plus four
 * free-text answers. Date, time and method come from dialogs; the participant ids come back from
 * PeopleSelectActivity through onActivityResult. Confirm checks the selections by their display
 * text, then the four text fields. It then builds an AddDayClean with the date as milliseconds,
 * the time as HH:mm, the ids and the method number, and posts it to the work-summary endpoint. A
 * success code shows the server message and closes the screen; any other code only shows the
 * message.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddDayClean;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddDayCleanActivity extends BaseActivity implements  View.OnClickListener {

    /**
     * These four labels show the date, time, participant count and method; confirm treats each one
     * as not chosen while its text equals "请选择".
     */
    private TextView mTv_add_day_clean_item1;
    private TextView mTv_add_day_clean_item2;
    private TextView mTv_add_day_clean_item3;
    private TextView mTv_add_day_clean_item4;
    /**
     * The four answers; confirm requires each to be non-empty.
     */
    private EditText mEt_add_day_clean_item1;
    private EditText mEt_add_day_clean_item2;
    private EditText mEt_add_day_clean_item3;
    private EditText mEt_add_day_clean_item4;
    private RelativeLayout mRl_add_day_clean_date;
    private RelativeLayout mRl_add_day_clean_time;
    private RelativeLayout mRl_add_day_clean_people;
    private RelativeLayout mRl_add_day_clean_type;

    /**
     * Created once in onProcessor, so the date picker opens on the date that held when the screen
     * was set up.
     */
    private Calendar mCalendar;
    /**
     * Parses the picked date; its default time zone sets the midnight that the stored milliseconds
     * represent.
     */
    private SimpleDateFormat mSimpleDateFormat;

    /**
     * Request code 0 for the participant picker; onActivityResult handles only results that carry
     * it.
     */
    private int RESULT_CODE = 0;
    /**
     * Comma-separated participant ids returned by the picker and sent unchanged as userIds; it
     * stays null until a selection comes back.
     */
    private String peoples;
    /**
     * Index of the chosen method in typeList, 0 by default; it is sent as typeNum+1, so 面谈, 电话 and
     * 微信 become 1, 2 and 3.
     */
    private int typeNum = 0;
    private List<String> typeList = new ArrayList<>();
    /**
     * Epoch milliseconds of the picked date at midnight; it stays 0 until a date is picked and is
     * sent as the meeting date.
     */
    private long responseTime;

    /**
     * The order of the options defines the index that the type dialog returns and that the method
     * number is built from.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        typeList.add("面谈");
        typeList.add("电话");
        typeList.add("微信");
    }

    /**
     * initView must run before initListener, because the listeners are set on the layouts that
     * initView assigns.
     */
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        initTopBar();
        initView();
        initListener();

    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The top bar's left button closes the screen without saving.
        topBar.setLeftListener(() -> AddDayCleanActivity.this.finish());
    }

    private void initListener() {
        mRl_add_day_clean_date.setOnClickListener(this);
        mRl_add_day_clean_time.setOnClickListener(this);
        mRl_add_day_clean_people.setOnClickListener(this);
        mRl_add_day_clean_type.setOnClickListener(this);
        findView(R.id.tv_add_day_clean_confirm).setOnClickListener(this);

    }

    private void initView() {
        mRl_add_day_clean_date = findView(R.id.rl_add_day_clean_date);
        mRl_add_day_clean_time = findView(R.id.rl_add_day_clean_time);
        mRl_add_day_clean_people = findView(R.id.rl_add_day_clean_people);
        mRl_add_day_clean_type = findView(R.id.rl_add_day_clean_type);

        mEt_add_day_clean_item1 = findView(R.id.et_add_day_clean_item1);
        mEt_add_day_clean_item2 = findView(R.id.et_add_day_clean_item2);
        mEt_add_day_clean_item3 = findView(R.id.et_add_day_clean_item3);
        mEt_add_day_clean_item4 = findView(R.id.et_add_day_clean_item4);

        mTv_add_day_clean_item1 = findView(R.id.tv_add_day_clean_item1);
        mTv_add_day_clean_item2 = findView(R.id.tv_add_day_clean_item2);
        mTv_add_day_clean_item3 = findView(R.id.tv_add_day_clean_item3);
        mTv_add_day_clean_item4 = findView(R.id.tv_add_day_clean_item4);
    }



    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.rl_add_day_clean_date:


                // The picker reports months counting from zero, hence the +1. Month index 2 gives
                // "3", and the lenient parse accepts the unpadded value, so label and timestamp
                // match.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3, (dataPickerView, year, month, dayOfMonth) -> {
                    try {
                        // 将所选日期解析为时间戳
                        responseTime = mSimpleDateFormat.parse(year + "-" + (month + 1) + "-" + dayOfMonth).getTime();

                        // Shows the date unpadded; on a parse failure neither the label nor the
                        // timestamp changes.
                        mTv_add_day_clean_item1.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                },mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();

                break;

            case R.id.rl_add_day_clean_time:

                // A 24-hour picker starting at 00:00; each part is padded to two digits, so 9 and
                // 5 give "09:05", while 14 and 30 give "14:30".
                TimePickerDialog timePickerDialog = new TimePickerDialog(this, 3, (timePicker, hourOfDay, minute) -> {


                    String hour ;
                    String minutes ;
                    if(hourOfDay<10){
                        hour = "0"+hourOfDay+":";
                    }else {
                        hour = ""+hourOfDay+":";
                    }
                    //分
                    if(minute<10){
                        minutes = "0"+minute;
                    }else {
                        minutes = ""+minute;
                    }
                    mTv_add_day_clean_item2.setText( hour +minutes);

                },0,0, true);

                timePickerDialog.show();

                break;

            case R.id.rl_add_day_clean_people:

                // The chosen ids come back to onActivityResult under the request code RESULT_CODE.
                Intent intent = new Intent(this,PeopleSelectActivity.class);
                intent.putExtra(PeopleSelectActivity.TYPE,0);
                startActivityForResult(intent,RESULT_CODE);

                break;
            case R.id.rl_add_day_clean_type:

                // Opens with the current typeNum preselected; a choice closes the dialog, saves
                // the index and shows its label.
                TypeSelectorDialog dialog = new TypeSelectorDialog(AddDayCleanActivity.this,typeList,typeNum);
                // 点击外部区域,dialog不消失
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setDialogTypeSelectorListener(type -> {
                    dialog.dismiss();
                    // 保存选中的次类型id
                    typeNum = type;
                    mTv_add_day_clean_item4.setText(typeList.get(type));
                });

                break;

            case R.id.tv_add_day_clean_confirm:

                String time = mTv_add_day_clean_item1.getText().toString();
                // This local String hides the long field of the same name, so further down
                // this.responseTime is the date and responseTime is the HH:mm text.
                String responseTime = mTv_add_day_clean_item2.getText().toString();
                String people = mTv_add_day_clean_item3.getText().toString();
                String type = mTv_add_day_clean_item4.getText().toString();

                // The checks run in display order, and the first failing one shows its toast and
                // stops the submit.
                if("请选择".equals(time)){
                    ToastUtils.toastShort("请选择开会日期");
                    return;
                }

                if("请选择".equals(responseTime)){
                    ToastUtils.toastShort("请选择开会时间");
                    return;
                }

                if("请选择".equals(people)){
                    ToastUtils.toastShort("请选择参与人");
                    return;
                }

                if("请选择".equals(type)){
                    ToastUtils.toastShort("请选择召开形式");
                    return;
                }

                String item1 = mEt_add_day_clean_item1.getText().toString();
                String item2 = mEt_add_day_clean_item2.getText().toString();
                String item3 = mEt_add_day_clean_item3.getText().toString();
                String item4 = mEt_add_day_clean_item4.getText().toString();

                // Only an empty field is rejected; text made only of spaces passes, because it is
                // not trimmed.
                if(item1 == null || "".equals(item1)){
                    ToastUtils.toastShort("请输入特殊情况");
                    return;
                }

                if(item2 == null || "".equals(item2)){
                    ToastUtils.toastShort("请输入最满意的事情");
                    return;
                }

                if(item3 == null || "".equals(item3)){
                    ToastUtils.toastShort("请输入需要改进的地方");
                    return;
                }

                if(item4 == null || "".equals(item4)){
                    ToastUtils.toastShort("请输入明天需要注意的事情");
                    return;
                }

                AddDayClean addDayClean = new AddDayClean();
                // Sends the date as milliseconds, the time as text and the method as a number
                // starting at 1.
                addDayClean.setMeetingDate(this.responseTime);
                addDayClean.setMeetingTime(responseTime);
                addDayClean.setUserIds(peoples);
                addDayClean.setMethod(typeNum+1);

                addDayClean.setSpecialCase(item1);
                addDayClean.setSatisfiedCase(item2);
                addDayClean.setImproveCase(item3);
                addDayClean.setTomorrowCare(item4);

                addSummary(addDayClean);

                break;
        }
    }

    /**
     * Logs the request as JSON, shows loading and posts it; the callback hides the loading
     * indicator before it handles the reply.
     */
    private void addSummary(AddDayClean addDayClean) {

        Log.e("-----","-------------sdsdsdsds"+jsonUtis.beanToJson(addDayClean));

        showLoading();

        HttpRequster httpRequster = new HttpRequster(AddDayCleanActivity.this, EduApplication.getContext());
        httpRequster.post(Constant.URL.ADD_WORK_SUMMARY, addDayClean, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String json) {

                dismiss();

                // 请求成功，Gson转为javabean
                final BasicBean bean = new Gson().fromJson(json, BasicBean.class);

                // On success the server message is shown and the screen closes.
                if (bean.getCode() == Constant.SUCCESS_CODE) {
                    AddDayCleanActivity.this.runOnUiThread(() -> {
                        ToastUtils.toastShort(bean.getMsg());
                        AddDayCleanActivity.this.finish();

                        Intent detailsIntent = new Intent(AddDayCleanActivity.this,DayCleanActivity.class);
                    });
                } else {
                    // On any other code the server message shows as a long toast and the form
                    // stays open for another try.
                    AddDayCleanActivity.this.runOnUiThread(() -> ToastUtils.toastLong(bean.getMsg()));

                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BasicBean response) {

            }
        });

    }

    /**
     * Only handles results with request code RESULT_CODE, result code 2 and non-null data; any
     * other result leaves the selection as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == RESULT_CODE && resultCode == 2 && data != null){

            peoples =   data.getStringExtra("people_ids");

            // The label shows how many ids were returned: "12,15,20" splits into three, giving
            // "选择了3人".
            String [] split = peoples.split(",");
            mTv_add_day_clean_item3.setText("选择了"+split.length+"人");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_day_clean;
    }
}
