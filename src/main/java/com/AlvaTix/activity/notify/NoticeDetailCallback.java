/*
 * Handles the reply to the notice-detail request that WorkNoticeActivity sends. It hides the
 * owner's loading indicator, parses the JSON body into NotifyDetailsBean, then on the UI thread
 * either shows the server message as a long toast or puts the returned title into the owner's top
 * bar.
 */
package com.AlvaTix.activity.notify;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.response.NotifyDetailsBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

class NoticeDetailCallback extends HttpCallback<NotifyDetailsBean> {

    WorkNoticeActivity owner;

    NoticeDetailCallback(WorkNoticeActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessTrue(NotifyDetailsBean result) {

    }

    @Override
    public void dismiss() {
        owner.dismissLoading();
    }

    @Override
    public void onSuccess(AppCompatActivity activity, String erroCode, String result) {
        // Loading is hidden before parsing, so it is already gone if fromJson throws.
        dismiss();
        NotifyDetailsBean mBean = new Gson().fromJson(result, NotifyDetailsBean.class);
        owner.runOnUiThread(() -> {
            // Any code other than the success code is shown as a toast, and the title is left as
            // it was.
            if (mBean.getCode() != Constant.SUCCESS_CODE) {
                ToastUtils.toastLong(mBean.getMsg());
            } else {
                // This relies on the owner having set mTopBar before it sent the request.
                owner.mTopBar.getTvTitleText().setText(mBean.getData().getTitle());
            }
        });
    }
}
