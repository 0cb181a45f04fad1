/*
 * Handles the lecture statistics response for ClassStatisticsActivity. It logs the raw body and
 * hides the loading indicator. Then, on the UI thread, it clears the shared adapterList and
 * refills it from data.list on the success code, or shows a short toast with the message
 * otherwise. The adapter is notified either way, so each new term selection replaces the previous
 * term's rows.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.response.LectureStatisticsBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

class LectureStatisticsCallback extends HttpCallback<LectureStatisticsBean> {
    final ClassStatisticsActivity owner;

    LectureStatisticsCallback(ClassStatisticsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        owner.dismissLoading();
    }

    @Override
    public void onSuccess(final AppCompatActivity activity, String url, final String result) {
        // The full response body is written to the debug log before any parsing.
        Log.d("ClassStatisticsAda", "onSuccess: -----------result = " + result);
        dismiss();
        // 成功获取数据
        owner.runOnUiThread(() -> {
            // Clearing before the code check means a failed request leaves the list empty rather
            // than showing the previous term.
            owner.adapterList.clear();
            Gson gson = new Gson();
            LectureStatisticsBean bean = gson.fromJson(result, LectureStatisticsBean.class);

            if (bean.getCode() == Constant.SUCCESS_CODE) {
                owner.adapterList.addAll(bean.getData().getList());
            } else {
                ToastUtils.toastShort(bean.getMsg());
            }
            // The adapter is notified in both branches, so the cleared list is shown after a
            // failure as well.
            owner.mClassStatisticsAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSuccessTrue(LectureStatisticsBean body) {

    }

}
