/*
 * Forwards an application to an approver chosen by the user. The apply id, type, reason and status
 * arrive as Intent extras. Tapping the name field opens PeopleSelectActivity, and its result fills
 * supperId and the shown name with the first person selected. Tapping commit refuses with a toast
 * until an approver is set; otherwise it posts all five values as JSON to UP_APPROVE. A success
 * code returns RESULT_OK and closes the screen, while any other code shows the server's msg.
 */
package com.AlvaTix.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushApplyActivity extends BaseActivity implements View.OnClickListener {
    private String applyId;
    private String applyType;
    private String reason;
    private String status;
    private TextView mpush_name;
    private Button mup_commit;
    /**
     * Despite its name, this value is used as the request code for PeopleSelectActivity, and
     * onActivityResult also expects a literal result code of 2.
     */
    private int RESULT_CODE=2;
    /**
     * Stays null until a person has been picked, which is what the commit guard checks.
     */
    private String supperId;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        applyId=getIntent().getStringExtra("applyId");
        applyType=getIntent().getStringExtra("applyType");
        reason=getIntent().getStringExtra("reason");
        status=getIntent().getStringExtra("status");
        initView();
    }

    private void initView() {
        mpush_name=(TextView) findViewById(R.id.push_name);
        mpush_name.setOnClickListener(v -> startActivityForResult(new Intent(PushApplyActivity.this, PeopleSelectActivity.class),RESULT_CODE));
        mup_commit=(Button) findViewById(R.id.up_commit);
        mup_commit.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the returned result code must be 2; any other result,
        // including a cancel, leaves the previous choice in place.
        if (requestCode==RESULT_CODE&&resultCode==2){
            if (data!=null){
                String a=data.getStringExtra("people_ids");
                // The ids are expected to end with one separator: "7,9," becomes "7,9", and the
                // first id "7" is kept.
                a=a.substring(0,a.length()-1);
                String b=data.getStringExtra("people_name");
                // One character is cut from each end of the names, so "[A,B]" becomes "A,B" and
                // the name shown is "A".
                b=b.substring(1,b.length()-1);
                List<String> nameList= Arrays.asList(b.split(","));
                // Only the first name and the first id are used, so picking several people still
                // submits a single approver.
                mpush_name.setText(nameList.get(0));
                List<String> idList= Arrays.asList(a.split(","));
                supperId=idList.get(0);
            }
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_push_apply;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.up_commit:
                if (TextUtils.isEmpty(supperId)){
                    ToastUtils.toastShort("请选择审批人");
                }else {
                    try {
                        // A JSONException while building the payload is only printed, and nothing
                        // is sent.
                        commitData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    private void commitData() throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("applyId",applyId);
        jsonObject.put("applyType",applyType);
        jsonObject.put("reason",reason);
        jsonObject.put("status",status);
        jsonObject.put("supperId",supperId);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.UP_APPROVE, jsonObject.toString(), new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String tag, String result) throws JSONException {
                // The loading indicator is hidden before parsing, so it disappears whatever code
                // the server returns.
                dismiss();
                JSONObject jsonObject=new JSONObject(result);
                if (jsonObject.optInt("code")==Constant.SUCCESS_CODE){
                    // On success the caller receives RESULT_OK and this screen closes; the toast
                    // block below then does nothing for this code.
                    PushApplyActivity.this.setResult(RESULT_OK);
                    PushApplyActivity.this.finish();
                }
                // The failure toast goes through runOnUiThread, so it shows on the UI thread
                // whichever thread invokes onSuccess.
                PushApplyActivity.this.runOnUiThread(() -> {
                    if (jsonObject.optInt("code")!=Constant.SUCCESS_CODE){
                        ToastUtils.toastLong(jsonObject.optString("msg"));
                    }
                });
            }

            @Override
            public void onSuccessTrue(BaseBean result) {

            }

            @Override
            public void dismiss() {
                PushApplyActivity.this.dismissLoading();
            }
        });
    }
}
