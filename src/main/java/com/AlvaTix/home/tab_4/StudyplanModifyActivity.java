/*
 * Loads one existing teaching plan, lets the user change its class, subject, term and start and
 * end dates, and then saves the changes or deletes the plan. On start it reads the plan id and
 * display texts from the launching intent and fires two independent requests. One fetches the
 * teacher's classes for the class picker and teachId; the other fetches the plan details that fill
 * classId, xukeid, qishuid and the date fields. The subject and term pickers fetch their options
 * on each tap from the same category endpoint and share subjectBeanDatalist, so a term list can
 * only be asked for once a subject id is known. Save and delete build the same parameter object
 * from the current ids and date texts, and both close the screen when the server returns the
 * success code.
 */
package com.AlvaTix.home.tab_4;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.StudyplandeleteParam;
import com.AlvaTix.bean.StudyplandetailBean;
import com.AlvaTix.bean.StudyplandetailParam;
import com.AlvaTix.bean.response.StudyClassBean;
import com.AlvaTix.bean.response.StudySubjectBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.StudySubjectParam;
import com.AlvaTix.param.StudyqishuParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 教学计划修改删除
 */
public class StudyplanModifyActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tapping a row opens the class, subject or term picker.
     */
    private RelativeLayout rl_modify_banji,rl_modify_xueke,rl_modify_qishu;
    private SimpleDateFormat mSimpleDateFormat;
    private Calendar mCalendar;
    private TextView tv_modify_confrim,tv_modify_delete;
    /**
     * Epoch milliseconds of the last date picked; the start and end pickers both overwrite this
     * one field.
     */
    private long responseTime;
    /**
     * Parallel lists of class names and class ids at matching indexes, appended by getData's
     * success branch.
     */
    List<String> stduList = new ArrayList<>();
    List<String> stduListids = new ArrayList<>();
    /**
     * Index of the chosen class, passed back to the dialog as its initial selection.
     */
    int item1Num = 0;
    /**
     * Subject names and their pk values as text at matching indexes, rebuilt by setxkUI on each
     * response.
     */
    private List<String> stduxuekeList = new ArrayList<>();
    private List<String> stduxuekeListids = new ArrayList<>();
    private int item2Num = 0;
    /**
     * Holds the latest category response, either subjects or terms; picker callbacks read it by
     * the chosen index, so it must still match the list the open dialog shows.
     */
    List<StudySubjectBean.DataBean> subjectBeanDatalist = new ArrayList<>();
    /**
     * Term names shown by the term picker, rebuilt by setqsUI.
     */
    private List<String> stduqishuList = new ArrayList<>();
    private List<String> stduqishuListids = new ArrayList<>();
    private int item3Num = 0;
    /**
     * Null until getData succeeds; the class picker callback reads names from it by index.
     */
    List<StudyClassBean.DataBean.TbClassListBean> tbClassList;
    private TypeSelectorDialog typeSelectorDialog;
    /**
     * Plan id from the intent, sent with the detail, update and delete requests.
     */
    private String planid;
    /**
     * teachId starts as the intent extra and is replaced by the id in getData's response; the
     * other three are labels shown once the plan details arrive.
     */
    String teachId,classdes,Subjectname,Termname;
    /**
     * Subject id as text, set from the plan details or a subject pick; while it is null the term
     * picker is refused.
     */
    String xukeid;
    /**
     * Term id; save is refused while it is null, and it is cleared when another subject is picked.
     */
    String qishuid;
    String classId;
    TextView tv_modify_banji,tv_modify_xueke;
    TextView tv_modify_qishu;
    TextView tv_start_date;
    TextView tv_end_date;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mCalendar = Calendar.getInstance();
        planid=getIntent().getStringExtra("planid");
        teachId=getIntent().getStringExtra("teachId");
        classdes=getIntent().getStringExtra("classdes");
        Subjectname=getIntent().getStringExtra("Subjectname");
        Termname=getIntent().getStringExtra("Termname");
        Log.e("----","-------------planidplanid"+planid);
        // Month and day are later written without zero padding, for example "3"; lenient
        // SimpleDateFormat parsing still accepts them because the fields are separated by "-".
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        rl_modify_banji=(RelativeLayout)findViewById(R.id.rl_modify_banji);
        rl_modify_xueke=(RelativeLayout)findViewById(R.id.rl_modify_xueke);
        rl_modify_qishu=(RelativeLayout)findViewById(R.id.rl_modify_qishu);
        tv_modify_banji=(TextView)findViewById(R.id.tv_modify_banji);
        tv_modify_xueke=(TextView)findViewById(R.id.tv_modify_xueke);
        tv_modify_qishu=(TextView)findViewById(R.id.tv_modify_qishu);
        tv_start_date=(TextView)findViewById(R.id.tv_start_date);
        tv_end_date=(TextView)findViewById(R.id.tv_end_date);
        tv_modify_confrim=(TextView)findViewById(R.id.tv_modify_confrim);
        tv_modify_delete=(TextView)findViewById(R.id.tv_modify_delete);
        rl_modify_banji.setOnClickListener(this);
        rl_modify_xueke.setOnClickListener(this);
        rl_modify_qishu.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tv_modify_confrim.setOnClickListener(this);
        tv_modify_delete.setOnClickListener(this);
        // 获取班级
        getData();
        // 获取计划详情
        getstudyPlanDeTail();
    }
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // The back arrow just finishes the activity, with nothing saved.
        topBar.setLeftListener(() -> finish());
    }
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_banji:
                // Built from stduList as filled so far; before getData succeeds the list is empty.
                typeSelectorDialog = new TypeSelectorDialog(this, stduList, item1Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                typeSelectorDialog.setDialogTypeSelectorListener(index -> {
                    typeSelectorDialog.dismiss();
                    item1Num = index;
                    // item1Num indexes tbClassList and stduListids alike; both were filled in the
                    // same loop, so the name and id belong to the same class.
                    tv_modify_banji.setText(tbClassList.get(item1Num).getClassName());
                    classId=stduListids.get(item1Num);
                });
                break;
            case R.id.rl_modify_xueke:
                // The subject list is fetched again on every tap, and the dialog appears only
                // after the response.
                getstudData("subject");
                break;
            case R.id.rl_modify_qishu:
                Log.e("-----------","------aaaaaaaaaa"+xukeid);
                // The term request filters by subject through fk, so without a subject id there is
                // nothing to ask for.
                if (xukeid !=null) {
                    getstudqishuData(xukeid, "term");
                }else {
                    ToastUtils.toastShort("请先选择学科");
                }
                break;
            case R.id.tv_start_date:
                // The picker opens on mCalendar, the time taken in onProcessor, not on the date
                // already shown.
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            try {
                                // monthOfYear is zero-based, so month index 2 becomes "3"; the
                                // same unpadded text is parsed and shown.
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                                tv_start_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            try {
                                // Same conversion as the start picker, written to the end date
                                // field.
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                                tv_end_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                        mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_modify_confrim:
                // qishuid can be null here if the plan details never loaded or the subject was
                // changed without picking a new term.
                if (qishuid == null) {
                    ToastUtils.toastShort("请选择期数");
                    break;
                }
                getmodifyMyPlan();
                break;
            case R.id.tv_modify_delete:
                // Deletes at once with no confirmation step and sends the same fields as an
                // update.
                getdeleteMyPlan();
                break;
            default:
                break;
        }
    }

    /**
     * 获取当前老师相关班级
     */
    private void getData() {
        // Posts an empty body; the result fills the class picker's lists.
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETZHTEACHERID, "", new HttpCallback<StudyClassBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudyClassBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        // The loading indicator is hidden before parsing, so it goes away even
                        // when the server returns an error code.
                        dismiss();
                        // Parsing runs in the callback, while all view and field updates are
                        // posted to the UI thread.
                        StudyClassBean studyClassBean = new Gson().fromJson(json, StudyClassBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studyClassBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studyClassBean.getMsg());
                            } else {
                                // Replaces the teachId taken from the intent, and that value is
                                // what save and delete then send.
                                teachId=studyClassBean.getData().getId();
                                tbClassList = studyClassBean.getData().getTbClassList();
                                // Appends without clearing, which is fine only because getData
                                // runs once per screen.
                                for (StudyClassBean.DataBean.TbClassListBean bean : tbClassList) {
                                    stduList.add(bean.getClassName());
                                    stduListids.add(bean.getClassId());
                                }

                            }

                        });
                    }
                });
    }
    /**
     * 获取学科
     */
    private void getstudData(String type) {
        Log.e("------------","--------ssssssss"+stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type);
        // type is "subject" here, and it picks subjects rather than terms from the shared category
        // endpoint.
        StudySubjectParam studySubjectParam=new StudySubjectParam();
        studySubjectParam.setType(type);
        Log.e("-----------","----------------aaaaaaaaa"+studySubjectParam);
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETTEACGCATEGORYS,studySubjectParam, new HttpCallback<StudySubjectBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudySubjectBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        // Loading is dismissed before the response code is checked.
                        dismiss();
                        StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studySubjectBean.getMsg());
                            } else {
                                // Overwrites the list shared with the term picker; whichever
                                // response came last decides what the picker callbacks read.
                                subjectBeanDatalist=studySubjectBean.getData();
                                // With null data no dialog is shown and no message is given.
                                if (subjectBeanDatalist != null){
                                    setxkUI();
                                }
                            }

                        });
                    }
                });
    }
    /**
     * 获取期数
     */
    private void getstudqishuData(String fk,String type) {

        Log.e("------------","--------ssssssss"+stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type+fk);
        // Same endpoint as the subject list; type "term" with fk set to the subject id narrows it
        // to that subject's terms.
        StudyqishuParam param=new StudyqishuParam();
        param.setType(type);
        param.setFk(fk);
        Log.e("-----------","----------------aaaaaaaaa"+param);
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETTEACGCATEGORYS,param, new HttpCallback<StudySubjectBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudySubjectBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        dismiss();
                        StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studySubjectBean.getMsg());
                            } else {
                                // Replaces the shared list with terms, so later index lookups in
                                // setqsUI's callback read term entries.
                                subjectBeanDatalist=studySubjectBean.getData();
                                if (subjectBeanDatalist != null){
                                    // A null data field shows no dialog, and qishuid keeps its
                                    // previous value.
                                    setqsUI();
                                }
                            }

                        });
                    }
                });
    }
    /**
     * 显示学科选择
     */
    final void setxkUI(){
        // Cleared first because the lists live in fields and would otherwise gain a second copy on
        // each tap.
        if (stduxuekeList.size() > 0) {
            stduxuekeList.clear();
            stduxuekeListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduxuekeList.add(subjectBeanDatalist.get(i).getName());
            // Concatenating with "" turns the pk into text so it lines up with the string id
            // fields.
            stduxuekeListids.add(subjectBeanDatalist.get(i).getPk()+"");
        }
        // item2Num starts the dialog on the subject chosen last time.
        typeSelectorDialog = new TypeSelectorDialog(this, stduxuekeList, item2Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(index -> {
            typeSelectorDialog.dismiss();
            item2Num = index;
            // The pk is turned into text because subject ids are sent as strings. Another subject
            // drops the chosen term, which belongs to the old subject.
            String newXukeid = subjectBeanDatalist.get(item2Num).getPk()+"";
            if (!newXukeid.equals(xukeid)) {
                qishuid = null;
                item3Num = 0;
                tv_modify_qishu.setText("");
            }
            xukeid = newXukeid;
            Log.e("-----------","------aaaaaaaaaabbbbbbbb"+xukeid);
            tv_modify_xueke.setText(subjectBeanDatalist.get(item2Num).getName());
        });
    }

    /**
     * 显示期数选择
     */
    final void setqsUI() {

        // Cleared on each call so repeated taps do not duplicate the names.
        if (stduqishuList.size() > 0) {
            stduqishuList.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduqishuList.add(subjectBeanDatalist.get(i).getName());
        }
        // item3Num preselects the previous term; a subject change sets it back to 0.
        typeSelectorDialog = new TypeSelectorDialog(this, stduqishuList, item3Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(index -> {
            typeSelectorDialog.dismiss();
            item3Num = index;
            tv_modify_qishu.setText(subjectBeanDatalist.get(item3Num).getName());
            qishuid=subjectBeanDatalist.get(item3Num).getPk();
        });
    }
    /**
     *获取计划详情
     */
    private void getstudyPlanDeTail() {
        // Only the plan id is sent; the ids and dates come back in the response.
        StudyplandetailParam addParam =new StudyplandetailParam();
        addParam.setPlanId(planid);
        Log.e("------","------addParam"+jsonUtis.beanToJson(addParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETPLANINFO,addParam, new HttpCallback<StudyplandetailBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudyplandetailBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        dismiss();
                        StudyplandetailBean baseBean = new Gson().fromJson(json, StudyplandetailBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(baseBean.getMsg());
                            } else {
                                // The ids come from the response, and save or delete send them
                                // unchanged unless a picker replaces them.
                                classId=baseBean.getData().getClassId();
                                xukeid=baseBean.getData().getSubjectId();
                                qishuid=baseBean.getData().getTermId();
                                // Dates are shown exactly as the server returns them, and save
                                // sends back whatever text is shown.
                                tv_start_date.setText(baseBean.getData().getBeginTime());
                                tv_end_date.setText(baseBean.getData().getEndTime());
                                // The class, subject and term labels come from the intent extras,
                                // not from the detail response.
                                tv_modify_banji.setText(classdes);
                                tv_modify_xueke.setText(Subjectname);
                                tv_modify_qishu.setText(Termname);

                            }

                        });
                    }
                });
    }
    /**
     * 修改我的计划
     */
    private void getmodifyMyPlan() {
        // The update request is built with the same parameter type as delete.
        StudyplandeleteParam addParam =new StudyplandeleteParam();
        // Dates are read from the text views, so they are either the server's text or the unpadded
        // picker text.
        String startdate = tv_start_date.getText().toString().trim();
        String enddate = tv_end_date.getText().toString().trim();
        Log.e("------------","--------startdate"+startdate);
        Log.e("------","------enddate"+enddate);
        Log.e("------","------teachId"+teachId);
        Log.e("------","------classId"+classId);
        Log.e("------","------xukeid"+xukeid);
        Log.e("------","------qishuid"+qishuid);
        Log.e("------","------planid"+planid);
        addParam.setBeginTime(startdate);
        addParam.setEndTime(enddate);
        // teachId is the response value if getData succeeded first, otherwise the intent extra.
        addParam.setTeachId(teachId);
        addParam.setClassId(classId);
        addParam.setSubjectId(xukeid);
        addParam.setTermId(qishuid);
        addParam.setPlanId(planid);
        Log.e("------","------addParam"+jsonUtis.beanToJson(addParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.UPDATEMYPLAY,addParam, new HttpCallback<BaseBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(BaseBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        dismiss();
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(baseBean.getMsg());
                            } else {
                                // On success the server's message is shown and the screen closes;
                                // on failure it stays open to retry.
                                ToastUtils.toastShort(baseBean.getMsg());
                                finish();
                            }

                        });
                    }
                });
    }
    /**
     * 删除我的计划
     */
    private void getdeleteMyPlan() {
        // Delete carries every field of the plan, not just its id, taken from the same fields as
        // an update.
        StudyplandeleteParam addParam =new StudyplandeleteParam();
        String startdate = tv_start_date.getText().toString().trim();
        String enddate = tv_end_date.getText().toString().trim();
        Log.e("------------","--------startdate"+startdate);
        Log.e("------","------enddate"+enddate);
        Log.e("------","------teachId"+teachId);
        Log.e("------","------classId"+classId);
        Log.e("------","------xukeid"+xukeid);
        Log.e("------","------qishuid"+qishuid);
        addParam.setBeginTime(startdate);
        addParam.setEndTime(enddate);
        addParam.setTeachId(teachId);
        addParam.setClassId(classId);
        addParam.setSubjectId(xukeid);
        addParam.setTermId(qishuid);
        // planid is the value from the intent; the screen never changes it.
        addParam.setPlanId(planid);
        Log.e("------","------addParam"+jsonUtis.beanToJson(addParam));
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.DELETEMYPLAY,addParam, new HttpCallback<BaseBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(BaseBean data) {
                    }

                    @Override
                    public void onSuccess(AppCompatActivity context, String flag, String json) {
                        dismiss();
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(baseBean.getMsg());
                            } else {
                                ToastUtils.toastShort(baseBean.getMsg());
                                // After a successful delete the screen closes, and the message
                                // comes from the server.
                                finish();
                            }

                        });
                    }
                });
    }
    @Override
    public int setContentView() {
        return R.layout.activity_studyplan_modify;
    }
}
