/*
 * Records a fee-reminder call with a student's family. The student's id, name, sex, image URL and
 * age arrive as intent extras and fill the header, while getFamilyList fetches that student's
 * family members in the background. The user picks a call time through a date dialog followed by a
 * time dialog, picks a family member from a selector, and types the parent's feedback and the
 * follow-up. Confirm checks all four inputs, builds an AddCallFeeParam with the time parsed to
 * epoch milliseconds and posts it, and the screen closes when the server returns the success code.
 * familyList and familyIdList are parallel lists indexed by familyNum.
 */
package com.AlvaTix.activity.sudent;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.bean.response.FamilyListBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddCallFeeParam;
import com.AlvaTix.utils.GlideUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CallFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_call_feedback_head;
    private TextView mTv_call_feedback_name;
    private TextView mTv_call_feedback_sex;
    private TextView mTv_call_feedback_age;
    private RelativeLayout mRl_call_feedback_time;
    private TextView mTv_call_feedback_time;
    private EditText mEt_call_feedback_call;
    private EditText mEt_call_feedback_content;
    private RelativeLayout mRl_call_feedback_parent;
    private TextView mTv_call_feedback_parent;
    private TextView mTv_call_feedback_confirm;
    private String studentId;
    private String studentName;
    private String studentSex;
    private String studentUrl;
    private String studentAge;
    private Calendar mCalendar;
    /**
     * Pattern yyyy-MM-dd HH:mm, used on confirm to turn the time text shown in
     * mTv_call_feedback_time back into milliseconds.
     */
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Parallel lists: index i in familyList is the label shown, and the same index in familyIdList
     * is that member's id sent on confirm.
     */
    private List<String> familyList = new ArrayList<>();
    private List<Integer> familyIdList = new ArrayList<>();
    /**
     * Index of the selected member. It starts at 0 and is passed to the selector as the item to
     * preselect.
     */
    private int familyNum = 0;


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Binds the views first, because the header text below is written into them.
        initTopBar();
        // Captured once here, so the date dialog opens on the day the screen was created.
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        studentId = getIntent().getStringExtra("id");
        studentName = getIntent().getStringExtra("name");
        studentSex = getIntent().getStringExtra("sex");
        studentUrl = getIntent().getStringExtra("imgUrl");
        studentAge = getIntent().getStringExtra("age");
        // Runs asynchronously. Until its reply fills familyList, tapping the parent row does
        // nothing.
        getFamilyList();


        GlideUtils.loadImage(studentUrl, this, mIv_call_feedback_head);
        mTv_call_feedback_name.setText(studentName);

        // Only the value 1 shows 男; any other value, including a missing extra, shows 女.
        if ("1".equals(studentSex)) {
            mTv_call_feedback_sex.setText("男");
        } else {
            mTv_call_feedback_sex.setText("女");
        }
        mTv_call_feedback_age.setText(studentAge + "岁");
    }

    private void initTopBar() {
        TopBarView tb = (TopBarView) findViewById(R.id.topBar);
        // Besides the back action, this binds every view of the form and registers this activity
        // for the three clickable rows.
        tb.setLeftListener(() -> finish());

        mIv_call_feedback_head = (ImageView) findView(R.id.iv_call_feedback_head);
        mTv_call_feedback_name = (TextView) findView(R.id.tv_call_feedback_name);
        mTv_call_feedback_sex = (TextView) findView(R.id.tv_call_feedback_sex);
        mTv_call_feedback_age = (TextView) findView(R.id.tv_call_feedback_age);

        mRl_call_feedback_time = (RelativeLayout) findView(R.id.rl_call_feedback_time);
        mTv_call_feedback_time = (TextView) findView(R.id.tv_call_feedback_time);

        mEt_call_feedback_call = (EditText) findView(R.id.et_call_feedback_call);
        mEt_call_feedback_content = (EditText) findView(R.id.et_call_feedback_content);

        mRl_call_feedback_parent = (RelativeLayout) findView(R.id.rl_call_feedback_parent);
        mTv_call_feedback_parent = (TextView) findView(R.id.tv_call_feedback_parent);

        mTv_call_feedback_confirm = (TextView) findView(R.id.tv_call_feedback_confirm);

        mRl_call_feedback_time.setOnClickListener(this);
        mRl_call_feedback_parent.setOnClickListener(this);
        mTv_call_feedback_confirm.setOnClickListener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_call_feedback;
    }

    /**
     * The literal 3 sits in the theme-resource parameter of both picker dialogs, which is the
     * argument the ResourceType lint check flags.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call_feedback_time://选择沟通时间
                new DatePickerDialog(this, 3, (view, year, monthOfYear, dayOfMonth) -> {
                    try {
                        // Calendar months are zero-based, hence the +1. Month and day are not
                        // zero-padded: monthOfYear 2 and dayOfMonth 5 give -3-5. The parse on
                        // confirm still reads these because each field is delimited by '-'.
                        String d = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        // The time dialog opens only after a date is chosen. It starts at 00:00 in
                        // 24-hour mode, and the text is written only once a time is picked as
                        // well.
                        new TimePickerDialog(CallFeedbackActivity.this, 3, (timePicker, hourOfDay, minute) -> {
                            // Pads hour and minute to two digits to match HH:mm. For example, hour
                            // 9 and minute 5 give 09:05.
                            String hour = (hourOfDay < 10) ? ("0" + hourOfDay + ":") : (hourOfDay + ":");
                            String minute1 = (minute < 10) ? ("0" + minute) : ("" + minute);
                            mTv_call_feedback_time.setText(d + " " + hour + minute1);
                        }, 00, 00, true).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_call_feedback_parent://选择家长

                // The list is empty while the family request is pending, or when no member has a
                // relationship from 1 to 4.
                if (familyList.size() == 0) {
                    return;
                }

                final TypeSelectorDialog callTimeSelectorDialog = new TypeSelectorDialog(this, familyList, familyNum);
                callTimeSelectorDialog.setCanceledOnTouchOutside(false);
                callTimeSelectorDialog.show();
                // The lambda parameter shadows the field, so this.familyNum stores the chosen
                // index for the next opening and for confirm.
                callTimeSelectorDialog.setDialogTypeSelectorListener(familyNum -> {
                    callTimeSelectorDialog.dismiss();
                    this.familyNum = familyNum;
                    mTv_call_feedback_parent.setText(familyList.get(familyNum));
                });
                break;

            case R.id.tv_call_feedback_confirm:
                String time = mTv_call_feedback_time.getText().toString();
                String feedback = mEt_call_feedback_call.getText().toString().trim();
                String followUp = mEt_call_feedback_content.getText().toString().trim();
                String parent = mTv_call_feedback_parent.getText().toString();


                // A time or parent text still reading 请选择 is taken to mean nothing was chosen. The
                // checks run in order and stop at the first failure with a toast.
                if ("请选择".equals(time)) {
                    ToastUtils.toastShort("请选择催缴时间");
                    return;
                }

                if ("请选择".equals(parent)) {
                    ToastUtils.toastShort("请选择沟通家长");
                    return;
                }

                if (feedback == null || "".equals(feedback)) {
                    ToastUtils.toastShort("请输入家长反馈");
                    return;
                }

                if (followUp == null || "".equals(followUp)) {
                    ToastUtils.toastShort("请输入后续跟进内容");
                    return;
                }

                try {
                    AddCallFeeParam addCallFeeParam = new AddCallFeeParam();
                    addCallFeeParam.setBabyId(Integer.valueOf(studentId));
                    addCallFeeParam.setBabyName(studentName);
                    // Uses familyNum in both parallel lists, so the id sent belongs to the label
                    // the user saw.
                    addCallFeeParam.setFamilyId(familyIdList.get(familyNum));
                    addCallFeeParam.setFamilyName(familyList.get(familyNum));
                    // Parses the displayed text back to epoch milliseconds. If it throws
                    // ParseException, the exception is only printed and nothing is sent.
                    addCallFeeParam.setFeeTime(mSimpleDateFormat.parse(time).getTime());
                    addCallFeeParam.setFeedback(feedback);
                    addCallFeeParam.setFollowUp(followUp);
                    addCallFee(addCallFeeParam);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * 添加学生催缴记录
     */
    private void addCallFee(AddCallFeeParam addCallFeeParam) {
        // Posts the param object. The reply is parsed here, and the toasts and finish run on the
        // UI thread through runOnUiThread.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.ADD_CALL_FEE,
                addCallFeeParam, new HttpCallback<BasicBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(BasicBean import_student_bean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        Gson gson = new Gson();
                        final BasicBean bean = gson.fromJson(data, BasicBean.class);

                        CallFeedbackActivity.this.runOnUiThread(() -> {
                            // The server message is shown in both branches. Only a code equal to
                            // Constant.SUCCESS_CODE also closes the screen.
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastShort(bean.getMsg());
                            } else {
                                ToastUtils.toastShort(bean.getMsg());
                                finish();
                            }
                        });
                    }
                });

    }

    /**
     * 根据学生id获取学生的家长列表
     */
    private void getFamilyList() {
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.FAMILY_LIST, studentId, new HttpCallback<FamilyListBean>() {

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(FamilyListBean import_student_bean) {

                    }

                    @Override
                    public void onSuccess(final AppCompatActivity activity, String url, String data) {
                        Gson gson = new Gson();
                        FamilyListBean bean = gson.fromJson(data, FamilyListBean.class);

                        // A null bean, null data or empty data leaves both lists empty, so the
                        // parent selector stays inert.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            for (FamilyListBean.DataEntity familyBean : bean.getData()) {
                                // Only relationships 1 to 4 get a label; an entry with any other
                                // value adds nothing to either list.
                                switch (familyBean.getRelationship()) {
                                    case 1:
                                        familyList.add("爸爸 " + familyBean.getFamilyName());
                                        break;
                                    case 2:
                                        familyList.add("妈妈 " + familyBean.getFamilyName());
                                        break;
                                    case 3:
                                        familyList.add("爷爷 " + familyBean.getFamilyName());
                                        break;
                                    case 4:
                                        familyList.add("奶奶 " + familyBean.getFamilyName());
                                        break;
                                }
                                // Adds the id only when a label was just added, which keeps the
                                // two lists the same length and aligned. For example,
                                // relationships 1, 7, 2 give two labels and the ids of the first
                                // and third entries.
                                if (familyIdList.size() < familyList.size()) familyIdList.add(familyBean.getId());
                            }
                        }
                    }
                });

    }

}
