/*
 * Shows the detail of one piece of work. It reads workId and workType from the launching Intent,
 * posts them to the work-detail endpoint, and on a success code fills the title with the work's
 * content and the list with its steps. A non-success code shows the server's message as a long
 * toast.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.DailyDetailsAdapter;
import com.AlvaTix.bean.response.DailyDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.WorkDetailParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class DailyDetailsActivity extends BaseActivity{

    DailyDetailsAdapter mDailyDetailsAdapter;
    TextView mTv_daily_details_title;
    ListView mLv_daily_details;
    private String workId;
    private String workType;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mTv_daily_details_title = (TextView) findView(R.id.tv_daily_details_title);
        mLv_daily_details = (ListView) findView(R.id.lv_daily_details);
        // getStringExtra returns null when the extra is absent, and the value is passed to the
        // request as is.
        workId = getIntent().getStringExtra("workId");
        workType = getIntent().getStringExtra("workType");
        workDetail();
    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        final DailyDetailsActivity activity = this;
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> activity.finish());
    }

    @Override
    public int setContentView() {
        return R.layout.activity_daily_details;
    }



    /**
     * 作业详情
     */
    private void workDetail() {
        showLoading();

        WorkDetailParam workDetailParam = new WorkDetailParam(workId, workType);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.WORK_DETAIL, workDetailParam, new HttpCallback<DailyDetailsBean>() {
            @Override
            public void onSuccessTrue(DailyDetailsBean bean) {
            }
            @Override
            public void onSuccess(AppCompatActivity activity, String message, String str) {
                // The spinner is hidden before parsing. Only the view updates run on the UI
                // thread.
                dismiss();
                DailyDetailsBean dailyDetailsBean = new Gson().fromJson(str, DailyDetailsBean.class);
                DailyDetailsActivity.this.runOnUiThread(() -> {
                    if (dailyDetailsBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(dailyDetailsBean.getMsg());
                    } else {
                        // When there is no step list, neither the list nor the title is filled,
                        // and no message is shown.
                        if (dailyDetailsBean.getData().getWorkStepList() != null) {
                            mDailyDetailsAdapter = new DailyDetailsAdapter(DailyDetailsActivity.this, dailyDetailsBean.getData().getWorkStepList());
                            mLv_daily_details.setAdapter(mDailyDetailsAdapter);
                            mTv_daily_details_title.setText(dailyDetailsBean.getData().getContent());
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
}
