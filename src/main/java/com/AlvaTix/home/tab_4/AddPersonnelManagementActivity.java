/*
 * Collects a new staff member's name, phone, class, position and department and posts them to the
 * add-user endpoint. Each of the three picker rows fetches its options from the server on every
 * tap, fills the name list (and, for class and position, a matching id list), and opens a
 * TypeSelectorDialog preselected at the last confirmed index. Confirming a choice writes its label
 * into the row and stores the chosen id or index in a field. The confirm button runs isEmpty, and
 * only a fully filled form reaches getAdduser, which reads those stored fields. Network callbacks
 * parse the response and switch to the UI thread with runOnUiThread before touching views.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.bean.CateGoryBean;
import com.AlvaTix.bean.SchoolClassBean;
import com.AlvaTix.bean.SchooljobBean;
import com.AlvaTix.bean.SchooljobParam;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddPersonnelParam;
import com.AlvaTix.rpg.bean.DepartmentDataBean;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddPersonnelManagementActivity extends BaseActivity {
    private EditText mEt_addpersonnel_name;
    private EditText mEt_addpersonnel_phone;
    private RelativeLayout mRl_banji;
    private TextView mTv_banji;
    private RelativeLayout mRl_zhiwei;
    private TextView mTv_zhiwei;
    private RelativeLayout mRl_bumen;
    private TextView mTv_bumen;
    private TextView mTv_addpersonnel_confrim;
    /**
     * Last class-list response; setData reads its data list, so it is assigned before setData is
     * called.
     */
    SchoolClassBean schoolClassBean;
    /**
     * Last position-list response; setUI reads its records, so it is assigned before setUI is
     * called.
     */
    SchooljobBean schooljobBean;
    DepartmentDataBean departmentDataBean;
    /**
     * Department entries from the last department fetch. It starts empty and is replaced only when
     * the server returns a non-empty list; getAdduser indexes it with depertmentNum.
     */
    List<DepartmentDataBean.DataEntity> mlistdata = new ArrayList<>();
    /**
     * Class names shown in the class dialog, kept index-aligned with banjiIds so one confirmed
     * index picks both the label and the id.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Position names for the position dialog, index-aligned with zhiweiIds.
     */
    private List<String> List = new ArrayList<>();
    private List<Integer>  banjiIds = new ArrayList<>();
    private List<Integer>  zhiweiIds = new ArrayList<>();
    /**
     * Position ids sent with the new user; after a confirm it holds exactly one id.
     */
    private List<Integer>  zhiwei = new ArrayList<>();
    /**
     * Id of the confirmed class, null until the class dialog is confirmed; getAdduser sends it as
     * text.
     */
    private Integer  banji;
    /**
     * Preselected and confirmed index of the class dialog; zhiweiNum is that of the position dialog.
     */
    private int typeNum = 0;
    private int zhiweiNum = 0;
    /**
     * Preselected and confirmed index of the department dialog, also the index getAdduser reads
     * from mlistdata.
     */
    private int depertmentNum = 0;
    private CateGoryBean cateGoryBean;
    @Override
    public int setContentView() {
        return R.layout.activity_add_personnel_management;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        //姓名
        mEt_addpersonnel_name = (EditText) findViewById(R.id.et_addpersonnel_name);
        //手机号码
        mEt_addpersonnel_phone = (EditText) findViewById(R.id.et_addpersonnel_phone);
        //班级
        mRl_banji = (RelativeLayout) findViewById(R.id.rl_banji);
        //职位
        mRl_zhiwei = (RelativeLayout) findViewById(R.id.rl_zhiwei);
        //部门
        mRl_bumen = (RelativeLayout) findViewById(R.id.rl_bumen);
        //班级内容
        mTv_banji = (TextView) findViewById(R.id.tv_banji);
        //职位内容
        mTv_zhiwei = (TextView) findViewById(R.id.tv_zhiwei);
        //部门内容
        mTv_bumen = (TextView) findViewById(R.id.tv_bumen);
        //按钮确认添加
        mTv_addpersonnel_confrim = (TextView) findViewById(R.id.tv_addpersonnel_confrim);
        //班级点击事件
        mRl_banji.setOnClickListener(view -> {
            getData();

        });
        //职位点击事件
        mRl_zhiwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCategorylist();
            }
        });
        //部门点击事件
        mRl_bumen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               getlist();
            }
        });
        //提交添加员工
        mTv_addpersonnel_confrim.setOnClickListener(view -> {
            isEmpty();

        });

    }
    /**
     * Checks name, phone, class, position and department in that order, showing a toast and
     * stopping at the first gap. Name and phone are trimmed, so whitespace-only input counts as
     * empty. A picker row counts as unset while its text is exactly 请选择, and the text changes only
     * when a dialog is confirmed; that is what makes banji, zhiwei and depertmentNum hold chosen
     * values by the time getAdduser runs.
     */
    private void isEmpty(){
        String name = mEt_addpersonnel_name.getText().toString().trim();
        String phone = mEt_addpersonnel_phone.getText().toString().trim();
        String banji = mTv_banji.getText().toString();
        String zhiwei = mTv_zhiwei.getText().toString();
        String bumen = mTv_bumen.getText().toString();
        if (name.isEmpty()){
            ToastUtils.toastShort("请填写姓名!");
            return;
        }
        if (phone.isEmpty()){
            ToastUtils.toastShort("请填写手机号码!");
            return;
        }
        if (banji.equals("请选择")){
            ToastUtils.toastShort("请选择班级!");
            return;
        }
        if (zhiwei.equals("请选择")){
            ToastUtils.toastShort("请选择职位");
            return;
        }
        if (bumen.equals("请选择")){
            ToastUtils.toastShort("请选择部门");
            return;
        }
        getAdduser();
    }
    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> finish());
    }

    /**
     * Posts an empty body to the class endpoint; on a success code the UI-thread step calls
     * setData to fill and open the class dialog, and any other code shows nothing.
     */
    private void getData() {
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.GET_SCHOOL_CLASS, "", new HttpCallback<SchoolClassBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String cookie, String response) {
                // Parsing runs on the callback's thread; only the view work is posted to the UI
                // thread.
                schoolClassBean = new Gson().fromJson(response, SchoolClassBean.class);
                dismiss();
                Logger.json(response);
                runOnUiThread(() -> {
                    if (schoolClassBean.getCode() == Constant.SUCCESS_CODE) {
                        setData();
                    }

                });

            }

            @Override
            public void onSuccessTrue(SchoolClassBean response) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });

    }

    /**
     * Rebuilds titleList and banjiIds from the latest response in one loop, so the class at dialog
     * index 2 maps to banjiIds.get(2). The dialog opens at typeNum, which is 0 the first time and
     * afterwards the last confirmed index.
     */
    final void setData() {
        if (titleList.size() > 0) {
            titleList.clear();
        }
        banjiIds.clear();
        for (int i = 0; i < schoolClassBean.getData().size(); i++) {
            titleList.add(schoolClassBean.getData().get(i).getScName());
            banjiIds.add(schoolClassBean.getData().get(i).getId());
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, titleList, typeNum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener((typeNum) -> {
            typeSelectorDialog.dismiss();
            Log.e("------------", "---------------typeNum" + titleList.get(this.typeNum));
        });
        // On confirm, stores the index in typeNum, shows that class name in the row and records
        // the matching id in banji; the new row text is what lets the class check in isEmpty pass.
        typeSelectorDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
            @Override
            public void clickConfirm(int index) {
                typeSelectorDialog.dismiss();
                typeNum = index;
                mTv_banji.setText(titleList.get(typeNum));
                banji = banjiIds.get(typeNum);
                Log.e("------------", "---------------typeNum" + titleList.get(typeNum));
            }
        });
    }
    /**
     * Fetches departments. The code is read from the raw JSON first, so a non-success code skips
     * Gson entirely; an empty data list leaves mlistdata and the row unchanged.
     */
    private void getlist() {
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.DEPLIST, "",new HttpCallback<DepartmentDataBean>(){
            @Override
            public void onSuccess(AppCompatActivity activity, String cookie, String response) throws JSONException {
                dismiss();
                JSONObject json1 = new JSONObject(response);
                Logger.json(response);
                if (json1.optInt("code") == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    departmentDataBean = gson.fromJson(response, DepartmentDataBean.class);
                    runOnUiThread(() -> {
                        if (departmentDataBean.getData().size() != 0) {
                            mlistdata = departmentDataBean.getData();
                            if (mlistdata.size() != 0) {
                                setDeparmentUi();
                            }
                        }
                    });
                }
            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
            @Override
            public void onSuccessTrue(DepartmentDataBean response) {
            }
        });
    }
    /**
     * Builds the dialog labels straight from mlistdata, so a confirmed index n maps to
     * mlistdata.get(n). No separate id list is kept, because the id is looked up from the entity
     * at submit time.
     */
    final void setDeparmentUi() {
        ArrayList<String> list = new ArrayList<>();
        for (DepartmentDataBean.DataEntity entity : mlistdata) {
            list.add(entity.getSetName());
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, list, depertmentNum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        // The lambda parameter shadows the field, so this.depertmentNum stores the confirmed
        // index; the row then shows that department's name.
        typeSelectorDialog.setDialogTypeSelectorListener(depertmentNum -> {
            typeSelectorDialog.dismiss();
            this.depertmentNum = depertmentNum;
            mTv_bumen.setText(mlistdata.get(depertmentNum).getSetName());
        });
    }
    //获取职位
    private void getCategorylist(){
        // Requests page 1 with size 100 through SchooljobParam; the dialog lists the records of
        // that single response.
        showLoading();
        SchooljobParam schooljobParam = new SchooljobParam();
        schooljobParam.setCurrent("1");
        schooljobParam.setSize("100");
        schooljobParam.setTotal("0");
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.SCHOOLJOBPAGE,schooljobParam,new HttpCallback<SchooljobBean>() {

            @Override
            public void onSuccess(AppCompatActivity activity, String cookie, String response) throws JSONException {
                dismiss();
                JSONObject json1 = new JSONObject(response);
                Logger.json(response);
                if (json1.optInt("code") == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    schooljobBean = gson.fromJson(response, SchooljobBean.class);
                    runOnUiThread(() -> {
                        // An empty record list skips the dialog, so the position row keeps its
                        // placeholder and validation keeps stopping at the position check.
                        if (schooljobBean.getData().getRecords().size() != 0) {
                            setUI();
                        }
                    });

                }
            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
            @Override
            public void onSuccessTrue(SchooljobBean response) {
            }
        });
    }
    /**
     * Follows the same pattern as setData: names go into List and ids into zhiweiIds at the same
     * index, and the dialog is preselected at zhiweiNum.
     */
    final void setUI() {
        if (List.size() > 0) {
            List.clear();
        }
        zhiweiIds.clear();
        for (int i = 0; i < schooljobBean.getData().getRecords().size(); i++) {
            List.add(schooljobBean.getData().getRecords().get(i).getJobName());
            zhiweiIds.add(schooljobBean.getData().getRecords().get(i).getId());
        }
        TypeSelectorDialog typeSelectorDialog = new TypeSelectorDialog(this, List, zhiweiNum);
        typeSelectorDialog.setCanceledOnTouchOutside(false);
        typeSelectorDialog.show();
        typeSelectorDialog.setDialogTypeSelectorListener((typeNum) -> {
            typeSelectorDialog.dismiss();
            Log.e("------------", "---------------typeNum" + List.get(this.typeNum));
        });
        typeSelectorDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
            @Override
            public void clickConfirm(int index) {
                typeSelectorDialog.dismiss();
                zhiweiNum = index;
                mTv_zhiwei.setText(List.get(zhiweiNum));
                // Wraps the chosen id in an immutable one-element list, replacing any earlier
                // choice, since AddPersonnelParam takes the positions as a list.
                zhiwei = Collections.singletonList(zhiweiIds.get(zhiweiNum));
                Log.e("------------", "---------------zhiwei" +String.valueOf(zhiwei)+"------"+String.valueOf(zhiweiIds.get(zhiweiNum)) );
            }
        });
    }
//    提交添加
private void getAdduser() {
    showLoading();
    String name = mEt_addpersonnel_name.getText().toString().trim();
    String phone = mEt_addpersonnel_phone.getText().toString().trim();
    //部门id
    int mdepartmentId = mlistdata.get(depertmentNum).getId();
    AddPersonnelParam.Userbean userbean = new AddPersonnelParam.Userbean();
    userbean.setGid(mdepartmentId+"");
    // banji is turned into text, so id 7 is sent as "7"; the positions go as the one-element list
    // built in setUI.
    AddPersonnelParam addPersonnelParam = new AddPersonnelParam(name,phone,banji+"",zhiwei,userbean);
    Log.e("-------------", "----------------addPersonnelParam"+addPersonnelParam.toJson());
    HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
    httpRequster.post(Constant.URL.ADD_USER, addPersonnelParam, new HttpCallback<BaseBean>() {

        @Override
        public void onSuccess(AppCompatActivity activity, String cookie, String response) throws JSONException {
            dismiss();
            Gson gson = new Gson();
            BaseBean responseBean = gson.fromJson(response, BaseBean.class);
            cn.ixvero.log.Logger.json(response);
            runOnUiThread(() -> {
                // On a success code the server message is shown and the screen closes; otherwise
                // the message is shown and the form stays open for another try.
                if (responseBean.getCode() == Constant.SUCCESS_CODE) {
                ToastUtils.toastLong(responseBean.getMsg());

                finish();

                }else {
                    ToastUtils.toastLong(responseBean.getMsg());
                }
            });

        }

        @Override
        public void onSuccessTrue(BaseBean response) {

        }

        @Override
        public void dismiss() {
            dismissLoading();
        }
    });
}
}
