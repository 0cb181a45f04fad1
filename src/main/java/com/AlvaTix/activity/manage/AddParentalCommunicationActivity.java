/*
 * Collects one parent-communication record through six tap-to-pick rows plus a free-text field,
 * then posts it to the server. The class and child rows load their options over HTTP. Picking a
 * child fills the contact row from that child's family entries. The responsible-person row is
 * filled from a separate picker screen through onActivityResult. The selections live in parallel
 * name/id lists and selected-index fields, which submission reads back, so a class must be chosen
 * before children load and a child before any contact exists.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.AlvaTix.bean.BabyListBean;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddFamliyChatParam;
import com.AlvaTix.param.BadyListParam;
import com.AlvaTix.utils.jsonUtis;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加家长沟通
 */
public class AddParentalCommunicationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tappable rows, one per form field, in screen order: class, child, contact, issue type,
     * responsible person, satisfaction.
     */
    private RelativeLayout mRl_add_parental_communication_item1;
    private RelativeLayout mRl_add_parental_communication_item2;
    private RelativeLayout mRl_add_parental_communication_item3;
    private RelativeLayout mRl_add_parental_communication_item4;
    private RelativeLayout mRl_add_parental_communication_item5;
    private RelativeLayout mRl_add_parental_communication_item6;
    /**
     * Row labels whose text is also the form state: isempty treats the placeholder "请选择" as an
     * unset field.
     */
    TextView mTv_add_parental_communication_item1;
    TextView mTv_add_parental_communication_item2;
    TextView mTv_add_parental_communication_item3;
    private TextView mTv_add_parental_communication_item4;
    private TextView mTv_add_parental_communication_item5;
    private TextView mTv_add_parental_communication_item6;
    private TextView mTv_add_parental_communication_confirm;
    /**
     * Class names and ids are filled in parallel from one response, so index i of both lists
     * describes the same class.
     */
    List<String> mClassListStr = new ArrayList<>();
    List<Long> mClassListId = new ArrayList<>();
    /**
     * Child names and ids, kept parallel and replaced on every successful child-list load.
     */
    List<String> mBabyListStr = new ArrayList<>();
    List<Long> mBabyListId = new ArrayList<>();
    /**
     * Selected class and child indexes, with -1 meaning nothing picked yet; they are also passed
     * to the dialogs as the preselected row.
     */
    int classListNum = -1;
    int babyListNum = -1;
    /**
     * Index into mFamilyListStr and mFamilyListId; it is reset to 0 whenever a child is confirmed.
     */
    private int babyTypeNum = 0;
    private int issueTypeNum = 0;
    /**
     * Fixed issue-type options; submission sends mIssueNum+1, so picking the third entry (index 2)
     * sends "3".
     */
    private List<String> mIssueListStr = new ArrayList<>();
    private int mIssueNum = 0;
    /**
     * Contact names and ids of the currently chosen child, rebuilt on each child pick.
     */
    List<String> mFamilyListStr = new ArrayList<>();
    List<Long> mFamilyListId = new ArrayList<>();
    private EditText mEt_add_parental_communication_content;
    /**
     * Fixed satisfaction options; index 0 is sent as "1" and index 1 as "2".
     */
    private List<String> mSatisfiedListStr = new ArrayList<>();
    private int SatisfiedNum = 0;
    /**
     * Request code for the people picker; onActivityResult only handles results carrying this
     * code.
     */
    private int RESULT_CODE = 0;
    /**
     * Comma-separated ids returned by the people picker, sent unchanged as the assign id.
     */
    private String peoples;
    /**
     * Id of the confirmed child, set only when a child is picked from the dialog.
     */
    Long babyid;
    @Override
    public int setContentView() {
        return R.layout.activity_add_parental_communication;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
        initListener();
    }

    /**
     * Besides wiring clicks, this seeds the fixed issue and satisfaction options, so it must run
     * only once per screen or the options would appear twice.
     */
    private void initListener() {
        mIssueListStr.add("班级教学");
        mIssueListStr.add("生活照顾");
        mIssueListStr.add("安全方面");
        mIssueListStr.add("饮食方面");
        mIssueListStr.add("后勤方面");

        mSatisfiedListStr.add("满意");
        mSatisfiedListStr.add("不满意");
        mRl_add_parental_communication_item1.setOnClickListener(this);
        mRl_add_parental_communication_item2.setOnClickListener(this);
        mRl_add_parental_communication_item3.setOnClickListener(this);
        mRl_add_parental_communication_item4.setOnClickListener(this);
        mRl_add_parental_communication_item5.setOnClickListener(this);
        mRl_add_parental_communication_item6.setOnClickListener(this);
        mTv_add_parental_communication_confirm.setOnClickListener(this);
    }

    private void initView() {
        mRl_add_parental_communication_item1 = findView(R.id.rl_add_parental_communication_item1);
        mRl_add_parental_communication_item2 = findView(R.id.rl_add_parental_communication_item2);
        mRl_add_parental_communication_item3 = findView(R.id.rl_add_parental_communication_item3);
        mRl_add_parental_communication_item4 = findView(R.id.rl_add_parental_communication_item4);
        mRl_add_parental_communication_item5 = findView(R.id.rl_add_parental_communication_item5);
        mRl_add_parental_communication_item6 = findView(R.id.rl_add_parental_communication_item6);
        mTv_add_parental_communication_item1 =findView(R.id.tv_add_parental_communication_item1);
        mTv_add_parental_communication_item2 =findView(R.id.tv_add_parental_communication_item2);
        mTv_add_parental_communication_item3 =findView(R.id.tv_add_parental_communication_item3);
        mTv_add_parental_communication_item4 =findView(R.id.tv_add_parental_communication_item4);
        mTv_add_parental_communication_item5 =findView(R.id.tv_add_parental_communication_item5);
        mTv_add_parental_communication_item6 =findView(R.id.tv_add_parental_communication_item6);
        mTv_add_parental_communication_confirm = findView(R.id.tv_add_parental_communication_confirm);
        mEt_add_parental_communication_content = findView(R.id.et_add_parental_communication_content);

    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);

        // The back arrow simply closes the screen without saving anything.
        topBarView.setLeftListener(() -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The first tap with no cached classes fetches them and opens the picker from the
            // response; later taps reuse the cache and preselect the previous choice.
            case R.id.rl_add_parental_communication_item1:
                if (mClassListStr.size()==0){
                    getClassList();
                }else{
                    TypeSelectorDialog mDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mClassListStr, classListNum);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.show();
                    mDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                        @Override
                        public void clickConfirm(int Num) {
                            mDialog.dismiss();
                            classListNum = Num;
                            mTv_add_parental_communication_item1.setText(mClassListStr.get(Num));
                        }
                    });
                }

                break;
            case R.id.rl_add_parental_communication_item2:
                // Both branches reload children from the server on every tap, so a changed class
                // yields its own children; the class check only applies before the first load.
                if (mBabyListStr.size()==0){
                    if (classListNum==-1){
                        ToastUtils.toastShort("请选择幼儿班级");
                        return;
                    }
                    initContastsDatas();
                }else{
                    initContastsDatas();
                }
                break;
            case R.id.rl_add_parental_communication_item3:
                // Contacts come from the chosen child, so a loaded child list is required; the
                // contact list itself can still be empty when the child has no family entries,
                // hence the size guard below.
                if (mBabyListStr.size()==0){
                    ToastUtils.toastShort("请选择幼儿");
                    return;
                }
                TypeSelectorDialog mDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mFamilyListStr, babyTypeNum);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                mDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                    @Override
                    public void clickConfirm(int Num) {
                        mDialog.dismiss();
                        babyTypeNum = Num;
                        if (mFamilyListStr.size()>0){
                        mTv_add_parental_communication_item3.setText(mFamilyListStr.get(Num));
                        }
                    }
                });
                break;
            case R.id.rl_add_parental_communication_item4:
                // Issue types come from the fixed list, so no network call is needed.
                TypeSelectorDialog mmDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mIssueListStr, mIssueNum);
                mmDialog.setCanceledOnTouchOutside(false);
                mmDialog.show();
                mmDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                    @Override
                    public void clickConfirm(int Num) {
                        mmDialog.dismiss();
                        mIssueNum = Num;
                        mTv_add_parental_communication_item4.setText(mIssueListStr.get(mIssueNum));
                    }
                });
                break;
            case R.id.rl_add_parental_communication_item5:
                // Opens the people picker in mode 0; the chosen ids come back through
                // onActivityResult under RESULT_CODE.
                Intent intent = new Intent(AddParentalCommunicationActivity.this, PeopleSelectActivity.class);
                intent.putExtra(PeopleSelectActivity.TYPE, 0);
                startActivityForResult(intent, RESULT_CODE);
                break;
            case R.id.rl_add_parental_communication_item6:
                TypeSelectorDialog mmmDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mSatisfiedListStr, SatisfiedNum);
                mmmDialog.setCanceledOnTouchOutside(false);
                mmmDialog.show();
                mmmDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                    @Override
                    public void clickConfirm(int Num) {
                        mmmDialog.dismiss();
                        SatisfiedNum = Num;
                        mTv_add_parental_communication_item6.setText(mSatisfiedListStr.get(SatisfiedNum));
                    }
                });
                break;
            case R.id.tv_add_parental_communication_confirm:
                isempty();
                break;

        }
    }

    /**
     * Checks the fields in screen order and stops at the first missing one with a toast; only when
     * every check passes does it submit.
     */
    private void isempty() {
        if (mTv_add_parental_communication_item1.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择幼儿班级");
            return;
        }else if (mTv_add_parental_communication_item2.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择幼儿姓名");
            return;
        }else if (mTv_add_parental_communication_item3.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择交流对象");
            return;
        }else if (mTv_add_parental_communication_item4.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择反馈问题类型");
            return;
        }else if(mEt_add_parental_communication_content.getText().toString().trim().equals("")
                &&mEt_add_parental_communication_content.getText().toString().trim()!=null){
            ToastUtils.toastShort("请输入反馈内容");
            return;
        }else if (mTv_add_parental_communication_item5.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择责任人");
            return;
        }else if(mTv_add_parental_communication_item6.getText().toString().trim().equals("请选择")){
            ToastUtils.toastShort("请选择满意度");
            return;
        }else{
            initaddFamliyChat();
        }
    }

    //获取班级列表
    private  void getClassList() {
        // Posts an empty body; on success the parsed classes are appended to the cache and the
        // picker opens with the first class preselected.
        showLoading();
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(ClassList result) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String msg) {
                // The reply is parsed from the raw message on the callback thread, and only the UI
                // work is posted to the main thread.
                ClassList classList = new Gson().fromJson(msg, ClassList.class);
                Logger.json(msg);
                runOnUiThread(() -> {
                    dismiss();

                    // On a non-success code the server message is shown and the cache stays empty,
                    // so the next tap retries the request.
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        // Appends without clearing, which relies on onClick calling this only
                        // while mClassListStr is empty.
                        for (int i = 0; i < classList.getData().size(); i++) {
                            ClassList.DataEntity entity = classList.getData().get(i);
                            mClassListStr.add(entity.getScName());
                            mClassListId.add(Long.valueOf(entity.getId()));

                        }
                        TypeSelectorDialog mDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mClassListStr, 0);
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        mDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                            @Override
                            public void clickConfirm(int Num) {
                                mDialog.dismiss();
                                classListNum = Num;
                                mTv_add_parental_communication_item1.setText(mClassListStr.get(Num));
                            }
                        });
                    }
                });
            }

        });
    }
    // 请求联系人数据
    private void initContastsDatas() {
        // Loads the children of the selected class and opens a picker over them; a confirmed pick
        // then rebuilds the contact list.
        showLoading();
        BadyListParam badyListParam = new BadyListParam();
        // classListNum must already be at least 0 here; the first load is guarded by the class
        // check in onClick.
        badyListParam.setClzId(mClassListId.get(classListNum));
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.BABY_LIST, badyListParam, new HttpCallback<BabyListBean>(){

            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String msg) {
                dismiss();
                runOnUiThread(() -> {
                    BabyListBean babyListBean = new Gson().fromJson(msg, BabyListBean.class);
                    Logger.json(msg);
                    if (babyListBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(babyListBean.getMsg());
                    } else {
                        // An empty reply shows a toast and leaves the earlier child and contact
                        // lists untouched.
                        if (babyListBean.getData()==null||babyListBean.getData().size()<=0){
                            ToastUtils.toastLong("数据为空");
                            return;
                        }
                        // Both lists are cleared before refilling so their indexes line up with
                        // this response.
                        mBabyListStr.clear();
                        mBabyListId.clear();
                        for (BabyListBean.DataEntity entity : babyListBean.getData()) {
                            mBabyListStr.add(entity.getBabyName());
                            mBabyListId.add(Long.valueOf(entity.getId()));
                        }
                        TypeSelectorDialog mDialog = new TypeSelectorDialog(AddParentalCommunicationActivity.this, mBabyListStr, babyListNum);
                        mDialog.setCanceledOnTouchOutside(false);
                        mDialog.show();
                        mDialog.setDialogTypeSelectorListener(new TypeSelectorDialog.DialogTypeSelectorListener() {
                            @Override
                            public void clickConfirm(int Num) {
                                mDialog.dismiss();
                                babyListNum = Num;
                                if (mBabyListStr.size()>0){
                                    mTv_add_parental_communication_item2.setText(mBabyListStr.get(babyListNum));
                                    babyid = mBabyListId.get(Num);
                                }
                                // Picking a child replaces the contacts and selects the first one:
                                // for family entries [A, B] the row shows A and babyTypeNum is 0,
                                // while a child with none shows the placeholder again so
                                // validation blocks submission.
                                mFamilyListStr.clear();
                                mFamilyListId.clear();
                                babyTypeNum = 0;
                                // babyListBean is captured by the listener, so Num indexes the
                                // same response that built mBabyListStr.
                                if (babyListBean.getData().get(Num).getFamilyList().size()>0){
                                    for (BabyListBean.DataEntity.FamilyListEntity entity : babyListBean.getData().get(Num).getFamilyList()) {
                                        mFamilyListStr.add(entity.getFamilyName());
                                        mFamilyListId.add(Long.valueOf(entity.getId()));
                                    }
                                    mTv_add_parental_communication_item3.setText(mFamilyListStr.get(babyTypeNum));
                                } else {
                                    mTv_add_parental_communication_item3.setText("请选择");
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onSuccessTrue(BabyListBean result) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    // 调用接口添加反馈内容
    private void initaddFamliyChat() {
        // Builds the request from the current selections and the trimmed text, then posts it; it
        // is only called after isempty has passed every check.
        showLoading();
       final String issue = mEt_add_parental_communication_content.getText().toString().trim();
        AddFamliyChatParam addFamliyChatParam = new AddFamliyChatParam();
        addFamliyChatParam.setAssignId(peoples);
        addFamliyChatParam.setBabyId(babyid+"");
        // The contact id is taken at babyTypeNum from the list built for the chosen child.
        addFamliyChatParam.setFamilyId(mFamilyListId.get(babyTypeNum)+"");
        addFamliyChatParam.setIssue(issue);
        // Stored indexes are zero-based but the request uses one-based codes, hence the +1 on both
        // values.
        addFamliyChatParam.setIssueType((mIssueNum+1)+"");
        addFamliyChatParam.setSatisfied((SatisfiedNum+1)+"");
        // Writes the full request body to the log as JSON before sending.
        Log.e("-----------------","--------------sskkkkk"+jsonUtis.beanToJson(addFamliyChatParam));
        HttpRequster requster = new HttpRequster(this, EduApplication.getContext());
        requster.post(Constant.URL.ADDFAMLIYCHAT,addFamliyChatParam, new HttpCallback<BaseBean>(){

            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String msg) {
                dismiss();
                runOnUiThread(() -> {
                    BaseBean baseBean = new Gson().fromJson(msg, BaseBean.class);
                    Logger.json(msg);
                    // On failure the screen stays open with the server message so the user can
                    // retry; on success it closes.
                    if (baseBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(baseBean.getMsg());
                    } else {
                        ToastUtils.toastShort("提交成功");
                        finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BaseBean result) {

            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for this request code with result code 2 and non-null data are used;
        // anything else leaves the row and peoples unchanged.
        if (requestCode == RESULT_CODE) {
            if (resultCode == 2) {
                if (data != null) {
                     peoples = data.getStringExtra("people_ids");
                     // The count shown is the number of comma-separated ids: "12,15,20" shows
                     // "选择了3人", and a single id without commas counts as 1.
                     String[] fields = peoples.split(",");
                    mTv_add_parental_communication_item5.setText("选择了" + fields.length + "人");
                }
            }
        }
    }
}
