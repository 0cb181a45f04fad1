package com.AlvaTix.rpg.fragment;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.bean.UserRankingBean;
import com.google.gson.Gson;

/**
 * Handles the ranking response and refills the fragment's adapterList.
 */
class ParkReportItem6Fragment$1 extends HttpCallback<UserRankingBean> {
    final ParkReportItem6Fragment this$0;

    ParkReportItem6Fragment$1(ParkReportItem6Fragment parkReportItem6Fragment) {
        this.this$0 = parkReportItem6Fragment;
    }

    @Override
    public void onSuccess(AppCompatActivity act, String url, String json) {
        dismiss();
        UserRankingBean userRankingBean = new Gson().fromJson(json, UserRankingBean.class);
        // The list and adapter are only touched on the UI thread.
        this.this$0.mContext.runOnUiThread(() -> {
            // Old rows are dropped first, so a failed reply leaves the list empty.
            this.this$0.adapterList.clear();
            // Only code 200001 fills the list. Any other code shows the server's msg instead.
            if (userRankingBean.getCode() != 200001) {
                ToastUtils.toastLong(userRankingBean.getMsg());
            } else {
                this.this$0.adapterList.addAll(userRankingBean.getData());
            }
            // Notifies in both branches so the cleared list is always redrawn.
            this.this$0.mParkReportItem6Adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void dismiss() {
        this.this$0.mContext.dismissLoading();
    }

    @Override
    public void onSuccessTrue(UserRankingBean response) {
    }
}
