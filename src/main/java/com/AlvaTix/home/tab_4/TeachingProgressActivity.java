/*
 * Shows a teacher's teaching-progress rows in a list and narrows them by class, subject and term,
 * each picked from a selector dialog. At start the teacher lookup fills teachid and the class
 * list, then getstudUserData(1) loads rows for the teacher alone. Each later pick stores an id and
 * reloads the rows through getstudUserData with a filter level from 2 to 4. Subjects and terms
 * come from one category endpoint and both are written into the shared subjectBeanDatalist; the
 * term picker only opens once a subject id exists. A row's edit control sends that row's detail id
 * with state 1 in a separate state-change request.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;
import android.os.Bundle;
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
import com.AlvaTix.adapter.StudyProgressAdapter;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.StudyprogressBean;
import com.AlvaTix.bean.response.StudyClassBean;
import com.AlvaTix.bean.response.StudySubjectBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.StudProgressParam;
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

/**
 * 教学进度
 */
public class TeachingProgressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled only on getData's success path and included in every progress query, whatever the
     * filter level.
     */
    String teachid;
    private TextView tv_progress_banji, tv_progress_xueke, tv_progress_qishu;
    RecyclerView rv_progress;
    StudyProgressAdapter mStudyProgressAdapter;
    private TypeSelectorDialog typeSelectorDialog;
    //班级
    private List<String> stduList = new ArrayList<>();
    /**
     * Class ids kept at the same index as their names in stduList; the pick handler reads ids from
     * tbClassList instead of this list.
     */
    private List<String> stduListids = new ArrayList<>();
    /**
     * Last chosen class index, passed to the dialog as its third argument each time it opens and
     * overwritten by the pick handler.
     */
    private int item1Num = 0;
    //科目
    private List<String> stduxuekeList = new ArrayList<>();
    private List<String> stduxuekeListids = new ArrayList<>();
    private int item2Num = 0;
    /**
     * Shared by the subject and term pickers: whichever category request succeeded last fills it,
     * and both pick handlers index straight into it.
     */
    List<StudySubjectBean.DataBean> subjectBeanDatalist = new ArrayList<>();
    //期数
    private List<String> stduqishuList = new ArrayList<>();
    private List<String> stduqishuListids = new ArrayList<>();
    /**
     * Last chosen term index, handled like item1Num and item2Num for the term dialog.
     */
    private int item3Num = 0;

    /**
     * Kept from the latest successful teacher lookup; tbClassList is refreshed from it each time.
     */
    StudyClassBean studyClassBeann;
    List<StudyClassBean.DataBean.TbClassListBean> tbClassList;
    /**
     * Backing list given to every adapter instance; it is cleared and refilled in place rather
     * than replaced.
     */
    List<StudyprogressBean.DataBean.ListTbJiaoXueBean> listTbJiaoXueBeanList = new ArrayList<>();
    /**
     * ClassId, xuekeid and TermId are set only by their pickers and read by getstudUserData; each
     * stays null until its picker is used.
     */
    private String ClassId;
    private String xuekeid;
    private String TermId;
    String classdes;
    String classname;
    String classnameId;
    /**
     * Copied from the tapped row before a state change; getchangeData sends only detailid, and the
     * other copied fields are just held.
     */
    String detailid;
    String planid;
    String subjectname;
    String termname;

    @Override
    public int setContentView() {
        return R.layout.activity_teaching_progress;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        tv_progress_banji = findViewById(R.id.tv_progress_banji);
        tv_progress_xueke = findViewById(R.id.tv_progress_xueke);
        tv_progress_qishu = findViewById(R.id.tv_progress_qishu);
        rv_progress = findViewById(R.id.rv_progress);
        // Starts the teacher lookup; its success path loads the first rows, so no adapter is
        // attached here.
        getData(1);
        tv_progress_banji.setOnClickListener(this);
        tv_progress_xueke.setOnClickListener(this);
        tv_progress_qishu.setOnClickListener(this);
        Log.e("-----", "-----studyListBeanListbean" + listTbJiaoXueBeanList.size());
        // Divider and layout manager are set once; each progress response attaches a new adapter
        // to this same view.
        rv_progress.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_progress.setLayoutManager(manager);
    }

    private void getData(int num) {
        // Posts with an empty body; the response carries the teacher id and that teacher's
        // classes.
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GETZHTEACHERID, "", new HttpCallback<StudyClassBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String json) {
                // The loading indicator is hidden before parsing, so it goes away on success codes
                // and error codes alike.
                dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The code is read from the raw JSON first, so a failure message can be shown
                    // without mapping the body to StudyClassBean.
                    int code = jsonObject.optInt("code");
                    if (code == Constant.SUCCESS_CODE) {
                        studyClassBeann = new Gson().fromJson(json, StudyClassBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studyClassBeann.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studyClassBeann.getMsg());
                            } else {
                                teachid = studyClassBeann.getData().getId();
                                // Only the startup lookup (num 1) loads the unfiltered list. A tap
                                // on the class field (num 2) keeps the rows shown until a class is
                                // chosen.
                                if (num == 1) {
                                    getstudUserData(1);
                                }
                                Log.e("---------------", "-----------teachid" + teachid);
                                // Refreshed on both the startup lookup and the class-field tap, so
                                // the class picker lists classes from the latest lookup.
                                tbClassList = studyClassBeann.getData().getTbClassList();
                                if (num == 2) {
                                    setclassUI(num);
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
            public void onSuccessTrue(StudyClassBean bean) {
            }
        });
    }

    /**
     * Posts type "subject" to the category endpoint; the result feeds the subject picker, not the
     * progress list.
     */
    private void getstudData(String type) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------", "---------ddddddd" + type);
        StudySubjectParam param = new StudySubjectParam();
        param.setType(type);
        Log.e("-----------", "----------------aaaaaaaaa" + param);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String json) {
                dismiss();
                StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(studySubjectBean.getMsg());
                    } else {
                        subjectBeanDatalist = studySubjectBean.getData();
                        // A null data list opens no dialog and leaves the previous subject names
                        // in place.
                        if (subjectBeanDatalist != null) {
                            setxkUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {
                TeachingProgressActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudySubjectBean bean) {
            }
        });
    }

    /**
     * Uses the same category endpoint as getstudData, but with type "term" and the chosen subject
     * id as fk, so terms are fetched per subject.
     */
    private void getstudqishuData(String fk, String type) {
        Log.e("------------", "--------ssssssss" + stduxuekeList.size());
        Log.e("----------", "---------ddddddd" + type + fk);
        StudyqishuParam param = new StudyqishuParam();
        param.setType(type);
        param.setFk(fk);
        Log.e("-----------", "----------------aaaaaaaaa" + param);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.GETTEACGCATEGORYS, param, new HttpCallback<StudySubjectBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String json) {
                dismiss();
                StudySubjectBean studySubjectBean = new Gson().fromJson(json, StudySubjectBean.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    if (studySubjectBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(studySubjectBean.getMsg());
                    } else {
                        // Replaces the shared list, so from here on it holds terms instead of
                        // subjects.
                        subjectBeanDatalist = studySubjectBean.getData();
                        if (subjectBeanDatalist != null) {
                            setqsUI();
                        }
                    }
                });
            }

            @Override
            public void dismiss() {
                TeachingProgressActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudySubjectBean bean) {
            }
        });
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    @Override
    public void onClick(View v) {
        // Each field starts a fresh request, and its dialog opens only after that request's data
        // arrives.
        switch (v.getId()) {
            case R.id.tv_progress_banji:
                // Passing 2 makes the lookup open the class picker and skip the unfiltered reload.
                getData(2);
                break;
            case R.id.tv_progress_xueke:
                getstudData("subject");
                break;
            case R.id.tv_progress_qishu:
                Log.e("-----------", "------aaaaaaaaaa" + xuekeid);
                // Terms depend on a subject id, so without one the code only toasts "Please select
                // a subject first" and makes no request.
                if(xuekeid!=null){
                    getstudqishuData(xuekeid, "term");
                }else {
                    ToastUtils.toastShort("请先选择学科");
                }
                break;

        }
    }

    final void setclassUI(int type) {
        // Names and ids are rebuilt from tbClassList on every open, which keeps the two lists
        // index-aligned.
        if (stduList.size() > 0) {
            stduList.clear();
            stduListids.clear();
        }
        for (int i = 0; i < tbClassList.size(); i++) {
            stduList.add(tbClassList.get(i).getClassName());
            stduListids.add(tbClassList.get(i).getClassId());
        }
        // A new dialog is stored in the field each time; the handler below dismisses whichever
        // instance the field holds when the pick arrives.
        typeSelectorDialog = new TypeSelectorDialog(this, stduList, item1Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        // The lambda parameter shadows the field, hence this.item1Num for the stored index. For
        // example, picking the third class gives index 2, so both ClassId and the label come from
        // tbClassList.get(2).
        typeSelectorDialog.setDialogTypeSelectorListener((item1Num) -> {
            typeSelectorDialog.dismiss();
            this.item1Num = item1Num;
            ClassId = tbClassList.get(this.item1Num).getClassId() + "";
            Log.e("-----------", "------aaaaaaaaaabbbbbbbb" + ClassId);
            tv_progress_banji.setText(tbClassList.get(this.item1Num).getClassName());
            // setclassUI is only called from getData with num 2, so type is 2 here and the rows
            // are filtered by teacher and class.
            getstudUserData(type);
        });
    }

    final void setxkUI() {
        if (stduxuekeList.size() > 0) {
            stduxuekeList.clear();
            stduxuekeListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduxuekeList.add(subjectBeanDatalist.get(i).getName());
            stduxuekeListids.add(subjectBeanDatalist.get(i).getPk() + "");
        }
        // Same dialog pattern as the class picker, built over the subject names and the last
        // subject index.
        typeSelectorDialog = new TypeSelectorDialog(this, stduxuekeList, item2Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener((item2Num) -> {
            typeSelectorDialog.dismiss();
            this.item2Num = item2Num;
            xuekeid = subjectBeanDatalist.get(this.item2Num).getPk() + "";
            Log.e("-----------", "------aaaaaaaaaabbbbbbbb" + xuekeid);
            tv_progress_xueke.setText(subjectBeanDatalist.get(this.item2Num).getName());
            // Level 3 sends the teacher, ClassId and subject; ClassId is sent as it stands, which
            // is null if no class has been picked yet.
            getstudUserData(3);
        });
    }

    final void setqsUI() {
        if (stduqishuList.size() > 0) {
            stduqishuList.clear();
            stduqishuListids.clear();
        }
        for (int i = 0; i < subjectBeanDatalist.size(); i++) {
            stduqishuList.add(subjectBeanDatalist.get(i).getName());
            stduqishuListids.add(subjectBeanDatalist.get(i).getPk());
        }
        // Term dialog over names taken from the term response now held in subjectBeanDatalist.
        typeSelectorDialog = new TypeSelectorDialog(this, stduqishuList, item3Num);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener((item3Num) -> {
            typeSelectorDialog.dismiss();
            this.item3Num = item3Num;
            tv_progress_qishu.setText(subjectBeanDatalist.get(this.item3Num).getName());
            // TermId takes the pk as returned, and level 4 then sends all four filters.
            TermId = subjectBeanDatalist.get(this.item3Num).getPk();
            Log.e("-----------", "------aaaaaaaaaacccccccccc" + TermId);
            getstudUserData(4);
        });
    }

    /**
     * type sets how many filters go into the query: 1 is the teacher only, 2 adds the class, 3
     * adds the subject and 4 adds the term. Any other value leaves the parameter object null.
     */
    final void getstudUserData(int type) {
        showLoading();
        // Old rows are cleared and the current adapter notified before posting, so the list stays
        // empty while the request runs and new rows are not appended to stale ones.
        listTbJiaoXueBeanList.clear();
        if (mStudyProgressAdapter != null) {
            mStudyProgressAdapter.notifyDataSetChanged();
        }
        Log.e("---------------", "-----------aaaaaaateachid" + teachid);
        Log.e("---------------", "-----------aaaaaaaClassId" + ClassId);
        Log.e("---------------", "-----------aaaaaaxuekeid" + xuekeid);
        Log.e("---------------", "-----------aaaaaaaTermId" + TermId);
        StudUserParam studUserParam = null;
        if (type == 1) {
            // The fixed "1" and "100" arguments are the same at every filter level.
            studUserParam = new StudUserParam("1", "100", teachid);
            Log.e("---------------", "-----------aaaaaaaaaaaaaaaaaaaaaa" + teachid);
        } else if (type == 2) {
            studUserParam = new StudUserParam("1", "100", teachid, ClassId);
            Log.e("---------------", "-----------bbbbbbbbbbbbbbbbbbbb");
        } else if (type == 3) {
            studUserParam = new StudUserParam("1", "100", teachid, ClassId, xuekeid);
            Log.e("---------------", "-----------ccccccccccccccc");
        } else if (type == 4) {
            studUserParam = new StudUserParam("1", "100", teachid, ClassId, xuekeid, TermId);
            Log.e("---------------", "-----------ddddddddddddddddddd");
        }
        Log.e("---------------", "-----------beanToJson" + jsonUtis.beanToJson(studUserParam));
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.PLANINFOJINDU, studUserParam, new HttpCallback<StudyprogressBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String json) {
                // Pairs with the showLoading call at the top of this method.
                TeachingProgressActivity.this.dismissLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.optInt("code");
                    if (code == Constant.SUCCESS_CODE) {
                        StudyprogressBean studyprogressBean = new Gson().fromJson(json, StudyprogressBean.class);
                        Logger.json(json);
                        runOnUiThread(() -> {
                            if (studyprogressBean.getCode() != Constant.SUCCESS_CODE) {
                                ToastUtils.toastLong(studyprogressBean.getMsg());
                            } else {
                                // A null row list leaves the cleared list empty, but a new adapter
                                // is still attached, so the screen shows no rows.
                                if (studyprogressBean.getData().getListTbJiaoXue() != null) {
                                    listTbJiaoXueBeanList.addAll(studyprogressBean.getData().getListTbJiaoXue());
                                    Log.e("-----", "-----studyListBeanListbean" + listTbJiaoXueBeanList.size());
                                }
                                // A new adapter is built on every successful response and the
                                // child-click listener is attached to it again; the shared list
                                // instance is reused.
                                mStudyProgressAdapter = new StudyProgressAdapter(R.layout.item_studyprogress_recycler, listTbJiaoXueBeanList);
                                rv_progress.setAdapter(mStudyProgressAdapter);
                                mStudyProgressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                                        // Only the edit control reacts, and position indexes
                                        // listTbJiaoXueBeanList, the same list the adapter
                                        // displays.
                                        if (view.getId() == R.id.tv_studyprogress_recycler_xiugai) {
                                            classdes = listTbJiaoXueBeanList.get(position).getClassdes();
                                            classname = listTbJiaoXueBeanList.get(position).getClassname();
                                            classnameId = listTbJiaoXueBeanList.get(position).getClassnameId();
                                            detailid = listTbJiaoXueBeanList.get(position).getDetailid();
                                            planid = listTbJiaoXueBeanList.get(position).getPlanid();
                                            subjectname = listTbJiaoXueBeanList.get(position).getSubjectname();
                                            termname = listTbJiaoXueBeanList.get(position).getTermname();
                                            Log.e("---------------", "-----------classdes" + classdes);
                                            // State 1 is the only value this screen ever passes.
                                            getchangeData(1);
                                        }

                                    }
                                });
                            }
                            // Runs after both branches; on an error code it refreshes whatever
                            // adapter is already stored in the field.
                            mStudyProgressAdapter.notifyDataSetChanged();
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
                TeachingProgressActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(StudyprogressBean bean) {
            }
        });

    }

    /**
     * Sends detailid from the last tapped row and the state as a string, so state 1 becomes "1".
     */
    final void getchangeData(int state) {
        showLoading();
        StudProgressParam studProgressParam = new StudProgressParam();
        studProgressParam.setDetailid(detailid);
        studProgressParam.setState(state + "");
        Log.e("---------------", "-----------beanToJson" + state);
        Log.e("---------------", "-----------beanToJson" + jsonUtis.beanToJson(studProgressParam));
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.CHANGEPLANSTATE, studProgressParam, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String requestTag, String json) {
                TeachingProgressActivity.this.dismissLoading();
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                Logger.json(json);
                runOnUiThread(() -> {
                    if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(baseBean.getMsg());
                    } else {
                        ToastUtils.toastLong(baseBean.getMsg());
                        // The server message is shown on both outcomes; on success the adapter is
                        // only redrawn from the local rows, without a new progress request.
                        mStudyProgressAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void dismiss() {
                TeachingProgressActivity.this.dismissLoading();
            }

            @Override
            public void onSuccessTrue(BaseBean bean) {
            }
        });
    }
}
