/*
 * Fetches the enrollment incentive list once, when the screen opens, and shows it in a ListView.
 * The request body is an empty JSON object. onSuccess parses the whole response with Gson and
 * hides the loading indicator. On the UI thread it then either toasts the server's message or
 * binds a new adapter built from the response data.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.EnrollmentIncentivesAdapter;
import com.AlvaTix.bean.response.EnrollmentIncentivesBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class EnrollmentIncentivesActivity extends BaseActivity {
    ListView mLv_enrollment_incentives;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_enrollment_incentives = findView(R.id.lv_enrollment_incentives);
        inspireList();
    }

    private void initTopBar() {
        final EnrollmentIncentivesActivity activity = this;
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // 返回
        topBar.setLeftListener(() -> activity.finish());
    }

    private void inspireList() {
        // 获取招生激励列表
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        // The empty object body sends no filter or paging values.
        httpRequster.post(Constant.URL.INSPIRE_LIST, "{}", new HttpCallback<EnrollmentIncentivesBean>() {
            @Override
            public void onSuccessTrue(EnrollmentIncentivesBean enrollmentIncentivesBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity activity, String method, String result) {
                Gson gson = new Gson();
                // Parsing runs on the callback's thread; only the view work below is posted to the
                // UI thread.
                final EnrollmentIncentivesBean enrollmentIncentivesBean = gson.fromJson(result, EnrollmentIncentivesBean.class);
                dismiss();
                runOnUiThread(() -> {
                    // On a non-success code the server's msg is toasted and the ListView keeps
                    // whatever adapter it already had.
                    if (enrollmentIncentivesBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(enrollmentIncentivesBean.getMsg());
                    } else {
                        EnrollmentIncentivesAdapter enrollmentIncentivesAdapter = new EnrollmentIncentivesAdapter(EnrollmentIncentivesActivity.this, enrollmentIncentivesBean.getData());
                        mLv_enrollment_incentives.setAdapter(enrollmentIncentivesAdapter);
                    }
                });
            }

            @Override
            public void dismiss() {
                EnrollmentIncentivesActivity.this.dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_enrollment_incentives;
    }
}
