/*
 * Shows a teacher's pre-class materials in a list and lets the user narrow them by class, subject
 * and term through selector dialogs. Each time the screen resumes, a request for the teacher
 * record yields the teacher id and class list, the id then fetches the teaching-plan ids, and
 * those ids drive one batch request whose source materials fill the RecyclerView. The class,
 * subject and term pickers each fetch their options, show a TypeSelectorDialog, store the picked
 * id in ClassId, xuekeid or TermId and reload the materials with those filters. The subject and
 * term pickers share subjectBeanDatalist, so whichever option request returned last is what both
 * dialogs read. Materials load only after the plan ids have arrived, since the loader returns
 * early until then.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.PreclassGuidanceAdapter;
import com.AlvaTix.bean.PanselectkqzdBean;
import com.AlvaTix.bean.SelectKeQzdBean;
import com.AlvaTix.bean.response.StudyClassBean;
import com.AlvaTix.bean.response.StudySubjectBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PanselectkqzdParam;
import com.AlvaTix.param.StudySubjectParam;
import com.AlvaTix.param.StudyqishuParam;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课前辅导
 * */
public class PreclassGuidanceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Header labels that open the class, term and subject pickers and then display the name picked
     * in each.
     */
    private TextView tv_preclass_banji;
    private TextView tv_preclass_qishu;
    private TextView tv_preclass_xueke;
    /**
     * Class names shown in the class dialog; stduListids holds each class id at the same index.
     */
    private List<String> stduList = new ArrayList<>();
    private List<String> stduListids = new ArrayList<>();
    PreclassGuidanceAdapter mPreclassGuidanceAdapter;
    RecyclerView rv_preclass;
    /**
     * Shared by the three pickers; each picker replaces it with a new dialog before showing it.
     */
    private TypeSelectorDialog typeSelectorDialog;
    /**
     * Index of the last class picked, passed to the dialog as its preselected row and used to look
     * the class up in tbClassList.
     */
    private int item1Num = 0;
    /**
     * Subject names and their pk values at matching indexes, rebuilt by setxkUI.
     */
    private List<String> stduxuekeList = new ArrayList<>();
    private List<String> stduxuekeListids = new ArrayList<>();
    private int item2Num = 0;
    /**
     * Last option list returned by either the subject or the term request; each reply overwrites
     * it, so its contents depend on which picker ran last.
     */
    List<StudySubjectBean.DataBean> subjectBeanDatalist = new ArrayList<>();
    /**
     * Term names and pk values, rebuilt by setqsUI from subjectBeanDatalist.
     */
    private List<String> stduqishuList = new ArrayList<>();
    private List<String> stduqishuListids = new ArrayList<>();
    /**
     * Preselected row for the term dialog; it goes back to 0 when another subject is picked.
     */
    private int item3Num = 0;
    /**
     * Request body for the material query, one entry per plan id, rebuilt on every load.
     */
    private List<PanselectkqzdParam> jiaoxueplan = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.activity_preclass_guidance;
    }
    /**
     * Last teacher reply; its data supplies teachid and the class list.
     */
    StudyClassBean studyClassBean;
    List<StudyClassBean.DataBean.TbClassListBean> tbClassList;
    String teachid;
    /**
     * Plan ids from the plan request, index-aligned with myJsonArray; both stay null until that
     * request succeeds, which blocks material loading.
     */
    String[] planIds;
    JSONArray myJsonArray;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();

        tv_preclass_banji = findViewById(R.id.tv_preclass_banji);
        tv_preclass_xueke = findViewById(R.id.tv_preclass_xueke);
        tv_preclass_qishu = findViewById(R.id.tv_preclass_qishu);
        rv_preclass = findViewById(R.id.rv_preclass);
        // Divider lines between material rows in a vertical list.
        rv_preclass.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_preclass.setLayoutManager(manager);

        // Each label routes to onClick, which picks the request by view id.
        tv_preclass_banji.setOnClickListener(this);
        tv_preclass_xueke.setOnClickListener(this);
        tv_preclass_qishu.setOnClickListener(this);


    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The top bar's back action closes the screen.
        topBar.setLeftListener(() -> {
            finish();
        });

    }


    /**
     * Fetches the teacher record. On success it starts the plan request with the teacher id and
     * stores the class list; only num 2, passed by the class label, then opens the class dialog,
     * so the resume load with num 1 shows no dialog.
     */
    private void getData(int num) {
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETZHTEACHERID, "", new HttpCallback<StudyClassBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String json) {
                        // Hides the loading indicator before the reply is handled, whatever its
                        // code.
                        dismiss();
                        try {
                            JSONObject jsonObj = new JSONObject(json);
                            // The code is read from the raw JSON first so a failure message can be
                            // shown without full parsing; a malformed body lands in the catch and
                            // shows nothing.
                            int code = jsonObj.optInt("code");
                            if (code == Constant.SUCCESS_CODE) {
                                studyClassBean = new Gson().fromJson(json, StudyClassBean.class);
                                Logger.json(json);
                                // View updates and dialogs go through runOnUiThread, which runs
                                // them directly when already on the main thread.
                                runOnUiThread(()->{
                                    if(studyClassBean.getCode() != Constant.SUCCESS_CODE){
                                        ToastUtils.toastLong(studyClassBean.getMsg());
                                    }else{
                                        teachid = studyClassBean.getData().getId();
                                        // Every successful teacher reply restarts the plan chain,
                                        // so each class-label tap also reloads the plan ids and
                                        // then the materials.
                                        getplanData(teachid);
                                        Log.e("---------------","-----------teachid"+teachid);
                                        tbClassList = studyClassBean.getData().getTbClassList();
                                        if (num == 2){
                                            setclassUI(num);
                                        }
                                    }
                                });
                            } else {
                                String msg = jsonObj.optString("msg");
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
                    public void onSuccessTrue(StudyClassBean data) {

                    }
                });
    }


    /**
     * Requests the subject options, sending the given type; a successful non-null list opens the
     * subject dialog through setxkUI.
     */
    private void getstudData(String xueke) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------","---------ddddddd"+xueke);
        StudySubjectParam subjectParam = new StudySubjectParam();
        // The type tells the endpoint which kind of options to return; onClick passes "subject"
        // here.
        subjectParam.setType(xueke);
        Log.e("-----------","----------------aaaaaaaaa"+subjectParam);
        new HttpRequster(PreclassGuidanceActivity.this, EduApplication.getContext())
                .post(Constant.URL.GETTEACGCATEGORYS, subjectParam, new HttpCallback<StudySubjectBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String json) {
                        dismiss();
                        StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studySubjectBean.getMsg());

                            } else {
                                // Overwrites the shared option list that the subject dialog's
                                // listener reads at tap time.
                                subjectBeanDatalist = studySubjectBean.getData();
                                if (subjectBeanDatalist != null) {
                                    setxkUI();
                                }

                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudySubjectBean data) {

                    }
                });
    }

    /**
     * Requests the term options for one subject: fk carries the subject id and type is "term". It
     * posts to the same endpoint as the subject request and fills the same shared list before
     * opening the term dialog.
     */
    private void getstudqishuData(String fk,String xueke) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------","---------ddddddd"+xueke+fk);
        StudyqishuParam subjectParam = new StudyqishuParam();
        subjectParam.setType(xueke);
        subjectParam.setFk(fk);
        Log.e("-----------","----------------aaaaaaaaa"+subjectParam);
        new HttpRequster(PreclassGuidanceActivity.this, EduApplication.getContext())
                .post(Constant.URL.GETTEACGCATEGORYS, subjectParam, new HttpCallback<StudySubjectBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String json) {
                        dismiss();
                        StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studySubjectBean.getMsg());

                            } else {
                                subjectBeanDatalist = studySubjectBean.getData();
                                if (subjectBeanDatalist != null) {
                                    setqsUI();
                                }

                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(StudySubjectBean data) {

                    }
                });
    }

    final void setclassUI(int num) {
        if (stduList.size() > 0) {
            stduList.clear();
            stduListids.clear();
        }
        // tbClassList is set by getData just before it calls this, from the same successful reply.
        for (int i = 0; i < tbClassList.size(); i++) {

            stduList.add(tbClassList.get(i).getClassName());
            stduListids.add(tbClassList.get(i).getClassId());

        }

        typeSelectorDialog = new TypeSelectorDialog(PreclassGuidanceActivity.this, stduList, item1Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();

        // The chosen index is applied to tbClassList, which matches the dialog's rows because both
        // were built from the same list.
        typeSelectorDialog.setDialogTypeSelectorListener(newItem1Num -> {
            typeSelectorDialog.dismiss();
            item1Num = newItem1Num;

            // Appending "" turns the class id into a String whatever type getClassId returns.
            ClassId = tbClassList.get(item1Num).getClassId()+"";
            Log.e("-----------","------aaaaaaaaaabbbbbbbb"+ ClassId);
            tv_preclass_banji.setText(tbClassList.get(item1Num).getClassName());
            // Reloads the materials with the new class; it returns at once if the plan ids have
            // not arrived yet.
            getstudUserData(2);
        });
    }

    /**
     * Each return to the screen refetches the teacher record and, through it, the plan ids and the
     * materials; filters picked earlier stay in their fields and are applied again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getData(1);

    }
    /**
     * Loads materials for all plan ids in one request. Example: plan ids ["7","9"] give a body of
     * two param objects, each with page 1, size 100, the current teacher id and the same class,
     * subject and term filters, one carrying plan 7 and the other plan 9.
     */
    public void getstudUserData(int num) {
        // Nothing is sent until getplanData has filled both; a class picked before then stays in
        // ClassId and is used by the next load.
        if (myJsonArray == null || planIds == null) {
            return;
        }
        // The indicator is hidden again by the reply's onSuccess or dismiss callback.
        showLoading();
        // Both lists are emptied while loading; the reply replaces the material list's contents.
        sourceMaterialBeanList.clear();
        if (mPreclassGuidanceAdapter != null) {
            mPreclassGuidanceAdapter.notifyDataSetChanged();
        }
        jiaoxueplan.clear();
        for (int i=0;i < myJsonArray.length();i++){
            // A fresh object per plan id; the param field ends up holding the last one built.
            param = new PanselectkqzdParam();
            param.setUserId(teachid);
            param.setPageNum("1");
            param.setPageSize("100");
            param.setTeachPlanId(planIds[i]);
            // The class, subject and term picked so far narrow the materials; one not picked yet
            // is left out.
            param.setClassId(ClassId);
            param.setSubjectId(xuekeid);
            param.setTermId(TermId);
            LogUtil.e("-----------","----------hhhhhhhhhhhhhhhhhhh"+planIds[i]);
            LogUtil.e("-----------","----------param"+ jsonUtis.beanToJson(param));
            jiaoxueplan.add(param);
            LogUtil.e("-----------","----------paramsdsddddddddd"+ jsonUtis.beanToJson(jiaoxueplan));
        }
        LogUtil.e("-----------","---------fffffffffffffffffffff"+ jsonUtis.beanToJson(jiaoxueplan));

        LogUtil.e("-----","-----kkkkkk"+myJsonArray.length());

        LogUtil.e("-----","-----ddddddsss"+jsonUtis.beanToJson(jiaoxueplan));
        new HttpRequster(PreclassGuidanceActivity.this, EduApplication.getContext())
                .post(Constant.URL.SELECTKEQZD, jsonUtis.beanToJson(jiaoxueplan), new HttpCallback<PanselectkqzdBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String json) {
                        dismissLoading();

                        // A non-success code only shows the message; the list stays empty from the
                        // clear above.
                        PanselectkqzdBean pannselbean = new Gson().fromJson(json, PanselectkqzdBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (pannselbean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(pannselbean.getMsg());

                            } else {
                                // Results replace the current contents of the list, and a new
                                // adapter is built over that list on every successful load.
                                sourceMaterialBeanList.clear();
                                sourceMaterialBeanList.addAll(pannselbean.getData().getSourceMaterial());
                                LogUtil.e("-----------","----------sourceMaterialBeanList"+ sourceMaterialBeanList);
                                mPreclassGuidanceAdapter = new PreclassGuidanceAdapter(R.layout.item_preclassguidance_recycler, sourceMaterialBeanList);
                                rv_preclass.setAdapter(mPreclassGuidanceAdapter);

                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(PanselectkqzdBean data) {

                    }
                });
    }

    /**
     * The term label needs a subject first because the term request sends the subject id as fk;
     * without one a short toast is shown instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_preclass_banji:
                // The class label refetches the teacher record so the dialog lists the current
                // classes.
                getData(2);
                break;
            case R.id.tv_preclass_xueke:
                getstudData("subject");
                break;
            case R.id.tv_preclass_qishu:
                Log.e("-----------","------aaaaaaaaaa"+ xuekeid);
                if (xuekeid != null){
                    getstudqishuData(xuekeid,"term");
                }else{
                    ToastUtils.toastShort("请先选择学科");
                }
                break;
        }
    }
    /**
     * Backing list for the adapter; each load clears and refills it in place.
     */
    List<PanselectkqzdBean.DataBean.SourceMaterialBean> sourceMaterialBeanList = new ArrayList<>();
    private PanselectkqzdParam param;

    /**
     * Fetches the teacher's plan ids, parses them from a JSON array string into planIds and then
     * loads the materials with the current filters.
     */
    final void getplanData(String teachid) {

        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.GETPALANSZ, "'" + teachid + "'", new HttpCallback<SelectKeQzdBean>() {

                    @Override
                    public void onSuccess(AppCompatActivity activity, String tag, String json) {

                        dismiss();
                        SelectKeQzdBean SelectKBean = new Gson().fromJson(json, SelectKeQzdBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (SelectKBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(SelectKBean.getMsg());

                            } else {

                                // planIdList arrives as a string holding a JSON array, so it is
                                // parsed again here.
                                String planidsstr = SelectKBean.getData().getPlanIdList();
                                try {
                                     // If parsing throws, the catch leaves the previous arrays in
                                     // place and the material load below is skipped.
                                     myJsonArray = new JSONArray(planidsstr);
                                    //创建字符数组，将JSONArray里的值存入改数组
                                   // 创建一个以JSONArray对象length()为长度的数组
                                    planIds = new String[myJsonArray.length()];
                                    for (int i = 0; i < myJsonArray.length(); i++) {
                                       planIds[i] = myJsonArray.get(i).toString(); //JSONArray的get(n)方法返回一个Object
                                        LogUtil.e("-----------","----------(myJsonArray.get(i).toString()"+myJsonArray.get(i).toString());
                                        LogUtil.e("-----------","----------iArray[i]"+planIds[i]);
                                    }
                                    LogUtil.e("-----------","----------aaaiArray"+planIds);
                                    LogUtil.e("-----------","----------planIdList"+planidsstr);
                                    LogUtil.e("-----------","----------planIdList"+myJsonArray.length());

                                    // First material load once plans are in; later loads come from
                                    // the pickers or the next resume.
                                    getstudUserData(1);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(SelectKeQzdBean data) {

                    }
                });

    }

    /**
     * Filters sent with every material request, each null until picked; TermId is cleared when the
     * subject changes.
     */
    private String ClassId;
    private String xuekeid;
    private String TermId;

    /**
     * Builds the subject dialog from the shared option list, keeping names and pk values at
     * matching indexes.
     */
    final void setxkUI() {
        if (stduxuekeList.size() > 0) {
            stduxuekeList.clear();
            stduxuekeListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduxuekeList.add(subjectBeanDatalist.get(i).getName());
            stduxuekeListids.add(subjectBeanDatalist.get(i).getPk() + "");

        }

        // item2Num preselects the previously picked subject.
        typeSelectorDialog = new TypeSelectorDialog(PreclassGuidanceActivity.this, stduxuekeList, item2Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();

        typeSelectorDialog.setDialogTypeSelectorListener(newItem2Num -> {
            typeSelectorDialog.dismiss();
            item2Num = newItem2Num;

            // The index is resolved against subjectBeanDatalist as it stands at tap time. Another
            // subject drops the chosen term, which belongs to the old subject.
            String newXuekeid = subjectBeanDatalist.get(item2Num).getPk()+"";
            if (!newXuekeid.equals(xuekeid)) {
                TermId = null;
                item3Num = 0;
                tv_preclass_qishu.setText("期数");
            }
            xuekeid = newXuekeid;
            Log.e("-----------","------aaaaaaaaaabbbbbbbb"+ xuekeid);
            tv_preclass_xueke.setText(subjectBeanDatalist.get(item2Num).getName());
            // Picking a subject reloads the materials, filtered by the picks so far.
            getstudUserData(3);
        });
    }



    /**
     * Builds the term dialog the same way from the shared list, which holds term options once
     * getstudqishuData has succeeded.
     */
    final void setqsUI() {
        if (stduqishuList.size() > 0) {
            stduqishuList.clear();
            stduqishuListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduqishuList.add(subjectBeanDatalist.get(i).getName());
            stduqishuListids.add(subjectBeanDatalist.get(i).getPk() );

        }

        // item3Num preselects the previous term; it returns to 0 after a subject change.
        typeSelectorDialog = new TypeSelectorDialog(PreclassGuidanceActivity.this,  stduqishuList, item3Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();

        typeSelectorDialog.setDialogTypeSelectorListener(newItem3Num -> {
            typeSelectorDialog.dismiss();
            item3Num = newItem3Num;
            tv_preclass_qishu.setText(subjectBeanDatalist.get(item3Num).getName());
            // TermId keeps the picked term's pk until another term or a different subject is
            // picked.
            TermId = subjectBeanDatalist.get(item3Num).getPk();
            Log.e("-----------","------aaaaaaaaaacccccccccc" + TermId);
            // Picking a term reloads the materials, filtered by the picks so far.
            getstudUserData(4);

        });
    }
}
