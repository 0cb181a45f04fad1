/*
 * Lets a user write a message, pick recipients on a separate selection screen and post both to the
 * notice endpoint. Tapping the office label opens PeopleSelectActivity for a result, and
 * onActivityResult stores the returned ids in bccIds and shows how many were picked. The commit
 * button reads the text field and requires both the text and bccIds to be non-empty. Only then
 * does commitData build a JSON body and post it. On a success code the screen shows a toast and
 * closes, so a selection must come back before any post can happen.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布消息
 */
public class IssueMessageActivity extends BaseActivity implements View.OnClickListener {

    private Button mbt_commit;
    private EditText met_message;
    /**
     * Message text captured when commit is tapped; commitData reads it when building the request
     * body.
     */
    private String content;
    private TextView mtv_office, mtv_patriarch;
    /**
     * Request code passed to startActivityForResult; onActivityResult compares against it to
     * recognise the recipient-selection result.
     */
    private int RESULT_TYPE = 1;
    /**
     * Comma-separated recipient ids with the trailing character removed; it stays null until a
     * selection returns, and while it is empty commit stops with a toast.
     */
    private String bccIds;

    @Override
    public int setContentView() {
        return R.layout.activity_issue_message;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initView();
        initTopBar();
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });
    }

    private void initView() {
        met_message = (EditText) findViewById(R.id.et_message);
        mtv_patriarch = (TextView) findViewById(R.id.tv_patriarch);
        mtv_patriarch.setOnClickListener(this);
        mtv_office = (TextView) findViewById(R.id.tv_office);
        mtv_office.setOnClickListener(this);
        mbt_commit = (Button) findViewById(R.id.bt_commit);
        mbt_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_office:
                startActivityForResult(new Intent(this, PeopleSelectActivity.class), RESULT_TYPE);
                break;
            case R.id.bt_commit:
                // The text is read on each tap so the latest edit is sent, and both empty checks
                // run before any network call.
                content = met_message.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.toastShort("还没填写要发布的消息...");
                    return;
                } else if (TextUtils.isEmpty(bccIds)) {
                    ToastUtils.toastShort("请选择要发送的人...");
                    return;
                } else {
                    try {
                        commitData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void commitData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("content", content);
        // fileUrls is always sent as an empty string from this screen.
        jsonObject.put("fileUrls", "");
        jsonObject.put("userIds", bccIds);
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.NOTICE_ADD, jsonObject.toString(), new HttpCallback<BaseBean>() {
                    @Override
                    public void onSuccess(AppCompatActivity context, String tag, String response) throws JSONException {
                        // The loading indicator is dismissed before the response is parsed, so it
                        // goes away whatever code the reply carries.
                        dismiss();
                        JSONObject jsonObject1 = new JSONObject(response);
                        // Any other code leaves the screen open without a message; on success the
                        // toast and finish are posted with runOnUiThread so the view work runs on
                        // the UI thread.
                        if (jsonObject1.optInt("code") == Constant.SUCCESS_CODE) {
                            // 成功
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.toastShort("发布成功");
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(BaseBean baseBean) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (requestCode == RESULT_TYPE) {
                // Only result code 2 from the selection screen counts as a finished selection; any
                // other code keeps the previous bccIds.
                if (resultCode == 2) {
                    if (data != null) {
                        String userIds = data.getStringExtra("people_ids");
                        // The returned string's last character is dropped as a trailing separator;
                        // for example "12,34," becomes "12,34", which splits into two ids and
                        // shows 已选2人.
                        bccIds = userIds.substring(0, userIds.length() - 1);
                        String[] split = bccIds.split(",");
                        mtv_office.setText("已选" + split.length + "人");
                    }
                }
            }
        }
    }
}
