/*
 * Shows a single work notice. It reads the notice id from the intent, using 0 if it is absent,
 * sets the top bar's back action, shows loading, and posts the id to the notice-detail endpoint.
 * NoticeDetailCallback hides the loading and writes the notice title into the top bar.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.widget.TopBarView;

/**
 * 工作通知
 * <p>
 * #NotifyListActivity
 */
public class WorkNoticeActivity extends BaseActivity {

    private int mNotifyId;
    /**
     * Package-private so NoticeDetailCallback can set the title text.
     */
    TopBarView mTopBar;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        //获取数据
        mNotifyId = getIntent().getIntExtra(NotifyListActivity.NOTIFY_ID, 0);
        // Must run before noticeGetDetail, because the callback writes to mTopBar.
        initTopBar();
        noticeGetDetail();
    }


    /**
     * 设置标题
     */
    private void initTopBar() {
        mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(() -> finish());
    }

    /**
     * 通知详情
     */
    private void noticeGetDetail() {
        showLoading();
        // The int id is sent as its decimal text as the whole request body, for example 42 is sent
        // as "42".
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.NOTIFY_DETAIL,
                "" + mNotifyId, new NoticeDetailCallback(this));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_work_notice;
    }
}
