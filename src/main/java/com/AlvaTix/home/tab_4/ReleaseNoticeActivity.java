/*
 * Lets a user type a notice, choose recipients with PeopleSelectActivity, and post the notice to
 * the server. Tapping the second row opens the picker for a result. onActivityResult turns the
 * returned comma-separated ids into userId and a recipient count, and check() requires both before
 * publishNotice sends content and userId. On a successful HTTP reply the activity posts the sticky
 * String "request" on the default EventBus, which ReleaseNoticeFragment uses as a signal to reload
 * its list.
 */
package com.AlvaTix.home.tab_4;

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

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.bean.BaseBean;
import com.google.gson.Gson;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.PublishNoticeSendParam;
import com.AlvaTix.widget.TopBarView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ReleaseNoticeActivity extends BaseActivity implements View.OnClickListener {


    private EditText mEt_release_notice;
    private RelativeLayout mRl_release_notice_item1;
    private TextView mTv_release_notice_item1;
    private RelativeLayout mRl_release_notice_item2;
    private TextView mTv_release_notice_item2;
    private TextView mTv_release_notice_confirm;
    /**
     * Request code used to start the picker, here 0. onActivityResult only handles replies that
     * carry this same value.
     */
    private int RESULT_CODE=0;
    /**
     * Raw id list from the picker, for example "12,15,20,". userId holds the same list with its
     * last character removed, and that trimmed form is what gets sent.
     */
    private String peoples;
    private String userId;
    /**
     * Recipient counts. check() refuses to send while both are 0, and only employee is assigned in
     * this class, from onActivityResult.
     */
    private int employee=0;
    private int parent=0;

    @Override
    public int setContentView() {
        return R.layout.activity_release_notice;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
    }

    private void initView() {
        mEt_release_notice = findView(R.id.et_release_notice);
        mRl_release_notice_item1 = findView(R.id.rl_release_notice_item1);
        mTv_release_notice_item1 = findView(R.id.tv_release_notice_item1);
        mRl_release_notice_item2 = findView(R.id.rl_release_notice_item2);
        // the selection summary is shown in the second row's text
        mTv_release_notice_item1 = findView(R.id.tv_release_notice_item2);
        mTv_release_notice_confirm = findView(R.id.tv_release_notice_confirm);
        mRl_release_notice_item1.setOnClickListener(this);
        mRl_release_notice_item2.setOnClickListener(this);
        mTv_release_notice_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_release_notice_item1:
                // The first row opens no picker; it only shows a fixed toast.
                ToastUtils.toastShort("暂无任何家长！");
                break;
            case R.id.rl_release_notice_item2:
                Intent intent = new Intent(this,PeopleSelectActivity.class);
                // TYPE 0 selects the picker's mode, and the request code lets onActivityResult
                // match the reply.
                intent.putExtra(PeopleSelectActivity.TYPE , 0);
                startActivityForResult(intent,RESULT_CODE);
                break;
            case R.id.tv_release_notice_confirm:
                check();
                break;
        }
    }
    private void check() {
        // Validation runs in order: empty text first, then no recipients. The request is sent only
        // when both checks pass. The text is compared as it is, so input made only of whitespace
        // passes.
        if (mEt_release_notice.getText().toString().equals("")){
            ToastUtils.toastShort("别着急，请输入内容!");
        }else if (employee==0&&parent==0){
            ToastUtils.toastShort("请选择发送人员！");
        }else {
            publishNotice(mEt_release_notice.getText().toString(),userId);
        }
    }


    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // The top bar's left button simply closes the screen without sending anything.
        topBar.setLeftListener(() -> ReleaseNoticeActivity.this.finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply to this screen's own request with result code 2 is used. Any other result
        // keeps the previous selection.
        if(requestCode == RESULT_CODE && resultCode == 2) {
            if (data == null) {
                return;
            }
            peoples = data.getStringExtra("people_ids");
            // Example: "12,15,20," gives userId "12,15,20". split drops the trailing empty piece,
            // so there are 3 parts, employee becomes 3 and the label shows 3.
            userId = peoples.substring(0, peoples.length() - 1);
            String[] split = peoples.split(",");
            employee = split.length;
            mTv_release_notice_item1.setText("选择了" + split.length + "人");
        }
    }

    private void publishNotice(String content, String userId) {
        Log.d("2222222", "publishNotice: ----------content = "+content+"\nuserId = "+userId);
        // The loading indicator shown here is hidden again through the callback's dismiss() or
        // after a successful reply.
        showLoading();

        PublishNoticeSendParam param = new PublishNoticeSendParam(content,userId);

        new HttpRequster(ReleaseNoticeActivity.this, EduApplication.getContext()).
                post(Constant.URL.PUBLISH_NOTICE, param, new HttpCallback<BaseBean>() {
                    @Override
                    public void dismiss() {
                        ReleaseNoticeActivity.this.dismissLoading();
                    }

                    @Override
                    public void onSuccessTrue(BaseBean baseBean) {

                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String url, String result) throws JSONException {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("2222222", "run: ---------------"+result);
                                BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                                // A non-success code keeps the activity open and shows the
                                // server's message, so the user can edit and retry.
                                if (bean.getCode() != Constant.SUCCESS_CODE) {
                                    ToastUtils.toastShort(bean.getMsg());
                                    return;
                                }
                                ToastUtils.toastShort("发布成功！");
                                ReleaseNoticeActivity.this.finish();
                            }
                        });
                        // This runs right after the Runnable is scheduled, so the spinner is
                        // hidden without waiting for the parse on the UI thread.
                        ReleaseNoticeActivity.this.dismissLoading();
                        // This is posted for every successful HTTP reply, before and regardless of
                        // the code check inside the Runnable. Because it is sticky, a subscriber
                        // that registers later still receives it.
                        EventBus.getDefault().postSticky("request");
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.toastShort("发布失败！");
                            }
                        });
                        // The failure toast is scheduled on the UI thread, and then the base
                        // callback's own failure handling runs.
                        super.onFailure(msg, code);
                    }
                });
    }


    @Override
    public void dismissLoading() {
        super.dismissLoading();
    }
}
