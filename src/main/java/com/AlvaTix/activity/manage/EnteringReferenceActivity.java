/*
 * Collects a child's intake assessment on one screen and submits it, merged into JSON passed in
 * from the caller. initView wires the views and parses the "data" intent extra into jsonObject.
 * Tapping a selectable row opens an OptionPicker whose chosen label is written into that row's
 * TextView. On commit, onClick reads every field back, requires a source and an enrolment wish,
 * and turns each label into a numeric code. commitData then adds those codes to jsonObject and
 * posts it to COLLECTINFO_ADD. A success code closes this screen and two other entry screens.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.qqtheme.framework.picker.OptionPicker;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every tappable view by its id, so new rows need both a
 * setOnClickListener call in initView and a case here.
 */
public class EnteringReferenceActivity extends BaseActivity implements View.OnClickListener{

    private EditText met_impression;//印象
    private EditText met_remark;//备注
    /**
     * Rebuilt on every picker tap and used only to make that picker's option array; nothing reads
     * it later.
     */
    private List<String> namelist;
    /**
     * Replaced by a new picker on each tap, so only the most recently opened one is kept.
     */
    private OptionPicker picker;
    private TextView mtv_source;//幼儿来源
    private TextView mtv_appetency;//亲和度
    private TextView mtv_approve;//认同感
    private TextView mtv_safety;//安全度
    private TextView mtv_care;//照顾度
    private TextView mtv_conflict;//冲突度
    private TextView mtv_aspiration;//入读意愿度
    private TextView mtv_experience;//体验
    private TextView mtv_pay;//咨询缴费意愿
    /**
     * Built from the "data" extra in initView and filled in by commitData, so it must be set
     * before the commit button is pressed.
     */
    private JSONObject jsonObject;
    /**
     * Written only in the commit branch of onClick, after each label has become its code, and read
     * by commitData; they hold nothing before the first commit.
     */
    private String babyResource,impression,affinity,identification,securityTensity,
            lookAfterTensity,conflictDegree,desire,experience,isWillingPay,remark;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        initTopBar();
    }
    private void initTopBar() {
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.topBar);
        // The back control closes only this screen; unlike a successful submit, it leaves the
        // other entry screens open.
        mTopBarView.setLeftListener(this::finish);
    }



    private void initView(){
        mtv_source = (TextView) findViewById(R.id.tv_source);
        mtv_source.setOnClickListener(this);
        met_impression = (EditText) findViewById(R.id.et_impression);
        mtv_appetency = (TextView) findViewById(R.id.tv_appetency);
        mtv_appetency.setOnClickListener(this);
        mtv_approve = (TextView) findViewById(R.id.tv_approve);
        mtv_approve.setOnClickListener(this);
        mtv_safety = (TextView) findViewById(R.id.tv_safety);
        mtv_safety.setOnClickListener(this);
        mtv_care = (TextView) findViewById(R.id.tv_care);
        mtv_care.setOnClickListener(this);
        mtv_conflict = (TextView) findViewById(R.id.tv_conflict);
        mtv_conflict.setOnClickListener(this);
        mtv_aspiration = (TextView) findViewById(R.id.tv_aspiration);
        mtv_aspiration.setOnClickListener(this);
        mtv_experience = (TextView) findViewById(R.id.tv_experience);
        mtv_experience.setOnClickListener(this);
        mtv_pay = (TextView) findViewById(R.id.tv_pay);
        mtv_pay.setOnClickListener(this);
        met_remark = (EditText) findViewById(R.id.et_remark);
        Button mbt_commit = (Button) findViewById(R.id.bt_commit);
        mbt_commit.setOnClickListener(this);

        // The extra must be JSON object text; commitData adds the answers to this same object, so
        // any keys it already holds are posted along with them.
        String stringExtra = getIntent().getStringExtra("data");
        try {
            jsonObject = new JSONObject(stringExtra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_source:
                // The order here matches the codes 1 to 5 given in the commit branch, e.g. picking
                // 客情关系 is later sent as "3"; changing a label here means changing the matching
                // equals check there.
                namelist = new ArrayList<>();
                namelist.add("家长介绍");
                namelist.add("老师介绍");
                namelist.add("客情关系");
                namelist.add("招生活动");
                namelist.add("自主报名");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                // Every picker in this switch uses the same offset, first option preselected and
                // text size 15; only the labels and the target TextView differ.
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        // The label itself is stored as the field's value; the commit branch
                        // decodes it from the TextView text, not from any index.
                        mtv_source.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_appetency:
                // The same 低/中/高 list is used by the six rating rows and is later coded as 1, 2
                // and 3 in that order.
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_appetency.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_approve:
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_approve.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_safety:
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_safety.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_care:
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_care.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_conflict:
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_conflict.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_aspiration:
                namelist = new ArrayList<>();
                namelist.add("低");
                namelist.add("中");
                namelist.add("高");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_aspiration.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_experience:
                // Experience labels are coded 1 to 5 in this order at commit, e.g. 无需体验 becomes
                // "4".
                namelist = new ArrayList<>();
                namelist.add("寒假体验");
                namelist.add("暑假体验");
                namelist.add("周末体验");
                namelist.add("无需体验");
                namelist.add("不同意体验");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_experience.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.tv_pay:
                // Only 是 is coded "1" at commit; every other text becomes "2".
                namelist = new ArrayList<>();
                namelist.add("是");
                namelist.add("否");
                picker = new OptionPicker(this, namelist.toArray(new String[]{}));
                picker.setOffset(1);
                picker.setSelectedIndex(0);
                picker.setTextSize(15);
                picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(String option) {
                        mtv_pay.setText(option);
                    }
                });
                picker.show();
                break;
            case R.id.bt_commit:
                // Fields are checked in screen order and the method returns at the first missing
                // required one, so only one reminder toast shows per tap and nothing is sent.
                babyResource = mtv_source.getText().toString();
                if(TextUtils.isEmpty(babyResource)){
                    ToastUtils.toastShort("请选择幼儿来源");
                    return;
                }else if(babyResource.equals("家长介绍")){
                    babyResource="1";
                }else if(babyResource.equals("老师介绍")){
                    babyResource="2";
                }else if(babyResource.equals("客情关系")){
                    babyResource = "3";
                }else if(babyResource.equals("招生活动")){
                    babyResource = "4";
                }else if(babyResource.equals("自主报名")){
                    babyResource = "5";
                }
                // Impression and remark are free text, not checked, and may be sent as empty
                // strings.
                impression = met_impression.getText().toString();
                // The rating rows are optional: an unpicked row stays an empty string, which
                // matches no branch and is sent as "".
                affinity = mtv_appetency.getText().toString();
                if(affinity.equals("低")){
                    affinity="1";
                }else if(affinity.equals("中")){
                    affinity="2";
                }else if(affinity.equals("高")){
                    affinity = "3";
                }
                identification = mtv_approve.getText().toString();
                if(identification.equals("低")){
                    identification="1";
                }else if(identification.equals("中")){
                    identification="2";
                }else if(identification.equals("高")){
                    identification = "3";
                }
                securityTensity = mtv_safety.getText().toString();
                if(securityTensity.equals("低")){
                    securityTensity="1";
                }else if(securityTensity.equals("中")){
                    securityTensity="2";
                }else if(securityTensity.equals("高")){
                    securityTensity = "3";
                }
                lookAfterTensity = mtv_care.getText().toString();
                if(lookAfterTensity.equals("低")){
                    lookAfterTensity="1";
                }else if(lookAfterTensity.equals("中")){
                    lookAfterTensity="2";
                }else if(lookAfterTensity.equals("高")){
                    lookAfterTensity = "3";
                }
                conflictDegree = mtv_conflict.getText().toString();
                if(conflictDegree.equals("低")){
                    conflictDegree="1";
                }else if(conflictDegree.equals("中")){
                    conflictDegree="2";
                }else if(conflictDegree.equals("高")){
                    conflictDegree = "3";
                }
                desire = mtv_aspiration.getText().toString();
                // Besides the source, the enrolment wish is the only other required field; it is
                // checked only after the four rating rows have already been read.
                if(TextUtils.isEmpty(desire)){
                    ToastUtils.toastShort("请选择入读意愿");
                    return;
                }else if(desire.equals("低")){
                    desire="1";
                }else if(desire.equals("中")){
                    desire="2";
                }else if(desire.equals("高")){
                    desire = "3";
                }
                experience = mtv_experience.getText().toString();
                if(experience.equals("寒假体验")){
                    experience="1";
                }else if(experience.equals("暑假体验")){
                    experience="2";
                }else if(experience.equals("周末体验")){
                    experience = "3";
                }else if(experience.equals("无需体验")){
                    experience = "4";
                }else if(experience.equals("不同意体验")){
                    experience = "5";
                }
                isWillingPay = mtv_pay.getText().toString();
                // Here an unpicked row is not left empty: an empty text fails the 是 test and is
                // sent as "2", the same as choosing 否.
                if(isWillingPay.equals("是")){
                    isWillingPay ="1";
                }else {
                    isWillingPay="2";
                }
                remark = met_remark.getText().toString();
                // A JSONException from adding a field stops the submit before any request is made
                // and is only printed, with no message to the user.
                try {
                    commitData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * put replaces any value already stored under the same key in the incoming JSON, so these
     * eleven answers always take priority over what the caller passed in.
     */
    private void commitData() throws JSONException {
        jsonObject.put("babyResource",babyResource);
        jsonObject.put("impression",impression);
        jsonObject.put("affinity",affinity);
        jsonObject.put("identification",identification);
        jsonObject.put("securityTensity",securityTensity);
        jsonObject.put("lookAfterTensity",lookAfterTensity);
        jsonObject.put("conflictDegree",conflictDegree);
        jsonObject.put("desire",desire);
        jsonObject.put("experience",experience);
        jsonObject.put("isWillingPay",isWillingPay);
        jsonObject.put("remark",remark);

        // The whole object, incoming fields plus answers, is sent as one JSON string; the
        // callback's dismiss hides the loading indicator.
        new HttpRequster(this,EduApplication.getContext()).post(Constant.URL.COLLECTINFO_ADD, jsonObject.toString(),
                new HttpCallback<BaseBean>() {
            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccess(AppCompatActivity mactivity, String message, final String data) {
                // The reply is parsed on the thread the callback runs on; only the screen changes
                // below are moved to the UI thread.
                final BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                dismiss();

                EnteringReferenceActivity.this.runOnUiThread(() -> {
                    // Only a success code closes anything; any other code shows no message and
                    // keeps this screen open with its inputs, so the user can submit again.
                    if(baseBean.getCode() == Constant.SUCCESS_CODE) {
                        // Both other entry screens are closed through their static instance fields
                        // before this one finishes, so after a successful submit the user does not
                        // go back through them.
                        EnteringMessageActivity.instance.finish();
                        EnteringGuardianActivity.instance.finish();
                        ToastUtils.toastShort("录入成功");
                        EnteringReferenceActivity.this.finish();
                    }
                });
            }

            @Override
            public void onSuccessTrue(BaseBean bean) {

            }
        });

    }

    @Override
    public int setContentView() {
        return R.layout.activity_entering_reference;
    }
}
