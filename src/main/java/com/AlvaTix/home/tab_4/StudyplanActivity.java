/*
 * Shows a teacher's study plans in a list and lets the user narrow it with three pickers: class,
 * subject and term. On each resume the teacher lookup runs, and its id is used to load the plans
 * filtered by teacher only. The class picker reruns that lookup to get the class list, while the
 * subject and term pickers each fetch a category list from one shared endpoint. Picking an entry
 * stores its id in a field and reloads the list with every filter stored so far. Selection
 * indexes, chosen ids and the category list are shared fields that the dialogs and the list
 * request read at the moment they run.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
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
import com.AlvaTix.adapter.StudyListAdapter;
import com.AlvaTix.bean.response.StudyClassBean;
import com.AlvaTix.bean.response.StudyListBean;
import com.AlvaTix.bean.response.StudySubjectBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.StudUserParam;
import com.AlvaTix.param.StudySubjectParam;
import com.AlvaTix.param.StudyqishuParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StudyplanActivity extends BaseActivity implements View.OnClickListener{

    /**
     * These labels act as the picker buttons and show the name of the entry last chosen in each
     * picker.
     */
    private TextView tv_studyplan_banji;
    private TextView tv_studyplan_xueke;
    private TextView tv_studyplan_qishu;
    RecyclerView rv_studyplan;

    /**
     * Names and ids for the class dialog, rebuilt from tbClassList each time the dialog opens; the
     * two lists stay index-aligned.
     */
    private List<String> stduList = new ArrayList<>();
    private List<String> stduListids = new ArrayList<>();
    /**
     * Index of the last chosen class, passed to the next class dialog as its preselected entry;
     * starts at 0.
     */
    private int item1Num = 0;
    private List<String> stduxuekeList = new ArrayList<>();
    private List<String> stduxuekeListids = new ArrayList<>();
    private int item2Num = 0;
    /**
     * Holds whichever category list was loaded last, subjects or terms; the subject and term
     * selection listeners both index into it when an entry is picked.
     */
    List<StudySubjectBean.DataBean> subjectBeanDatalist = new ArrayList<>();
    private List<String> stduqishuList = new ArrayList<>();
    private List<String> stduqishuListids = new ArrayList<>();
    private int item3Num = 0;
    /**
     * Backing list for the plan adapter; the same instance is cleared and refilled on each
     * accepted response, so the adapter and the click handler see the same rows.
     */
    List<StudyListBean.DataBean> studyListBeanListbean =new ArrayList<>();
    private int type = 1;
    private int num = 1;

    private TypeSelectorDialog typeSelectorDialog;
    /**
     * Filled by the teacher lookup: teachid is sent with every plan request, and tbClassList feeds
     * the class dialog.
     */
    StudyClassBean studyClassBeann;
    List<StudyClassBean.DataBean.TbClassListBean> tbClassList;
    String teachid;
    /**
     * Filter ids, null until picked; xuekeid also gates the term picker and is sent as the parent
     * key of the term request.
     */
    private String ClassId;
    private String xuekeid;
    private String TermId;
    StudyListAdapter mStudyListAdapter;
    /**
     * Incremented for each plan request, so a response can tell whether a newer request has been
     * sent since.
     */
    private int listRequestSeq = 0;
    @Override
    public int setContentView() {
        return R.layout.activity_studyplan;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        tv_studyplan_banji = findViewById(R.id.tv_studyplan_banji);
        tv_studyplan_xueke = findViewById(R.id.tv_studyplan_xueke);
        tv_studyplan_qishu = findViewById(R.id.tv_studyplan_qishu);
        rv_studyplan = findViewById(R.id.rv_studyplan);
        tv_studyplan_banji.setOnClickListener(this);
        tv_studyplan_xueke.setOnClickListener(this);
        tv_studyplan_qishu.setOnClickListener(this);
        Log.e("-----","-----studyListBeanListbean"+studyListBeanListbean.size());
        rv_studyplan.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_studyplan.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData(1);
    }

    /**
     * Here type is a parameter that shadows the field of the same name, and the callback reads the
     * parameter: 1 loads the teacher-only list, 2 opens the class picker.
     */
    private void getData(int type) {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this,EduApplication.getContext());
        // The teacher lookup posts an empty body.
        httpRequster.post(Constant.URL.GETZHTEACHERID, "", new HttpCallback<StudyClassBean>() {

            @Override
            public void onSuccessTrue(StudyClassBean spaceBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String str) {
                dismissLoading();
                try {
                    // The code is read from raw JSON first, so on failure the message comes from
                    // the "msg" key without a full Gson parse.
                    JSONObject jsonObject= new JSONObject(str);
                    int code =  jsonObject.optInt("code");
                    if(code==Constant.SUCCESS_CODE){
                        Gson gson = new Gson();
                        studyClassBeann = gson.fromJson(str, StudyClassBean.class);
                        Logger.json(str);
                        // The toast, list load and class dialog are posted to the UI thread.
                        runOnUiThread(() -> {
                            if(studyClassBeann.getCode()!=Constant.SUCCESS_CODE){
                                ToastUtils.toastLong(studyClassBeann.getMsg());
                            }else{
                                teachid = studyClassBeann.getData().getId();
                                // Only the startup lookup (type 1) loads the list filtered by
                                // teacher only. Opening the class picker (type 2) keeps the rows
                                // shown until a class is chosen.
                                if(type==1){
                                    getstudUserData(1);
                                }
                                Log.e("---------------","-----------teachid"+teachid);
                                // Refreshed on every lookup, so the class dialog always reflects
                                // the latest response.
                                tbClassList = studyClassBeann.getData().getTbClassList();
                                if(type==2){
                                    setclassUI(type);
                                }

                            }
                        });
                    }else{
                        String msg =  jsonObject.optString("msg");
                        runOnUiThread(() -> {
                            ToastUtils.toastLong(msg);
                        });

                    }
                } catch (JSONException e) {
                    // A malformed response only prints the stack trace; the loading indicator was
                    // already dismissed above.
                    e.printStackTrace();
                }
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * Fetches the subject categories by sending the type "subject"; the response is parsed before
     * its code is checked.
     */
    private void getstudData(String type) {
        showLoading();
        Log.e("------------","--------ssssssss"+stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type);
        HttpRequster httpRequster = new HttpRequster(this,EduApplication.getContext());
        StudySubjectParam param = new StudySubjectParam();
        param.setType(type);
        Log.e("-----------","----------------aaaaaaaaa"+param);
        httpRequster.post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void onSuccessTrue(StudySubjectBean spaceBean) {

            }
            @Override
            public void onSuccess(AppCompatActivity context, String url, String str) {
                dismissLoading();
                Gson gson = new Gson();
                StudySubjectBean bean = gson.fromJson(str, StudySubjectBean.class);
                Logger.json(str);
                runOnUiThread(() -> {
                    if(bean.getCode()!=Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(bean.getMsg());
                    }else{
                        // Overwrites the shared category list; setxkUI builds its dialog from it.
                        subjectBeanDatalist = bean.getData();
                        if(subjectBeanDatalist!=null){
                            setxkUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    /**
     * Uses the same endpoint as the subject fetch but adds fk, the chosen subject id, so the terms
     * offered depend on that subject.
     */
    private void getstudqishuData(String fk,String type) {
        showLoading();
        Log.e("------------","--------ssssssss"+stduxuekeList.size());
        Log.e("----------","---------ddddddd"+type+fk);
        HttpRequster httpRequster = new HttpRequster(this,EduApplication.getContext());
        StudyqishuParam param = new StudyqishuParam();
        param.setType(type);
        param.setFk(fk);
        Log.e("-----------","----------------aaaaaaaaa"+param);
        httpRequster.post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void onSuccessTrue(StudySubjectBean spaceBean) {

            }
            @Override
            public void onSuccess(AppCompatActivity context, String url, String str) {
                dismissLoading();
                Gson gson = new Gson();
                StudySubjectBean bean = gson.fromJson(str, StudySubjectBean.class);
                Logger.json(str);
                runOnUiThread(() -> {
                    if(bean.getCode()!=Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(bean.getMsg());
                    }else{
                        // Replaces the shared category list with the terms, so the later term
                        // selection indexes into this list.
                        subjectBeanDatalist = bean.getData();
                        if(subjectBeanDatalist!=null){
                            setqsUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    private void initTopBar() {
        // Left button closes the screen; right button opens the add screen, and onResume reloads
        // the list when it returns.
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> StudyplanActivity.this.finish());
        topBar.setRightListener(()->{
            Intent intent = new Intent();
            intent.setClass(StudyplanActivity.this, StudyplanAddActivity.class);
            StudyplanActivity.this.startActivity(intent);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_studyplan_banji:
                getData(2);
                break;
            case R.id.tv_studyplan_xueke:
                getstudData("subject");
                break;
            case R.id.tv_studyplan_qishu:
                Log.e("-----------","------aaaaaaaaaa"+xuekeid);
                // Terms can only be requested once a subject id exists; otherwise a short toast is
                // shown and no request is sent.
                if(xuekeid!=null){
                    getstudqishuData(xuekeid,"term");
                }else{
                    ToastUtils.toastShort("请先选择学科");
                }
                break;
        }

    }
    /**
     * Builds the class dialog from tbClassList, preselects item1Num, and on a pick stores the
     * index and class id, updates the label and reloads the plans with the passed type.
     */
    final void setclassUI(int type){
        // Cleared first so that opening the dialog again does not append duplicate classes.
        if(stduList.size()>0) {
            stduList.clear();
            stduListids.clear();
        }
        for(int i=0;i<tbClassList.size();i++){
            stduList.add(tbClassList.get(i).getClassName());
            stduListids.add(tbClassList.get(i).getClassId());
        }
        typeSelectorDialog = new TypeSelectorDialog(this, stduList, item1Num);
        // Touching outside does not close the dialog, so it ends only through the selection
        // listener or other dialog controls.
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(item -> {
            typeSelectorDialog.dismiss();
            item1Num = item;
            // The +"" turns the class id into the String stored in ClassId.
            ClassId = tbClassList.get(item1Num).getClassId()+"";
            Log.e("-----------","------aaaaaaaaaabbbbbbbb"+ClassId);
            tv_studyplan_banji.setText(tbClassList.get(item1Num).getClassName());
            // setclassUI is only called with type 2, so this sends teacher and class.
            getstudUserData(type);
        });
    }
    /**
     * Builds the subject dialog from the shared category list; a pick stores the subject index and
     * id and reloads the plans.
     */
    final void setxkUI(){

        if(stduxuekeList.size()>0) {
            stduxuekeList.clear();
            stduxuekeListids.clear();
        }

        for(int i=0;i<subjectBeanDatalist.size();i++){
            stduxuekeList.add(subjectBeanDatalist.get(i).getName());
            stduxuekeListids.add(subjectBeanDatalist.get(i).getPk()+"");
        }
        typeSelectorDialog = new TypeSelectorDialog(this, stduxuekeList, item2Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(item -> {
            typeSelectorDialog.dismiss();
            item2Num = item;
            // For example, picking the third entry sets item2Num to 2 and stores that entry's pk
            // as xuekeid, which the term picker then requires.
            xuekeid = subjectBeanDatalist.get(item2Num).getPk()+"";
            Log.e("-----------","------aaaaaaaaaabbbbbbbb"+xuekeid);
            tv_studyplan_xueke.setText(subjectBeanDatalist.get(item2Num).getName());
            // Type 3 sends teacher, class and subject; ClassId is still null if no class was
            // picked first.
            getstudUserData(3);
        });
    }

    /**
     * Builds the term dialog from the shared category list, which now holds terms; a pick stores
     * the term index and id and reloads the plans.
     */
    final void setqsUI(){

        if(stduqishuList.size()>0) {
            stduqishuList.clear();
            stduqishuListids.clear();
        }
        for(int i=0;i<subjectBeanDatalist.size();i++){
            stduqishuList.add(subjectBeanDatalist.get(i).getName());
            stduqishuListids.add(subjectBeanDatalist.get(i).getPk());
        }
        typeSelectorDialog = new TypeSelectorDialog(this, stduqishuList, item3Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener(item -> {
            typeSelectorDialog.dismiss();
            item3Num = item;
            tv_studyplan_qishu.setText(subjectBeanDatalist.get(item3Num).getName());
            TermId = subjectBeanDatalist.get(item3Num).getPk();
            Log.e("-----------","------aaaaaaaaaacccccccccc"+TermId);
            // Type 4 sends all four filters: teacher, class, subject and term.
            getstudUserData(4);
        });
    }

     /**
      * Loads the plan list for a filter level from 1 to 4; each level adds one more stored id to
      * the request.
      */
     final void getstudUserData(int type) {
        showLoading();
         // Only the latest request's response is applied; it replaces the shown plans rather
         // than appending to them.
         final int requestSeq = ++listRequestSeq;
        Log.e("---------------","-----------aaaaaaateachid"+teachid);
        Log.e("---------------","-----------aaaaaaaClassId"+ClassId);
        Log.e("---------------","-----------aaaaaaxuekeid"+xuekeid);
        Log.e("---------------","-----------aaaaaaaTermId"+TermId);
        HttpRequster httpRequster = new HttpRequster(this,EduApplication.getContext());
        StudUserParam param = null;
        // Each type picks a constructor with more ids; for example type 3 builds
        // StudUserParam("1","100",teachid,ClassId,xuekeid). Any other type leaves param null.
        if(type==1){
            param = new StudUserParam("1","100",teachid);
            Log.e("---------------","-----------aaaaaaaaaaaaaaaaaaaaaa"+teachid);
        }else if(type==2){
            param = new StudUserParam("1","100",teachid,ClassId);
            Log.e("---------------","-----------bbbbbbbbbbbbbbbbbbbb");

        }else if(type==3){
            param = new StudUserParam("1","100",teachid,ClassId,xuekeid);
            Log.e("---------------","-----------ccccccccccccccc");
        }else if(type==4){
            param = new StudUserParam("1","100",teachid,ClassId,xuekeid,TermId);
            Log.e("---------------","-----------ddddddddddddddddddd");
        }
         Log.e("---------------","-----------beanToJson"+jsonUtis.beanToJson(param));
        httpRequster.post(Constant.URL.GETPLANMODIFYLIST, param, new HttpCallback<StudyListBean>() {
            @Override
            public void onSuccessTrue(StudyListBean spaceBean) {

            }
            @Override
            public void onSuccess(AppCompatActivity context, String url, String str) {
                dismissLoading();
                Gson gson = new Gson();
                StudyListBean bean = gson.fromJson(str, StudyListBean.class);
                Logger.json(str);
                runOnUiThread(() -> {
                    // For example, if a class pick sends request 3 and a subject pick sends
                    // request 4 before 3 returns, listRequestSeq is 4 when 3 arrives, so that
                    // response is dropped.
                    if(requestSeq != listRequestSeq){
                        return;
                    }
                    // On an error code the list already shown is left unchanged.
                    if(bean.getCode()!=Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(bean.getMsg());
                    }else{
                        // The list is cleared before refilling, so a response with null data
                        // leaves an empty list instead of the old rows.
                        studyListBeanListbean.clear();
                        if(bean.getData()!=null){
                            studyListBeanListbean.addAll(bean.getData());
                            Log.e("-----","-----studyListBeanListbean"+studyListBeanListbean.size());
                        }

                        // A new adapter is attached on every accepted response, and its click
                        // listener is registered again with it.
                        mStudyListAdapter = new StudyListAdapter(R.layout.item_studyplan_recycler,studyListBeanListbean);
                        rv_studyplan.setAdapter(mStudyListAdapter);
                        mStudyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only the modify button in a row reacts; it opens the modify
                                // screen with that row's plan id, names and the current teacher
                                // id.
                                if(view.getId() == R.id.tv_studyplan_recycler_xiugai ){
                                    Intent intent =new Intent(StudyplanActivity.this, StudyplanModifyActivity.class);
                                    // Reads the row from studyListBeanListbean at the clicked
                                    // position, which is the list this adapter displays.
                                    intent.putExtra("planid",studyListBeanListbean.get(position).getPlanid());
                                    intent.putExtra("teachId",teachid);
                                    intent.putExtra("classdes",studyListBeanListbean.get(position).getClassdes());
                                    intent.putExtra("Subjectname",studyListBeanListbean.get(position).getSubjectname());
                                    intent.putExtra("Termname",studyListBeanListbean.get(position).getTermname());
                                    startActivity(intent);
                                }
                            }

                        });
                        mStudyListAdapter.notifyDataSetChanged();

                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
