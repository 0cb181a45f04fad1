/*
 * Fetches a list of outside relations from the server when the screen starts and shows it in a
 * ListView. The top bar's right button opens AddOutsideSocialActivity. schoolRelationGetList shows
 * a loading indicator and posts the request. Its callback hides the loader, parses the JSON with
 * Gson, and then switches to the UI thread. There it either toasts the server message or installs
 * a new adapter built from the returned data.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.OutsideSocialAdapter;
import com.AlvaTix.bean.response.OutSideSocial;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class OutsideSocialActivity extends BaseActivity {
    ListView mLv_outside_social;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        // The list view must be found before the request starts, because the callback writes its
        // adapter.
        mLv_outside_social = (ListView) findView(R.id.lv_outside_social);
        schoolRelationGetList();
    }

    private void initTopBar() {
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        // Left button closes; right button opens the add screen without waiting for a result.
        topBarView.setLeftListener(() -> OutsideSocialActivity.this.finish());
        topBarView.setRightListener(() -> {
            Intent intent = new Intent();
            intent.setClass(OutsideSocialActivity.this, AddOutsideSocialActivity.class);
            startActivity(intent);
        });
    }

    private void schoolRelationGetList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.SCHOOL_RELATION_GETLIST, "", new HttpCallback<OutSideSocial>() {
            @Override
            public void onSuccess(AppCompatActivity context, String result, String json) {
                // The loader is hidden before parsing, so a parse exception cannot leave it on
                // screen.
                dismiss();
                final OutSideSocial bankcardBean = new Gson().fromJson(json, OutSideSocial.class);

                // The callback is not assumed to run on the UI thread, so the view changes are
                // posted with runOnUiThread.
                runOnUiThread(() -> {
                    // Any code other than Constant.SUCCESS_CODE counts as a server error. Its msg
                    // is shown as a long toast and the list keeps whatever it showed before.
                    if (bankcardBean.getCode() != Constant.SUCCESS_CODE) {
                        //服务器异常
                        ToastUtils.toastLong(bankcardBean.getMsg());
                    } else {
                        // A fresh adapter is built for each successful response, replacing any
                        // earlier one.
                        OutsideSocialAdapter outsideSocialAdapter = new OutsideSocialAdapter(bankcardBean.getData());
                        mLv_outside_social.setAdapter(outsideSocialAdapter);
                    }
                });
            }

            @Override

            public void dismiss() {
                dismissLoading();
            }


            @Override
            public void onSuccessTrue(OutSideSocial bankcardBean) {

            }
        });
    }
    @Override
    public int setContentView() {
        return R.layout.activity_outside_social;
    }
}
