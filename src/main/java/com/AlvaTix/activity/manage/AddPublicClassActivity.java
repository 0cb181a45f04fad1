/*
 * Lets a user fill in and submit a new public class. On start it requests the class list and the
 * course list from the server. Each row then opens a picker: a list dialog, a people-selection
 * screen, or a date dialog followed by a time dialog. The choice is written to the row's label
 * and, where needed, into index or id fields. Confirm checks each of the five labels against the
 * placeholder text and the lesson name for emptiness, then builds an AddPublicClassParam from the
 * stored indexes, ids and parsed time and posts it. A success code broadcasts
 * FreshTemporaryLeEvent and closes the screen.
 */
package com.AlvaTix.activity.manage;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.bean.response.TeachingCourseBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.event.FreshTemporaryLeEvent;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPublicClassParam;
import com.AlvaTix.utils.WeiboDialogUtils;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 描述：添加公开课页面
 */

public class AddPublicClassActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mRl_add_public_class_item1;   // 课题
    private TextView mTv_add_public_class_item1;
    private RelativeLayout mRl_add_public_class_item2;   // 讲课老师
    private TextView mTv_add_public_class_item2;
    /**
     * Raw comma-separated id string returned for the lecturer row; lectureId keeps only its first
     * entry, which is what gets submitted.
     */
    private String lecture;
    private String lectureId;
    private RelativeLayout mRl_add_public_class_item3;   // 上课班级
    private TextView mTv_add_public_class_item3;
    private RelativeLayout mRl_add_public_class_item4;   // 上课时间
    private TextView mTv_add_public_class_item4;
    private RelativeLayout mRl_add_public_class_item5;   // 参与老师
    private TextView mTv_add_public_class_item5;
    private EditText etLessonName;
    /**
     * Full comma-separated id string for the participating-teacher row, sent unchanged as the
     * visitor teachers.
     */
    private String teacher;
    private String teacherId;
    private TextView mTv_add_public_class_confirm;
    private Calendar mCalendar;
    /**
     * Pattern "yyyy-MM-dd HH:mm" turns the time label back into epoch milliseconds on submit.
     */
    private SimpleDateFormat mSimpleDateFormat;

    @Override
    public int setContentView() {
        return R.layout.activity_add_public_class;
    }

    /**
     * Created on submit and dismissed by the save request's failure and success callbacks.
     */
    Dialog mLoadingDialog;
    /**
     * Both lists stay null until their requests return a success code; the course and class
     * pickers refuse to open while the list is null or empty.
     */
    List<ClassList.DataEntity> mClassListData;
    List<TeachingCourseBean.DataEntity> mTeachingCourseBeanData;
    /**
     * -1 means nothing chosen yet; opening a picker the first time moves it to 0 so the dialog
     * preselects the first entry.
     */
    private int classNum = -1;
    private int itemNum = -1;
    /**
     * Used as request codes for startActivityForResult, so onActivityResult can tell which people
     * row the returned ids belong to.
     */
    private int RESULT_CODE_LECTURE = 0;
    private int RESULT_CODE_TEACHER = 1;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        getClassList();
        teachingCourseList();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Captured once here, so the date picker always opens on the day this screen was created.
        mCalendar = Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mRl_add_public_class_item1 = (RelativeLayout) findView(R.id.rl_add_public_class_item1);
        mTv_add_public_class_item1 = (TextView) findView(R.id.tv_add_public_class_item1);
        mRl_add_public_class_item2 = (RelativeLayout) findView(R.id.rl_add_public_class_item2);
        mTv_add_public_class_item2 = (TextView) findView(R.id.tv_add_public_class_item2);
        mRl_add_public_class_item3 = (RelativeLayout) findView(R.id.rl_add_public_class_item3);
        mTv_add_public_class_item3 = (TextView) findView(R.id.tv_add_public_class_item3);
        mRl_add_public_class_item4 = (RelativeLayout) findView(R.id.rl_add_public_class_item4);
        mTv_add_public_class_item4 = (TextView) findView(R.id.tv_add_public_class_item4);
        mRl_add_public_class_item5 = (RelativeLayout) findView(R.id.rl_add_public_class_item5);
        mTv_add_public_class_item5 = (TextView) findView(R.id.tv_add_public_class_item5);
        mTv_add_public_class_confirm = (TextView) findView(R.id.tv_add_public_class_confirm);
        etLessonName = (EditText) findView(R.id.et_lesson_name);

        mRl_add_public_class_item1.setOnClickListener(this);
        mRl_add_public_class_item2.setOnClickListener(this);
        mRl_add_public_class_item3.setOnClickListener(this);
        mRl_add_public_class_item4.setOnClickListener(this);
        mRl_add_public_class_item5.setOnClickListener(this);
        mTv_add_public_class_confirm.setOnClickListener(this);
    }

    /**
     * 标题栏的初始化
     */
    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // The top bar's left button just closes the screen without saving.
        topBarView.setLeftListener(() -> finish());
    }

    @Override
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_add_public_class_item1:  // 课题
                // Shows an error toast instead of an empty dialog when the course list failed to
                // load or came back empty.
                if (mTeachingCourseBeanData == null || mTeachingCourseBeanData.size() == 0) {
                    ToastUtils.toastShort("课题列表获取失败");
                    return;
                }
                if (itemNum == -1) {
                    itemNum = 0;
                }
                // Dialog rows are the course names in list order, so a returned position indexes
                // straight into mTeachingCourseBeanData.
                ArrayList<String> itemContent = new ArrayList<>();
                for (TeachingCourseBean.DataEntity teachingCourseBean : mTeachingCourseBeanData) {
                    itemContent.add(teachingCourseBean.getCourseName());
                }
                TypeSelectorDialog itemTypeSelectorDialog = new TypeSelectorDialog(this, itemContent, itemNum);
                itemTypeSelectorDialog.setCanceledOnTouchOutside(false);
                itemTypeSelectorDialog.show();
                // The lambda parameter shadows the field, hence the explicit this.itemNum; the
                // stored index is what submit uses to pick the course id.
                itemTypeSelectorDialog.setDialogTypeSelectorListener(itemNum -> {
                    itemTypeSelectorDialog.dismiss();
                    this.itemNum = itemNum;
                    mTv_add_public_class_item1.setText(mTeachingCourseBeanData.get(itemNum).getCourseName());
                });
                break;
            case R.id.rl_add_public_class_item2:  // 讲课老师
                // Both people rows open the same selection screen with TYPE 0; only the request
                // code separates the lecturer result from the participant result.
                Intent intent2 = new Intent(AddPublicClassActivity.this, PeopleSelectActivity.class);
                intent2.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent2, RESULT_CODE_LECTURE);
                break;
            case R.id.rl_add_public_class_item3:  // 上课班级
                if (mClassListData == null || mClassListData.size() == 0) {
                    ToastUtils.toastShort("班级列表获取失败");
                    return;
                }
                if (classNum == -1) {
                    classNum = 0;
                }
                ArrayList<String> classContent = new ArrayList<>();
                for (ClassList.DataEntity classListBean : mClassListData) {
                    classContent.add(classListBean.getScName());
                }
                // Same pattern as the course picker: names in list order, and the chosen position
                // is kept in classNum for the class id on submit.
                TypeSelectorDialog classTypeSelectorDialog = new TypeSelectorDialog(this, classContent, classNum);
                classTypeSelectorDialog.setCanceledOnTouchOutside(false);
                classTypeSelectorDialog.show();
                classTypeSelectorDialog.setDialogTypeSelectorListener(classNum -> {
                    classTypeSelectorDialog.dismiss();
                    this.classNum = classNum;
                    mTv_add_public_class_item3.setText(mClassListData.get(classNum).getScName());
                });
                break;
            case R.id.rl_add_public_class_item4:   // 上课时间
                AddPublicClassActivity mActivity = this;
                // The month from the date picker is zero-based, so it is shifted by one for the
                // label; day and month are not zero-padded.
                new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, (view1, year, month, dayOfMonth) -> {
                    try {
                        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // The time dialog opens on 00:00 in 24-hour mode and only its callback
                        // writes the label, so cancelling it leaves the previous time in place.
                        new TimePickerDialog(mActivity, AlertDialog.THEME_HOLO_LIGHT, (view11, hourOfDay, minute) -> {
                            // Hour and minute are padded to two digits; picking month index 2, day
                            // 5, then 9:05 gives a label like "Y-3-5 09:05", which the yyyy-MM-dd
                            // HH:mm parser still reads.
                            String h = (hourOfDay < 10) ? "0" + hourOfDay + ":" : hourOfDay + ":";
                            String m = (minute < 10) ? "0" + minute : "" + minute;
                            mTv_add_public_class_item4.setText(date + " " + h + m);
                        }, 0, 0, true).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_add_public_class_item5:  // 参与老师
                Intent intent3 = new Intent(AddPublicClassActivity.this, PeopleSelectActivity.class);
                intent3.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent3, RESULT_CODE_TEACHER);
                break;
            case R.id.tv_add_public_class_confirm:  // 确认

                // 课题
                if ("请选择".equals(mTv_add_public_class_item1.getText().toString())) {
                    ToastUtils.toastShort("请选择课题");
                    return;
                }
                // 讲课老师
                if ("请选择".equals(mTv_add_public_class_item2.getText().toString())) {
                    ToastUtils.toastShort("请选择讲课老师");
                    return;
                }
                // 上课班级
                if ("请选择".equals(mTv_add_public_class_item3.getText().toString())) {
                    ToastUtils.toastShort("请选择上课班级");
                    return;
                }
                // 上课时间
                String classTime = mTv_add_public_class_item4.getText().toString();
                if ("请选择".equals(classTime)) {
                    ToastUtils.toastShort("请选择上课时间");
                    return;
                }
                // 参与老师
                if ("请选择".equals(mTv_add_public_class_item5.getText().toString())) {
                    ToastUtils.toastShort("请参与老师");
                    return;
                }
                // 课程名称
                String lessonName = etLessonName.getText().toString().trim();
                if (TextUtils.isEmpty(lessonName)) {
                    ToastUtils.toastShort("请输入课程名称");
                    return;
                }

                // Reaching this point means the course and class labels were set by their pickers,
                // which also set itemNum and classNum, so both indexes are valid here.
                AddPublicClassParam addPublicClassParam = new AddPublicClassParam();

                // If the label cannot be parsed, the exception is only printed and the course date
                // is sent as 0.
                long time = 0;
                try {
                    Date parse = mSimpleDateFormat.parse(classTime);
                    time = parse.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                mLoadingDialog = WeiboDialogUtils.createLoadingDialog(this);
                addPublicClassParam.setCourseId(mTeachingCourseBeanData.get(itemNum).getId());
                addPublicClassParam.setClassName(lessonName);
                // lectureId is the first id from the lecturer selection; a non-numeric id would
                // throw NumberFormatException here.
                addPublicClassParam.setTeacherId(Long.parseLong(lectureId));
                addPublicClassParam.setClassId(mClassListData.get(classNum).getId());
                addPublicClassParam.setCourseDate(time);
                addPublicClassParam.setVisitorTeachers(teacher);
                // Logs the JSON form of the request body before sending.
                Log.e("devTest", new Gson().toJson(addPublicClassParam));
                teachingCourseAdd(addPublicClassParam);
                break;
        }
    }

    /**
     * 选中
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ids arrive as a comma-separated "people_ids" extra; for example "12,34,56" stores
        // lectureId "12" and shows a count of 3 on the label.
        if (requestCode == RESULT_CODE_LECTURE) {  // 讲课老师
            // Only result code 2 with data counts as a selection; any other result leaves the row
            // unchanged.
            if (resultCode == 2 && data != null) {
                lecture = data.getStringExtra("people_ids");
                String[] split = lecture.split(",");
                lectureId = split[0];
                mTv_add_public_class_item2.setText("选择了" + split.length + "人");
            }
        }
        if (requestCode == RESULT_CODE_TEACHER) {  // 参与老师
            if (resultCode == 2 && data != null) {
                teacher = data.getStringExtra("people_ids");
                String[] split = teacher.split(",");
                teacherId = split[0];
                mTv_add_public_class_item5.setText("选择了" + split.length + "人");
            }
        }
    }

    /**
     * 班级列表
     */
    private void getClassList() {
        showLoading();
        // Posts an empty body; a success code replaces mClassListData, any other code shows the
        // server message and leaves the list as it was.
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        mHttpRequster.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String responseInfo) {
                ClassList classList = new Gson().fromJson(responseInfo, ClassList.class);
                dismiss();
                // The parsed result is applied inside runOnUiThread, so the list field and the
                // toast are touched on the main thread.
                runOnUiThread(() -> {
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        mClassListData = classList.getData();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(ClassList classList) {

            }
        });
    }

    /**
     * 课题列表
     */
    private void teachingCourseList() {
        showLoading();
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        // The body limits the course list to courseType 1.
        mHttpRequster.post(Constant.URL.TEACHING_COURSE_LIST, "{\"courseType\":1}", new HttpCallback<TeachingCourseBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String responseInfo) {
                TeachingCourseBean teachingCourseBean = new Gson().fromJson(responseInfo, TeachingCourseBean.class);
                dismiss();
                runOnUiThread(() -> {
                    if (teachingCourseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(teachingCourseBean.getMsg());
                    } else {
                        mTeachingCourseBeanData = teachingCourseBean.getData();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(TeachingCourseBean teachingCourseBean) {

            }
        });
    }

    /**
     * 保存教学课程
     */
    private void teachingCourseAdd(AddPublicClassParam addPublicClassParam) {
        showLoading();
        HttpRequster mHttpRequster = new HttpRequster(this, EduApplication.getContext());
        // The parameter object is passed as the request body; a non-success code shows the server
        // message and keeps the screen open so the user can retry.
        mHttpRequster.post(Constant.URL.TEACHING_COURSE_ADD, addPublicClassParam, new HttpCallback<BasicBean>() {
            @Override
            public void onFailure(String msg, int code) {
                // Failure also dismisses the dialog created on submit before the base class
                // handles the error.
                mLoadingDialog.dismiss();
                super.onFailure(msg, code);
            }

            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String tag, String responseInfo) {
                BasicBean basicBean = new Gson().fromJson(responseInfo, BasicBean.class);
                dismiss();
                runOnUiThread(() -> {
                    mLoadingDialog.dismiss();
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(basicBean.getMsg());
                    } else {
                        ToastUtils.toastLong(basicBean.getMsg());
                        // Subscribers to FreshTemporaryLeEvent are told to refresh before this
                        // screen finishes.
                        EventBus.getDefault().post(new FreshTemporaryLeEvent());
                        finish();
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BasicBean o) {

            }
        });
    }
}
