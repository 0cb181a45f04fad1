/*
 * Handles the reply to the record-edit submission. On the UI thread it parses the JSON as
 * BaseBean, and when the code equals the success code it shows a short toast and closes
 * TeachingReflectionActivity.
 */
package com.AlvaTix.activity.notify;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.BaseBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * 教研记录编辑提交
 */
class StudyEditCallback extends HttpCallback<BaseBean> {

    TeachingReflectionActivity owner;

    StudyEditCallback(TeachingReflectionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccessTrue(BaseBean result) {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onSuccess(AppCompatActivity activity, String erroCode, String result) {
        owner.runOnUiThread(() -> {
            dismiss();
            BaseBean mBean = null;
            try {
                mBean = new Gson().fromJson(result, BaseBean.class);
            } catch (Exception e) {
                // If the reply cannot be parsed, the screen stays open with no message.
                return;
            }
            // Any code other than the success code also leaves the screen open, so the user can
            // submit again.
            if(mBean.getCode() == Constant.SUCCESS_CODE){
                ToastUtils.toastShort("提交成功");
                owner.finish();
            }
        });
    }
}
