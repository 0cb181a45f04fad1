/*
 * Records a morning health check for a child. On start it loads the illness list and splits each
 * entry into four lists (name, measures, symptom, id) kept at the same index, so one chosen index
 * selects all four. The symptom dialog sets typeNum to that index and fills the labels. Two
 * buttons submit the same AddBabyRecheckParam and differ only in the entrust-medicine flag, 0 or
 * 1. After a successful submit with 1, the screen opens DrugEntrustmentActivity for the same
 * child, and it finishes in both cases.
 */
package com.AlvaTix.activity.sudent;

import android.content.Intent;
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
import com.AlvaTix.bean.response.IllnessListBean;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddBabyRecheckParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 晨检
 */
public class MorningInspectionActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTv_morning_inspection_children;
    private RelativeLayout mRl_morning_inspection_symptom;
    private TextView mTv_morning_inspection_symptom;
    private EditText mEt_morning_inspection_description;
    /**
     * Although it is named like an edit field, it is a TextView bound to
     * tv_morning_inspection_disease; it shows the illness name of the chosen symptom.
     */
    private TextView mEt_morning_inspection_disease;
    private TextView mTv_morning_inspection_nursing_measures;
    private TextView mTv_morning_inspection_confirm;
    private TextView mTv_morning_inspection_commit;

    String mId;
    String mName;
    /**
     * All four lists are appended in one loop over the response, so they have equal length and
     * index i refers to the same illness in each.
     */
    List<String> illnessNameList = new ArrayList<>();
    List<String> measuresList = new ArrayList<>();
    List<String> symptomList = new ArrayList<>();
    List<Integer> idList = new ArrayList<>();

    /**
     * The index into those lists; -1 means no symptom has been chosen yet.
     */
    private int typeNum = -1;

    @Override
    public int setContentView() {
        return R.layout.activity_morning_inspection;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();

        // mId can be null, and this is checked before any submit; mName is only shown in the child
        // label.
        mId = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        mTv_morning_inspection_children = findView(R.id.tv_morning_inspection_children);
        mRl_morning_inspection_symptom = findView(R.id.rl_morning_inspection_symptom);
        mTv_morning_inspection_symptom = findView(R.id.tv_morning_inspection_symptom);
        mEt_morning_inspection_description = findView(R.id.et_morning_inspection_description);
        mEt_morning_inspection_disease = findView(R.id.tv_morning_inspection_disease);
        mTv_morning_inspection_nursing_measures = findView(R.id.tv_morning_inspection_nursing_measures);
        mTv_morning_inspection_confirm = findView(R.id.tv_morning_inspection_confirm);
        mTv_morning_inspection_commit = findView(R.id.tv_morning_inspection_commit);

        // The list arrives asynchronously, so the symptom row may be clicked before the lists are
        // filled.
        getIllnessList();

        mRl_morning_inspection_symptom.setOnClickListener(this);
        mTv_morning_inspection_confirm.setOnClickListener(this);
        mTv_morning_inspection_commit.setOnClickListener(this);

        mTv_morning_inspection_children.setText(mName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_morning_inspection_symptom:
                // Until the list has loaded, and after a failed or empty load, clicking the
                // symptom row does nothing.
                if (symptomList == null || symptomList.size() == 0) {
                    return;
                }
                // Index 0 is preselected for the first dialog. typeNum stays -1 until a choice
                // is made, so the -1 checks on submit still apply.
                int selected = typeNum;
                if (selected == -1) {
                    selected = 0;
                }
                TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, symptomList, selected);
                typeSelectorDialog.setCanceledOnTouchOutside(false);
                typeSelectorDialog.show();
                // The listener receives the chosen index. It dismisses the dialog and fills the
                // symptom, illness and measures labels from the same index.
                typeSelectorDialog.setDialogTypeSelectorListener(type -> {
                    typeNum = type;
                    typeSelectorDialog.dismiss();
                    mTv_morning_inspection_symptom.setText(symptomList.get(typeNum));
                    mEt_morning_inspection_disease.setText(illnessNameList.get(typeNum));
                    String measures = measuresList.get(typeNum);
                    // The server's measures text uses "<br/>" as a line break. It is replaced only
                    // for display; the submitted param takes the unchanged entry from
                    // measuresList.
                    measures = measures.replace("<br/>","\n");
                    mTv_morning_inspection_nursing_measures.setText(measures);
                });
                break;

            // "Confirm" submits with entrust-medicine 0. "Commit" below runs the same checks and
            // sends the same fields with 1.
            case R.id.tv_morning_inspection_confirm:
                if (typeNum == -1) {
                    ToastUtils.toastShort("请选择症状");
                    return;
                }
                String description = mEt_morning_inspection_description.getText().toString();
                if (description == null || "".equals(description)) {
                    ToastUtils.toastShort("请输入描述");
                    return;
                }
                // Opened from the menu (1100131) there is no "id" extra and no child to record.
                if (mId == null) {
                    ToastUtils.toastShort("请从幼儿详情进入");
                    return;
                }
                AddBabyRecheckParam param = new AddBabyRecheckParam();
                param.setBabyId(Integer.valueOf(mId));
                param.setAbnormal(symptomList.get(typeNum));
                param.setParentsDescribe(description);
                param.setIllnessName(illnessNameList.get(typeNum));
                param.setMeasure(measuresList.get(typeNum));
                param.setIllnessItemId(idList.get(typeNum));
                // 0 means that after success the screen only shows the server message and closes.
                param.setEntrustMedicine(0);
                addBabyRecheck(param);
                break;

            case R.id.tv_morning_inspection_commit:
                if (typeNum == -1) {
                    ToastUtils.toastShort("请选择症状");
                    return;
                }
                // description and param are the locals declared in the previous case, because one
                // switch block shares its scope; both are assigned fresh here.
                description = mEt_morning_inspection_description.getText().toString();
                if (description == null || "".equals(description)) {
                    ToastUtils.toastShort("请输入描述");
                    return;
                }
                if (mId == null) {
                    ToastUtils.toastShort("请从幼儿详情进入");
                    return;
                }
                param = new AddBabyRecheckParam();
                param.setBabyId(Integer.valueOf(mId));
                param.setAbnormal(symptomList.get(typeNum));
                param.setParentsDescribe(description);
                param.setIllnessName(illnessNameList.get(typeNum));
                param.setMeasure(measuresList.get(typeNum));
                param.setIllnessItemId(idList.get(typeNum));
                // 1 makes the success handler open the drug entrustment screen.
                param.setEntrustMedicine(1);
                addBabyRecheck(param);
                break;
        }
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    private void getIllnessList() {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The request body is an empty string rather than a param object.
        httpRequster.post(Constant.URL.GET_ILLNESS_LIST, "", new HttpCallback<IllnessListBean>() {
            @Override
            public void onSuccessTrue(IllnessListBean result) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                IllnessListBean illnessListBean = new Gson().fromJson(json, IllnessListBean.class);
                runOnUiThread(() -> {
                    // On a failure code a long toast is shown and the lists stay empty, so the
                    // symptom row stays inert.
                    if (illnessListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(illnessListBean.getMsg());
                    } else {
                        List<IllnessListBean.DataEntity> illnessList = illnessListBean.getData();
                        // The order of getData() gives the order of the options in the symptom
                        // dialog.
                        for (IllnessListBean.DataEntity dataEntity : illnessList) {
                            illnessNameList.add(dataEntity.getIllnessName());
                            measuresList.add(dataEntity.getMeasures());
                            symptomList.add(dataEntity.getSymptom());
                            idList.add(dataEntity.getId());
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

    private void addBabyRecheck(AddBabyRecheckParam param) {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.ADD_BABY_RECHECK, param, new HttpCallback<BasicBean>() {
            @Override
            public void onSuccessTrue(BasicBean result) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String url, String json) {
                BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
                runOnUiThread(() -> {
                    if (basicBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastShort(basicBean.getMsg());
                    } else {
                        // The branch is chosen from the flag stored in the param this callback
                        // captured, so each request remembers which button sent it.
                        if (param.getEntrustMedicine() == 1) {
                            // The drug entrustment screen receives the same id and name extras
                            // that this screen was given.
                            Intent intent=new Intent(MorningInspectionActivity.this,DrugEntrustmentActivity.class);
                            intent.putExtra("id",mId);
                            intent.putExtra("name",mName);
                            startActivity(intent);
                        } else {
                            ToastUtils.toastShort(basicBean.getMsg());
                        }

                        // Any success closes this screen, whichever branch ran; a failure code
                        // keeps it open with the input intact.
                        finish();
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
