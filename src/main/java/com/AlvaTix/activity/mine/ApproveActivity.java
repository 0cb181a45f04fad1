/*
 * Approval screen for one application: applyId and applyType come from the launching intent, the
 * user picks pass or reject from an OptionPicker, may write a reason, and submits. Submitting is
 * blocked until a choice is made, and the choice maps to status "1" for pass and "2" for reject.
 * On a success code the screen returns RESULT_OK, posts EventFreshApprove on the default EventBus
 * and finishes; any other code shows the server's msg text.
 */
package com.AlvaTix.activity.mine;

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
import com.AlvaTix.bean.EventFreshApprove;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 审批界面
 */
public class ApproveActivity extends BaseActivity implements View.OnClickListener {

    private TextView mpush_name;
    private EditText mapprove_cause_content;
    private Button mup_commit;
    /**
     * Null until an option is picked; the commit handler checks it before sending.
     */
    private String status;
    private String applyId;
    private String applyType;
    private String reason;
    private String supperId;

    @Override
    public void onProcessor(Bundle extras) {
        super.onProcessor(extras);
        applyId = getIntent().getStringExtra("applyId");
        applyType = getIntent().getStringExtra("applyType");
        initView();
    }

    private void initView() {
        mpush_name = (TextView) findViewById(R.id.approve_name);
        mpush_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSelect();
            }
        });
        mapprove_cause_content = (EditText) findViewById(R.id.approve_cause_content);
        mup_commit = (Button) findViewById(R.id.approve_commit);
        mup_commit.setOnClickListener(this);
    }

    private void openSelect() {
        List<String> etries = new ArrayList<>();
        etries.add("通过");
        etries.add("驳回");
        OptionPicker picker = new OptionPicker(this, etries.toArray(new String[0]));
        // The picker opens on the first option, pass.
        picker.setOffset(1);
        picker.setSelectedIndex(0);
        picker.setTextSize(15);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                mpush_name.setText(option);
                // Any option other than pass maps to "2".
                if (option.equals("通过")){
                    status = "1";
                }else {
                    status = "2";
                }
            }
        });
        picker.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.approve_commit:
                if (TextUtils.isEmpty(status)){
                    ToastUtils.toastShort("请选择审批结果");
                }else {
                    // The reason may be empty; only status is required.
                    reason = mapprove_cause_content.getText().toString();
                    try {
                        commitData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
    //审批结果
    private void commitData() throws JSONException {

        // A JSONException from building the body is thrown to onClick, which prints it, and no
        // request is sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("applyId",applyId);
        jsonObject.put("applyType",applyType);
        jsonObject.put("reason",reason);
        jsonObject.put("status",status);
        jsonObject.put("supperId",supperId);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.UP_APPROVE,jsonObject.toString(),new HttpCallback<BaseBean>(){
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String response) throws JSONException {
                dismiss();
                JSONObject jo = new JSONObject(response);
                int code = jo.optInt("code");
                // Result, event and finish run directly in the callback, while the error toast is
                // posted to the UI thread; both read the same code field.
                if (code == Constant.SUCCESS_CODE){
                    setResult(RESULT_OK);
                    EventBus.getDefault().post(new EventFreshApprove());
                    finish();
                }
                runOnUiThread(() -> {
                    if (jo.optInt("code") != Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(jo.optString("msg"));
                    }
                });
            }
            @Override
            public void onSuccessTrue(BaseBean o) {

            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
    @Override
    public int setContentView() {
        return R.layout.activity_approve;
    }
}
