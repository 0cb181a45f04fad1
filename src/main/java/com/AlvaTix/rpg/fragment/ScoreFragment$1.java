package com.AlvaTix.rpg.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.bean.BasicBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

/**
 * Handles the revoke response.
 */
class ScoreFragment$1 extends HttpCallback<BasicBean> {
    final ScoreFragment this$0;

    ScoreFragment$1(ScoreFragment scoreFragment) {
        this.this$0 = scoreFragment;
    }

    @Override
    public void onSuccess(AppCompatActivity act, String url, String json) {
        dismiss();
        // A success reloads the records through openRecord; otherwise they stay as shown.
        this.this$0.mContext.runOnUiThread(() -> {
            BasicBean basicBean = new Gson().fromJson(json, BasicBean.class);
            // On 200001, shows the message and then fetches the month again so the revoked record
            // is updated.
            if (basicBean.getCode() == 200001) {
                ToastUtils.toastShort(basicBean.getMsg());
                this.this$0.openRecord();
                return;
            }
            ToastUtils.toastShort(basicBean.getMsg());
        });
    }

    @Override
    public void dismiss() {
        this.this$0.mContext.dismissLoading();
    }

    @Override
    public void onSuccessTrue(BasicBean response) {
    }
}
