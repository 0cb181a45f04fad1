/*
 * Collects the fields of a new teaching-research activity (topic, date and time, place, form,
 * organizing, note-taking and joining teachers), checks that each one is filled in, and posts them
 * to the server as an AddEduStudyActivityParam. Clicks on the rows all go to onClick, which opens
 * a date-then-time picker, a type selector dialog or a people-selection screen for each row.
 * onActivityResult fills in the teacher fields and methodNum is set by the dialog. The confirm
 * button later reads these fields together with the row labels. A successful response closes the
 * screen, and any other response code only shows the server message.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddEduStudyActivityParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Row labels double as state: a picker writes its choice into the row's TextView, and submit reads
 * that text back rather than keeping a separate value.
 */
public class AddTeachingResearchActivity extends BaseActivity implements View.OnClickListener {
    private EditText mEt_add_teaching_research_item1;
    private EditText mEt_add_teaching_research_item3;
    private RelativeLayout mRl_add_teaching_research_item2;
    private RelativeLayout mRl_add_teaching_research_item4;
    private RelativeLayout mRl_add_teaching_research_item5;
    private RelativeLayout mRl_add_teaching_research_item6;
    private RelativeLayout mRl_add_teaching_research_item7;
    private TextView mTv_add_teaching_research_item2;
    private TextView mTv_add_teaching_research_item4;
    private TextView mTv_add_teaching_research_item5;
    private TextView mTv_add_teaching_research_item6;
    private TextView mTv_add_teaching_research_item7;
    private TextView mTv_add_teaching_research_confirm;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * List position matters: the chosen index is stored in methodNum and sent to the server as
     * methodNum + 1, so reordering entries changes what is submitted.
     */
    private List<String> methodList = new ArrayList<>();
    /**
     * -1 means no form has been chosen yet; the first time the dialog opens it starts on entry 0.
     */
    private int methodNum = -1;  // 教研形式，从0开始
    /**
     * teacher1, teacher2 and teacher3 hold the raw comma-separated id strings returned by the
     * selection screen, and teacher1Id and teacher2Id keep only the first id of each.
     */
    private String teacher1;
    private String teacher1Id;
    private String teacher2;
    private String teacher2Id;
    private String teacher3;
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to decide
     * which teacher row a returned selection belongs to.
     */
    private int RESULT_CODE_TEACHER1 = 1;
    private int RESULT_CODE_TEACHER2 = 2;
    private int RESULT_CODE_TEACHER3 = 3;

    @Override
    public int setContentView() {
        return R.layout.activity_add_teaching_research;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
    }

    private void initView() {
        methodList.add("向名家学习");
        methodList.add("向专家学习");
        methodList.add("向同事学习");
        methodList.add("大型活动研讨");
        methodList.add("家长工作研讨，实际问题解决研讨");
        mCalendar = Calendar.getInstance();
        // The pattern has to match the label text built by the time picker, because submit parses
        // that label back into milliseconds. Numeric fields split by '-' also parse without zero
        // padding, so an unpadded month or day from the date callback still parses.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mEt_add_teaching_research_item1 = (EditText) findView(R.id.et_add_teaching_research_item1);
        mEt_add_teaching_research_item3 = (EditText) findView(R.id.et_add_teaching_research_item3);
        mRl_add_teaching_research_item2 = (RelativeLayout) findView(R.id.rl_add_teaching_research_item2);
        mTv_add_teaching_research_item2 = (TextView) findView(R.id.tv_add_teaching_research_item2);
        mRl_add_teaching_research_item4 = (RelativeLayout) findView(R.id.rl_add_teaching_research_item4);
        mTv_add_teaching_research_item4 = (TextView) findView(R.id.tv_add_teaching_research_item4);
        mRl_add_teaching_research_item5 = (RelativeLayout) findView(R.id.rl_add_teaching_research_item5);
        mTv_add_teaching_research_item5 = (TextView) findView(R.id.tv_add_teaching_research_item5);
        mRl_add_teaching_research_item6 = (RelativeLayout) findView(R.id.rl_add_teaching_research_item6);
        mTv_add_teaching_research_item6 = (TextView) findView(R.id.tv_add_teaching_research_item6);
        mRl_add_teaching_research_item7 = (RelativeLayout) findView(R.id.rl_add_teaching_research_item7);
        mTv_add_teaching_research_item7 = (TextView) findView(R.id.tv_add_teaching_research_item7);
        mTv_add_teaching_research_confirm = (TextView) findView(R.id.tv_add_teaching_research_confirm);
        // Every clickable row and the confirm button share this activity as listener, so each one
        // needs a case in onClick's switch.
        mRl_add_teaching_research_item2.setOnClickListener(this);
        mRl_add_teaching_research_item4.setOnClickListener(this);
        mRl_add_teaching_research_item5.setOnClickListener(this);
        mRl_add_teaching_research_item6.setOnClickListener(this);
        mRl_add_teaching_research_item7.setOnClickListener(this);
        mTv_add_teaching_research_confirm.setOnClickListener(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_teaching_research_item2:  // 选择教研时间
                // The dialog opens on today's date from mCalendar. The callback's month is
                // zero-based, hence month + 1, and month and day are not zero-padded in the text
                // it builds.
                DatePickerDialog dp = new DatePickerDialog(this, 3, (DatePicker view, int year, int month, int dayOfMonth) -> {
                    try {
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // The time dialog opens only after a date is picked, starting at 00:00 in
                        // 24-hour mode, so a date alone never reaches the label.
                        TimePickerDialog time = new TimePickerDialog(AddTeachingResearchActivity.this, 3, (TimePicker view1, int hourOfDay, int minute) -> {
                            // Pads hour and minute to two digits, e.g. hour 9, minute 5 gives
                            // "09:" and "05", so the label reads "<date> 09:05" in the pattern's
                            // HH:mm form.
                            String h = hourOfDay < 10 ? "0" + hourOfDay + ":" : hourOfDay + ":";
                            String m = minute < 10 ? "0" + minute : minute + "";
                            mTv_add_teaching_research_item2.setText(date + " " + h + "" + m);

                        }, 0, 0, true);
                        time.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
                dp.show();
                break;
            case R.id.rl_add_teaching_research_item4:  // 执行形式
                // Gives the selector a valid initial position; indexing the list with -1 would
                // fail.
                if (methodNum == -1) {
                    methodNum = 0;
                }
                TypeSelectorDialog dialog = new TypeSelectorDialog(this, methodList, methodNum);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                // The lambda parameter hides the field, so this.methodNum is the field being
                // updated; the label then shows the chosen list entry.
                dialog.setDialogTypeSelectorListener(methodNum -> {
                    dialog.dismiss();
                    this.methodNum = methodNum;
                    mTv_add_teaching_research_item4.setText(methodList.get(this.methodNum));
                });
                break;
            case R.id.rl_add_teaching_research_item5:  // 组织教师
                // The three teacher rows open the same selection screen with the same TYPE value;
                // only the request code tells their results apart.
                Intent intent1 = new Intent(this, PeopleSelectActivity.class);
                intent1.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent1, RESULT_CODE_TEACHER1);
                break;
            case R.id.rl_add_teaching_research_item6:  // 记录教师
                Intent intent2 = new Intent(this, PeopleSelectActivity.class);
                intent2.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent2, RESULT_CODE_TEACHER2);
                break;
            case R.id.rl_add_teaching_research_item7:  // 参与教师
                Intent intent3 = new Intent(this, PeopleSelectActivity.class);
                intent3.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent3, RESULT_CODE_TEACHER3);
                break;
            case R.id.tv_add_teaching_research_confirm:  // 提交
                // Checks run in screen order and stop at the first gap: a toast names the missing
                // field and nothing is sent.
                String title = mEt_add_teaching_research_item1.getText().toString();
                if (title == null || "".equals(title)) {
                    ToastUtils.toastShort("请选择教研议题");
                    return;
                }
                String item2 = mTv_add_teaching_research_item2.getText().toString();
                // Picker rows are treated as unset while their label still reads "请选择"; the
                // pickers and onActivityResult replace it once a value is chosen.
                if ("请选择".equals(item2)) {
                    ToastUtils.toastShort("请选择教研时间");
                    return;
                }
                String item3 = mEt_add_teaching_research_item3.getText().toString();
                if (item3 == null || "".equals(item3)) {
                    ToastUtils.toastShort("请选择教研地点");
                    return;
                }
                String item4 = mTv_add_teaching_research_item4.getText().toString();
                if ("请选择".equals(item4)) {
                    ToastUtils.toastShort("请选择形式");
                    return;
                }
                String item5 = mTv_add_teaching_research_item5.getText().toString();
                if ("请选择".equals(item5)) {
                    ToastUtils.toastShort("请选择组织老师");
                    return;
                }
                String item6 = mTv_add_teaching_research_item6.getText().toString();
                if ("请选择".equals(item6)) {
                    ToastUtils.toastShort("请选择记录老师");
                    return;
                }
                String item7 = mTv_add_teaching_research_item7.getText().toString();
                if ("请选择".equals(item7)) {
                    ToastUtils.toastShort("请选择参与老师");
                    return;
                }
                try {
                    AddEduStudyActivityParam param = new AddEduStudyActivityParam();
                    // Turns the label back into epoch milliseconds with mSimpleDateFormat; if
                    // parsing throws ParseException the stack trace is printed and no request is
                    // made.
                    param.setActivityTime(mSimpleDateFormat.parse(item2).getTime());
                    param.setAddress(item3);
                    param.setTitle(title);
                    // The index is zero-based in methodList, so the number sent is one higher,
                    // e.g. entry 2 ("向同事学习") is sent as 3.
                    param.setMethod(methodNum + 1);
                    // Only the first id selected for the organizer and the note taker is sent,
                    // parsed from text into an Integer.
                    param.setOrganizerId(Integer.valueOf(teacher1Id));  // 组织老师id（单个）
                    param.setNoteTakerId(Integer.valueOf(teacher2Id));  // 记录老师id（单个）
                    // Joiners are sent as the whole comma-separated string from the selection
                    // screen.
                    param.setJoinerIds(teacher3);  // 参与老师（多人），格式，1,2,3
                    addEduStudyActivity(param);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result counts only when resultCode is 2 and an Intent came back; any other result
        // leaves the row and its stored ids unchanged.
        if (requestCode == RESULT_CODE_TEACHER1 && resultCode == 2 && data != null) {
            teacher1 = data.getStringExtra("people_ids");
            // E.g. "3,8,12" stores teacher1Id "3" and shows "选择了3人" (three people chosen), even
            // though only id 3 is submitted as organizer.
            String[] split = teacher1.split(",");
            teacher1Id = split[0];
            mTv_add_teaching_research_item5.setText("选择了" + split.length + "人");
        }
        if (requestCode == RESULT_CODE_TEACHER2 && resultCode == 2 && data != null) {
            teacher2 = data.getStringExtra("people_ids");
            String[] split = teacher2.split(",");
            teacher2Id = split[0];
            mTv_add_teaching_research_item6.setText("选择了" + split.length + "人");
        }
        if (requestCode == RESULT_CODE_TEACHER3 && resultCode == 2 && data != null) {
            teacher3 = data.getStringExtra("people_ids");
            // The joiner row keeps no single id; the whole string is sent, and only its entry
            // count is shown.
            String[] split = teacher3.split(",");
            mTv_add_teaching_research_item7.setText("选择了" + split.length + "人");
        }
    }

    private void addEduStudyActivity(AddEduStudyActivityParam param) {
        // The loading indicator shown here is removed through the callback's dismiss(), which
        // onSuccess calls after parsing the body.
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.EDU_STUDY_ACTIVITY_ADD, param, new HttpCallback<BasicBean>() {
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String string) {
                // Parses the raw body into BasicBean with Gson and compares its code with
                // Constant.SUCCESS_CODE. Any other code shows the server message as a long toast
                // and keeps the form open. A match shows it as a short toast and finishes the
                // screen.
                BasicBean data = new Gson().fromJson(string, BasicBean.class);
                dismiss();
                // The toast and finish() are posted to the UI thread instead of being run inside
                // the callback.
                runOnUiThread(() -> {
                    if (data.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(data.getMsg());
                    } else {
                        ToastUtils.toastShort(data.getMsg());
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BasicBean data) {

            }
        });
    }

    private void initTopBar() {
        // The top bar's left button closes the screen without submitting.
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }
}
