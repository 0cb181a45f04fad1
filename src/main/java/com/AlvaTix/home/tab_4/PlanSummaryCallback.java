/*
 * Handles the plan summary response for PlanSummaryActivity. It hides the loading indicator,
 * parses the body with Gson, and then, on the UI thread, either shows the server message or
 * appends the records to the activity's beanList. The adapter is refreshed in both cases.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.PlanSummaryBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

class PlanSummaryCallback extends HttpCallback<PlanSummaryBean> {
    final PlanSummaryActivity planSummaryActivity;

    PlanSummaryCallback(PlanSummaryActivity planSummaryActivity) {
        this.planSummaryActivity = planSummaryActivity;
    }

    @Override
    public void onSuccess(AppCompatActivity activity, String path, String retmsg) {
        dismiss();
        // Parsing happens before the switch to the UI thread, so malformed JSON throws here rather
        // than inside the posted task.
        PlanSummaryBean result = new Gson().fromJson(retmsg, PlanSummaryBean.class);
        Logger.json(retmsg);
        this.planSummaryActivity.runOnUiThread(() -> {
            // Any code other than SUCCESS_CODE leaves the list empty, because getSubordinate
            // cleared it before sending.
            if (result.getCode() != Constant.SUCCESS_CODE) {
                ToastUtils.toastLong(result.getMsg());
            } else {
                this.planSummaryActivity.beanList.addAll(result.getData().getRecords());
            }
            this.planSummaryActivity.mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Nothing is done here; all response handling is in onSuccess.
     */
    @Override
    public void onSuccessTrue(PlanSummaryBean result) {
    }

    @Override
    public void dismiss() {
        planSummaryActivity.dismissLoading();
    }
}
