/*
 * Records a care entry for one student's leave and posts it to the server. onProcessor reads the
 * student id and name from the launching intent before initView, because initView shows the name
 * and starts getFamilyList with the id. The server's parent list fills two index-aligned lists,
 * while the leave-type and tracking choices are fixed. Each selector dialog writes the chosen
 * index back into familyNum, leaveNum or traceNum and shows the matching label. On confirm, every
 * field is checked, the indexes and entered text become an AddLeaveSolicitudeParam, and
 * addLeaveSolicitude closes the screen once the server answers with the success code.
 */
package com.AlvaTix.activity.sudent;

import android.annotation.SuppressLint;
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
import com.AlvaTix.bean.response.FamilyListBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddLeaveSolicitudeParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReturningParentsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mRl_returning_parents_item2;
    private RelativeLayout mRl_returning_parents_item3;
    private RelativeLayout mRl_returning_parents_item6;
    private RelativeLayout mRl_returning_parents_item7;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    private TextView mTv_returning_parents_confirm;
    private TextView mTv_returning_parents_item1;
    private TextView mTv_returning_parents_item2;
    private TextView mTv_returning_parents_item3;
    private EditText mTv_returning_parents_item4;
    private EditText mTv_returning_parents_item5;
    private TextView mTv_returning_parents_item6;
    private TextView mTv_returning_parents_item7;
    /**
     * Labels shown in the parent selector; the label at position i belongs to the id at position i
     * of familyIdList, so familyNum picks both the shown label and the id sent on submit.
     */
    private List<String> familyList = new ArrayList<>();      //家长列表
    private List<Integer> familyIdList = new ArrayList<>();      //家长id列表
    /**
     * Filled in initView; the picked position plus one is the leave type sent, so the order of
     * these entries is the numbering the request uses.
     */
    private List<String> leaveList = new ArrayList<>();       //请假类型
    /**
     * Index 0 (是) is sent as trace 1 and index 1 (否) as trace 2.
     */
    private List<String> traceList = new ArrayList<>();       //是，否
    private String studentId;                                 //学生id
    private String studentName;                               //学生姓名
    /**
     * Passed to the parent selector as its current choice; on submit it is used only after the
     * parent field no longer reads 请选择.
     */
    private int familyNum = 0;                                //选择家长：0
    /**
     * Index into leaveList, also handed to its selector as the current choice.
     */
    private int leaveNum = 0;                                 //选择请假类型：0
    private int traceNum = 0;                                 //选择是否跟踪：0


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // Extras are read before initView, which needs studentName for the name field and
        // studentId for the parent-list request.
        studentId=getIntent().getStringExtra("id");
        studentName=getIntent().getStringExtra("name");
        // Captured once here; the date picker opens on this calendar's year, month and day.
        mCalendar = Calendar.getInstance();
        initView();
    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> {
            finish();
        });
    }

    private void initView() {
        leaveList.add("事假");
        leaveList.add("病假");
        leaveList.add("缺勤");
        traceList.add("是");
        traceList.add("否");
        // Parses the return-time text built by the date and time pickers on submit; the hour and
        // minute are zero-padded to fit HH:mm, while month and day may be single digits between
        // the - separators.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTv_returning_parents_item1 = ((TextView) findView(R.id.tv_returning_parents_item1));
        mRl_returning_parents_item2 = ((RelativeLayout) findView(R.id.rl_returning_parents_item2));
        mTv_returning_parents_item2 = ((TextView) findView(R.id.tv_returning_parents_item2));
        mRl_returning_parents_item3 = ((RelativeLayout) findView(R.id.rl_returning_parents_item3));
        mTv_returning_parents_item3 = ((TextView) findView(R.id.tv_returning_parents_item3));
        mTv_returning_parents_item4 = ((EditText) findView(R.id.tv_returning_parents_item4));
        mTv_returning_parents_item5 = ((EditText) findView(R.id.tv_returning_parents_item5));
        mRl_returning_parents_item6 = ((RelativeLayout) findView(R.id.rl_returning_parents_item6));
        mTv_returning_parents_item6 = ((TextView) findView(R.id.tv_returning_parents_item6));
        mRl_returning_parents_item7 = ((RelativeLayout) findView(R.id.rl_returning_parents_item7));
        mTv_returning_parents_item7 = ((TextView) findView(R.id.tv_returning_parents_item7));
        mTv_returning_parents_confirm = ((TextView) findView(R.id.tv_returning_parents_confirm));
        mTv_returning_parents_item1.setText(studentName);        //设置学生姓名
        // All row listeners route to onClick, which dispatches on the clicked view's id.
        mRl_returning_parents_item2.setOnClickListener(this);
        mRl_returning_parents_item3.setOnClickListener(this);
        mRl_returning_parents_item6.setOnClickListener(this);
        mRl_returning_parents_item7.setOnClickListener(this);
        mTv_returning_parents_confirm.setOnClickListener(this);
        // The parent row ignores taps while familyList is still empty, for example before this
        // request has filled it.
        getFamilyList();            //获取家长列表
    }


    @Override
    @SuppressLint("ResourceType")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_returning_parents_item2:   //家长
                // With no parents loaded, or none whose relationship got a label, there is nothing
                // to choose, so no dialog opens.
                if(familyList.size()==0) {
                    return;
                }
                final TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, familyList, familyNum);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // The listener receives the chosen index; storing it lets a reopened dialog start
                // from it and lets submit fetch the matching id.
                typeSelectorDialog.setDialogTypeSelectorListener(num -> {
                    typeSelectorDialog.dismiss();
                    familyNum = num;
                    mTv_returning_parents_item2.setText(familyList.get(familyNum));
                });
                break;
            case R.id.rl_returning_parents_item3:   //请假类型
                final TypeSelectorDialog typeLeaveDialog = new TypeSelectorDialog(this, leaveList, leaveNum);
                typeLeaveDialog.setCanceledOnTouchOutside(false);
                typeLeaveDialog.show();
                // Same pattern as the parent selector, over the fixed leave types.
                typeLeaveDialog.setDialogTypeSelectorListener(leaveType1 -> {
                    typeLeaveDialog.dismiss();
                    leaveNum = leaveType1;
                    mTv_returning_parents_item3.setText(leaveList.get(leaveNum));
                });
                break;
            case R.id.rl_returning_parents_item6:   //返校时间
                // The date callback opens a 24-hour TimePickerDialog starting at 00:00, and only
                // the time callback writes the field, so cancelling the time step keeps the
                // previous text.
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            try {
                                // DatePicker months are zero-based, hence the +1; month and day
                                // are not zero-padded here.
                                final String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                new TimePickerDialog(this,
                                        DatePickerDialog.THEME_HOLO_LIGHT,
                                        (timePicker, hourOfDay, minute) -> {
                                            String hour = "";
                                            String min = "";
                                            // Values below 10 get a leading zero, e.g. hour 9 and
                                            // minute 5 give "09:05", matching the HH:mm part of
                                            // mSimpleDateFormat.
                                            if (hourOfDay < 10) {
                                                hour = ("0" + hourOfDay + ":");
                                            } else {
                                                hour = (hourOfDay + ":");
                                            }
                                            if (minute < 10) {
                                                min = ("0" + minute);
                                            } else {
                                                min = ("" + minute);
                                            }
                                            mTv_returning_parents_item6.setText(date + " " + hour + min);
                                        },
                                        0, 0, true).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        },
                        mCalendar.get(Calendar.YEAR),
                        mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.rl_returning_parents_item7:   //是否跟踪
                // Same pattern, over 是/否.
                final TypeSelectorDialog typeTraceDialog = new TypeSelectorDialog(this, traceList, traceNum);
                typeTraceDialog.setCanceledOnTouchOutside(false);
                typeTraceDialog.show();
                typeTraceDialog.setDialogTypeSelectorListener(trace -> {
                    typeTraceDialog.dismiss();
                    traceNum = trace;
                    mTv_returning_parents_item7.setText(traceList.get(traceNum));
                });
                break;
            case R.id.tv_returning_parents_confirm: //提交
                // A selection field counts as unset while it still shows 请选择; the checks run in
                // screen order and stop at the first gap with a toast.
                if("请选择".equals(mTv_returning_parents_item2.getText().toString())) {
                    ToastUtils.toastShort("请选择回访");
                    return;
                }
                if("请选择".equals(mTv_returning_parents_item3.getText().toString())) {
                    ToastUtils.toastShort("请选择类型");
                    return;
                }
                String disease = mTv_returning_parents_item4.getText().toString();      //获取疾病种类
                // Only an exactly empty string is rejected, so input made only of spaces passes.
                if(disease==null || "".equals(disease)) {
                    ToastUtils.toastShort("请输入疾病种类");
                    return;
                }
                String doctorSolicitude = mTv_returning_parents_item5.getText().toString();     //获取园医关怀
                if(disease==null || "".equals(doctorSolicitude)) {
                    ToastUtils.toastShort("请输入园医关怀");
                    return;
                }
                String schoolTime = mTv_returning_parents_item6.getText().toString();   //获取返校时间
                // An unpicked return time is caught here with a toast, before the parse below.
                if("请选择".equals(schoolTime)) {
                    ToastUtils.toastShort("请选择返校时间");
                    return;
                }
                if("请选择".equals(mTv_returning_parents_item7.getText().toString())) {
                    ToastUtils.toastShort("请选择是否跟踪");
                    return;
                }
                try {
                    AddLeaveSolicitudeParam leaveSolicitudeParam = new AddLeaveSolicitudeParam();
                    // studentId comes from the intent extra and is converted to an Integer here.
                    leaveSolicitudeParam.setBabyId(Integer.valueOf(studentId));     //设置学生id
                    // familyNum indexes the id list filled alongside familyList, so the id sent
                    // matches the label shown.
                    leaveSolicitudeParam.setFamilyId(familyIdList.get(familyNum));  //设置家长id
                    // Leave type is index plus one, e.g. choosing 病假 (index 1) sends 2.
                    leaveSolicitudeParam.setLeaveType(leaveNum + 1);                //设置请假类型
                    leaveSolicitudeParam.setDisease(disease);                       //设置疾病种类
                    leaveSolicitudeParam.setDoctorSolicitude(doctorSolicitude);     //设置医生关怀
                    // Re-reads the field text and parses it to milliseconds since the epoch in the
                    // default time zone; text that does not parse lands in the catch below and
                    // nothing is sent.
                    leaveSolicitudeParam.setSchoolTime(mSimpleDateFormat.parse(mTv_returning_parents_item6.getText().toString()).getTime());              //设置返校时间
                    leaveSolicitudeParam.setTrace(traceNum + 1);                    //设置是否跟踪
                    addLeaveSolicitude(leaveSolicitudeParam);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 增加请假请求
     */
    private void addLeaveSolicitude(AddLeaveSolicitudeParam leaveSolicitudeParam) {
        // onSuccessTrue is left empty; the response is handled in onSuccess from its raw data
        // string.
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.ADD_LEAVE_SOLICITUDE, leaveSolicitudeParam, new HttpCallback<BasicBean> () {
                    @Override
                    public void onSuccessTrue(BasicBean result) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String data) {
                        // The data string is parsed with Gson, and the toast and finish are posted
                        // to the UI thread.
                        BasicBean basicBean = new Gson().fromJson(data, BasicBean.class);
                        runOnUiThread(() -> {
                            // Any code other than Constant.SUCCESS_CODE shows the server message
                            // and keeps the form open; success shows the message and closes the
                            // screen.
                            if(basicBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(basicBean.getMsg());
                                return ;
                            }
                            ToastUtils.toastLong(basicBean.getMsg());
                            finish();
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();     //取消请求加载进度条
                    }
                });
    }

    /**
     * 获取家长列表
     */
    private void getFamilyList() {
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.FAMILY_LIST, studentId, new HttpCallback<FamilyListBean> () {
                    @Override
                    public void onSuccessTrue(FamilyListBean result) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String msg, String data) {
                        FamilyListBean familyListBean = new Gson().fromJson(data, FamilyListBean.class);
                        // A missing body or data list leaves both lists empty, so the parent row
                        // stays inert.
                        if(familyListBean==null || familyListBean.getData()==null) {
                            return ;
                        }
                        // Relationships 1–4 get a label prefixed to the parent name; only a
                        // labelled entry's id is appended to familyIdList, keeping both in step.
                        for(FamilyListBean.DataEntity entity : familyListBean.getData()) {
                            switch (entity.getRelationship()) {
                                case 1 :
                                    familyList.add("爸爸 " + entity.getFamilyName());
                                    break;
                                case 2 :
                                    familyList.add("妈妈 " + entity.getFamilyName());
                                    break;
                                case 3 :
                                    familyList.add("爷爷 " + entity.getFamilyName());
                                    break;
                                case 4 :
                                    familyList.add("奶奶 " + entity.getFamilyName());
                                    break;
                            }
                            // For relationships 1, 5, 2 this adds labels and ids for the first and
                            // third entries only, leaving both lists at size two.
                            if (familyIdList.size() < familyList.size()) familyIdList.add(entity.getId());
                        }
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();     //取消请求加载进度条
                    }
                });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_returning_parents;
    }
}
