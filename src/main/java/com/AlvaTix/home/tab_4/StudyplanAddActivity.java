/*
 * Lets a user pick a class, a subject, a term and a start and end date, then posts them together
 * as a new study plan and closes the screen on success. onProcessor wires click handlers and
 * fetches the teacher's classes once. Subjects are fetched on every subject tap and terms on every
 * term tap, each building a list that a TypeSelectorDialog shows. The chosen ids are kept in
 * fields and read when confirm is tapped. A subject must be chosen before terms can be fetched,
 * because the term request filters by the subject id.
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
import com.AlvaTix.bean.StudyplanAddParam;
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

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StudyplanAddActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_add_banji;
    private RelativeLayout rl_add_xueke;
    private RelativeLayout rl_add_qishu;
    /**
     * Class names and class ids are parallel lists filled by getData, so index i in one matches
     * index i in the other.
     */
    List<String> stduList = new ArrayList<>();
    List<String> stduListids = new ArrayList<>();
    /**
     * Index of the last chosen class. It is passed to the dialog as its initial selection and used
     * to look up classId.
     */
    int item1Num = 0;
    private List<String> stduxuekeList = new ArrayList<>();
    private List<String> stduxuekeListids = new ArrayList<>();
    private int item2Num = 0;

    /**
     * Holds the last subject or term response. Both fetches overwrite it, so it always holds
     * whichever list was loaded most recently, and each dialog's listener reads it when an item is
     * picked.
     */
    List<StudySubjectBean.DataBean>subjectBeanDatalist=new ArrayList<>();
    private TextView tv_start_date;
    private TextView tv_end_date;
    private Calendar mCalendar;
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * Set to the parsed time in milliseconds each time either date is picked, so it holds the
     * later of the two picks. Nothing in this class reads it.
     */
    private long responseTime;
    private TextView tv_add_banji;
    private TextView tv_add_xueke;
    private TextView tv_add_qishu;
    private TextView tv_add_confrim;
    /**
     * Reused for all three pickers. Each picker replaces it with a new dialog before showing it.
     */
    private TypeSelectorDialog typeSelectorDialog;
    /**
     * Subject pk as a string, set only when a subject is picked. A null value blocks the term
     * picker.
     */
    private String xukeid;
    private String qishuid;
    private List<String> stduqishuList = new ArrayList<>();
    private List<String> stduqishuListids = new ArrayList<>();
    private int item3Num = 0;

    @Override
    public int setContentView() {
        return R.layout.activity_studyplan_add;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mCalendar =Calendar.getInstance();
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");


        rl_add_banji = findViewById(R.id.rl_add_banji);
        rl_add_xueke = findViewById(R.id.rl_add_xueke);
        rl_add_qishu = findViewById(R.id.rl_add_qishu);

        tv_add_banji = findViewById(R.id.tv_add_banji);
        tv_add_xueke = findViewById(R.id.tv_add_xueke);
        tv_add_qishu = findViewById(R.id.tv_add_qishu);
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_add_confrim = findViewById(R.id.tv_add_confrim);
        rl_add_banji.setOnClickListener(this);
        rl_add_xueke.setOnClickListener(this);
        rl_add_qishu.setOnClickListener(this);
        tv_start_date.setOnClickListener(this);
        tv_end_date.setOnClickListener(this);
        tv_add_confrim.setOnClickListener(this);




        // Classes are loaded up front so the class picker can open without a request. Subjects and
        // terms load only when tapped.
        getData();
    }

    /**
     * teachId and classId are filled by getData's response. classId is then replaced by each class
     * selection.
     */
    List<StudyClassBean.DataBean.TbClassListBean> tbClassList;
    String teachId;
    String classId;
    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_add_banji:
                // The dialog lists the already loaded class names and starts at the previous
                // choice.
                typeSelectorDialog = new TypeSelectorDialog(this, stduList, item1Num);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // The lambda parameter shadows the field, so this.item1Num is needed to store the
                // new index.
                typeSelectorDialog.setDialogTypeSelectorListener(item1Num -> {
                    typeSelectorDialog.dismiss();
                    this.item1Num = item1Num;
                    // Guards against an empty class list, for example when getData has not
                    // returned yet or returned no classes.
                    if(stduList.size()>0){
                        tv_add_banji.setText(stduList.get(item1Num));
                        classId = stduListids.get(item1Num);
                    }
                });
                break;
            case R.id.rl_add_xueke:
                // Always refetches subjects. The dialog opens only after the response arrives, in
                // setxkUI.
                getstudData("subject");
                break;
            case R.id.rl_add_qishu:
                Log.e("-----------","------aaaaaaaaaa"+xukeid);
                // Terms depend on the subject id, so without a chosen subject the user gets a
                // toast and no request is sent.
                if(xukeid!=null){
                    getstudqishuData(xukeid,"term");
                }else{
                    ToastUtils.toastShort("请先选择学科");
                }
                break;
            case R.id.tv_start_date:
                // The date picker gives a zero-based month, hence monthOfYear + 1. For example,
                // monthOfYear 0 with day 7 shows as year-1-7.
                new DatePickerDialog(this,
                        /*AlertDialog.THEME_HOLO_LIGHT*/3,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            try {
                                // The text is not zero-padded. Parsing with the MM/dd pattern
                                // still accepts single digits, and a failed parse only prints the
                                // stack trace.
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                                tv_start_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.tv_end_date:
                new DatePickerDialog(this,
                        /*AlertDialog.THEME_HOLO_LIGHT*/3,
                        (view, year, monthOfYear, dayOfMonth) -> {
                            try {
                                responseTime = mSimpleDateFormat.parse(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth).getTime();
                                // The displayed text is what getaddMyPlan later sends as the end
                                // time.
                                tv_end_date.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.tv_add_confrim:
                Ischose();
                break;
            default:
                break;
        }
    }

    /**
     * Validates in a fixed order: class, subject, term, start date, end date. Only the first
     * missing field is reported, and the method returns before sending.
     */
    private void Ischose() {
        // A field counts as unset while its TextView still shows the layout's placeholder. Any
        // change to that placeholder text in the layout would let unset fields pass.
        if(tv_add_banji.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择班级");
            return;
        }
        if(tv_add_xueke.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择学科");
            return;
        }
        if(tv_add_qishu.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择期数");
            return;
        }
        if(tv_start_date.getText().toString().trim().equals("开始时间")){
            ToastUtils.toastShort("请选择开始时间");
            return;
        }
        if(tv_end_date.getText().toString().trim().equals("结束时间")){
            ToastUtils.toastShort("请选择结束");
            return;
        }
        // Reached only when all five fields differ from their placeholders.
        getaddMyPlan();
    }

    /**
     * Posts an empty body to fetch the teacher record. The teacher id and the class list come from
     * that record.
     */
    private void getData() {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GETZHTEACHERID, "", new HttpCallback<StudyClassBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String respose) {
                // Hides the loading indicator before the response is handled, on both the success
                // and the error path.
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(respose);
                    int code = jsonObject.optInt("code");
                    // The code is first read with a plain JSONObject, so an error response is
                    // reported from "msg" without being mapped to the bean. Malformed JSON only
                    // prints the stack trace.
                    if (code == Constant.SUCCESS_CODE) {
                        StudyClassBean bean = new Gson().fromJson(respose, StudyClassBean.class);
                        Logger.json(respose);
                        // UI and list updates run on the main thread, whatever thread delivers the
                        // callback.
                        runOnUiThread(() -> {
                            if (bean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(bean.getMsg());
                            } else {
                                teachId = bean.getData().getId();
                                tbClassList = bean.getData().getTbClassList();
                                // Entries are appended without clearing first. This is safe here
                                // only because getData runs once per screen.
                                for(StudyClassBean.DataBean.TbClassListBean item:tbClassList){
                                    stduList.add(item.getClassName());
                                    stduListids.add(item.getClassId());
                                }
                                // Preselects the first class (item1Num is still 0), so classId is
                                // set even if the user never opens the class picker.
                                if (stduListids.size() > 0) {
                                    classId = stduListids.get(item1Num);
                                }
                            }
                        });
                    } else {
                        String msg = jsonObject.optString("msg");
                        runOnUiThread(() -> {
                            ToastUtils.toastLong(msg);
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudyClassBean s) {

            }
        });
    }

    /**
     * Requests the category list with type "subject". The response is handed to setxkUI, which
     * opens the picker.
     */
    private void getstudData(String type) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type);
        StudySubjectParam param = new StudySubjectParam();
        param.setType(type);
        Log.e("-----------",  "----------------aaaaaaaaa" + param);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudySubjectBean stuClassBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) {
                dismiss();
                StudySubjectBean bean = new Gson().fromJson(response, StudySubjectBean.class);
                Logger.json(response);
                // On a failing code the message is shown as a toast. On success with a null data
                // list, no dialog opens.
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        subjectBeanDatalist = bean.getData();
                        if (subjectBeanDatalist != null) {
                            setxkUI();
                        }
                    }
                });
            }
        });

    }

    /**
     * Same endpoint as the subject request, but with type "term" and fk set to the chosen subject
     * id, so only that subject's terms come back.
     */
    private void getstudqishuData(String xukeid,String type) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type+xukeid);
        StudyqishuParam param = new StudyqishuParam();
        param.setType(type);
        param.setFk(xukeid);
        Log.e("-----------",  "----------------aaaaaaaaa" + param);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudySubjectBean stuClassBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) {
                dismiss();
                StudySubjectBean bean = new Gson().fromJson(response, StudySubjectBean.class);
                Logger.json(response);
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // Overwrites the shared list with terms. From here on, setqsUI's listener
                        // reads term entries from it.
                        subjectBeanDatalist = bean.getData();
                        if (subjectBeanDatalist != null) {
                            setqsUI();
                        }
                    }
                });
            }
        });

    }



    /**
     * The top bar's left action closes the screen without saving.
     */
    private void initTopBar() {
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.topBar);
        mTopBarView.setLeftListener(() -> {
            finish();
        });
    }

    /**
     * Rebuilds the subject names and pk strings from the latest response, then opens the picker at
     * the previous subject index.
     */
    final void setxkUI() {
        // Both lists are cleared before refilling, so repeated taps do not add duplicates.
        if (stduxuekeList.size() > 0) {
            stduxuekeList.clear();
            stduxuekeListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduxuekeList.add(subjectBeanDatalist.get(i).getName());
            stduxuekeListids.add(subjectBeanDatalist.get(i).getPk() + "");
        }
        typeSelectorDialog = new TypeSelectorDialog(this, stduxuekeList, item2Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(item2Num -> {
            typeSelectorDialog.dismiss();
            this.item2Num = item2Num;
            String newXukeid = subjectBeanDatalist.get(item2Num).getPk()+"";
            // This is compared before xukeid is overwritten. Picking a different subject clears
            // the term id, index and label, so validation forces a new term choice. Picking the
            // same subject keeps the term.
            if (!newXukeid.equals(xukeid)) {
                qishuid = null;
                item3Num = 0;
                tv_add_qishu.setText("请选择");
            }
            xukeid = newXukeid;
            Log.e("-----------",  "------aaaaaaaaaabbbbbbbb" +xukeid);
            // The label is taken from the shared list at selection time, by the index the dialog
            // returns.
            tv_add_xueke.setText(subjectBeanDatalist.get(item2Num).getName());

        });
    }
    /**
     * Builds the term names from the latest response and opens the picker at the previous term
     * index. Term ids are read straight from the shared list on selection.
     */
    final void setqsUI() {
        // Cleared before refilling, so each term fetch shows only the current subject's terms.
        if (stduqishuList.size() > 0) {
            stduqishuList.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduqishuList.add(subjectBeanDatalist.get(i).getName());
        }
        typeSelectorDialog = new TypeSelectorDialog(this, stduqishuList, item3Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(item3Num -> {
            typeSelectorDialog.dismiss();
            this.item3Num = item3Num;
            tv_add_qishu.setText(subjectBeanDatalist.get(item3Num).getName());
            // qishuid stays null until a term is picked, and it is reset whenever the subject
            // changes.
            qishuid = subjectBeanDatalist.get(item3Num).getPk();

        });
    }

    /**
     * Builds the add-plan request from the displayed date texts and the stored ids, then posts it.
     */
    private void getaddMyPlan() {
        StudyplanAddParam param = new StudyplanAddParam();
        // Dates are sent exactly as displayed, in year-month-day form with no zero padding.
        String startdate = tv_start_date.getText().toString().trim();
        String enddate = tv_end_date.getText().toString().trim();
        Log.e("------------",  "--------startdate" +startdate);
        Log.e("------","------enddate"+enddate);
        Log.e("------","------teachId"+teachId);
        Log.e("------","------classId"+classId);
        Log.e("------","------xukeid"+xukeid);
        Log.e("------","------qishuid"+qishuid);
        param.setBeginTime(startdate);
        param.setEndTime(enddate);
        // teachId comes only from getData. If that request failed, it is sent as null.
        param.setTeachId(teachId);
        param.setClassId(classId);
        param.setSubjectId(xukeid);
        param.setTermId(qishuid);
        Log.e("------","------addParam"+jsonUtis.beanToJson(param));
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The response is mapped to BaseBean and only its code and message are used.
        httpRequster.post(Constant.URL.ADDMYPLAY,param, new HttpCallback<BaseBean>() {

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(BaseBean stuClassBean) {
            }

            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) {

                // Hides the loading indicator before the response is parsed.
                dismiss();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                Logger.json(response);
                runOnUiThread(() -> {
                    if (bean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(bean.getMsg());
                    } else {
                        // On success the server message is shown and the screen closes. On failure
                        // it stays open, so the user can retry with the same choices.
                        ToastUtils.toastShort(bean.getMsg());
                        finish();
                    }
                });
            }

        });
    }


}
