/*
 * Shows one notification's details. onProcessor reads the id passed under
 * NotifyListActivity.NOTIFY_ID, binds four text views and a date format, then posts the id to the
 * detail endpoint. On the success code, the response fills in the title, creator name, formatted
 * creation time and content. It also posts a sticky "request" event on EventBus. Any other code
 * only shows the server message.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.NotifyDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;

public class NotificationMessageActivity extends BaseActivity {

    private int mNotifyId;
    private TopBarView mTopBar;
    TextView mTv_notification_message_title;
    TextView mTv_notification_message_teacher;
    TextView mTv_notification_message_date;
    TextView mTv_notification_message_content;
    /**
     * Formats the creation time down to the minute, with the year first.
     */
    SimpleDateFormat mSimpleDateFormat;

    @Override
    public int setContentView() {
        return R.layout.activity_notification_message;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Defaults to 0 when the extra is absent, and that 0 is still sent as the request body.
        mNotifyId = getIntent().getIntExtra(NotifyListActivity.NOTIFY_ID, 0);
        initTopBar();
        // Created before noticeGetDetail is called, so the response handler always has a
        // formatter.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mTv_notification_message_title = findView(R.id.tv_notification_message_title);
        mTv_notification_message_teacher = findView(R.id.tv_notification_message_teacher);
        mTv_notification_message_date = findView(R.id.tv_notification_message_date);
        mTv_notification_message_content = findView(R.id.tv_notification_message_content);
        noticeGetDetail();
    }

    private void initTopBar() {
        mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> {
            finish();
        });
    }
    private void noticeGetDetail() {
        showLoading();
        LogUtil.e("-----","----------------mNotifyId"+mNotifyId);
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The body is the bare id as text, not a JSON object.
        httpRequster.post(Constant.URL.NOTIFY_DETAIL, mNotifyId + "", new HttpCallback<NotifyDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity appCompatActivity, String requestTag, String json) {
                // The dialog is closed before parsing, so it is gone even if the parse or the code
                // check fails.
                dismissLoading();
                Gson gson = new Gson();
                NotifyDetailsBean detailsBean = gson.fromJson(json, NotifyDetailsBean.class);
                Logger.json(json);
                // View updates are posted to the UI thread.
                runOnUiThread(() -> {
                    if (detailsBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(detailsBean.getMsg());
                    } else {
                        // Sticky, so a subscriber that registers later still receives it. It is
                        // posted before the text fields are filled.
                        EventBus.getDefault().postSticky("request");
                        mTv_notification_message_title.setText(detailsBean.getData().getTitle());
                        mTv_notification_message_teacher.setText(detailsBean.getData().getCreaterName());
                        // Format.format accepts a Date or a Number of epoch milliseconds, so
                        // getCreateTime must return one of these.
                        mTv_notification_message_date.setText(mSimpleDateFormat.format(detailsBean.getData().getCreateTime()));
                        mTv_notification_message_content.setText(detailsBean.getData().getContent());
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }

            @Override
            public void onSuccessTrue(NotifyDetailsBean data) {

            }
        });
    }

}
