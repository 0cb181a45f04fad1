package com.AlvaTix.rpg.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.bean.OpenReordBean;
import com.google.gson.Gson;

/**
 * Handles the records response and refills the shared data list.
 */
class ScoreFragment$2 extends HttpCallback<OpenReordBean> {
    final ScoreFragment this$0;

    ScoreFragment$2(ScoreFragment scoreFragment) {
        this.this$0 = scoreFragment;
    }

    @Override
    public void onSuccess(AppCompatActivity act, String url, String json) {
        dismiss();
        // Cleared and refilled on the UI thread.
        this.this$0.mContext.runOnUiThread(() -> {
            this.this$0.data.clear();
            OpenReordBean openReordBean = new Gson().fromJson(json, OpenReordBean.class);
            if (openReordBean.getCode() == 200001) {
                // If data is null, the list stays empty.
                if (openReordBean.getData() != null) {
                    this.this$0.data.addAll(openReordBean.getData());
                }
            } else {
                ToastUtils.toastShort(openReordBean.getMsg());
            }
            // Redraws in every branch, so a failure shows an empty list rather than stale rows.
            this.this$0.mRpgScoreAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void dismiss() {
        this.this$0.mContext.dismissLoading();
    }

    @Override
    public void onSuccessTrue(OpenReordBean response) {
    }
}
