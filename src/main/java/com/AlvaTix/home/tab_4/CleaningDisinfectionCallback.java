/*
 * Handles the cleaning-record response for CleaningDisinfectionActivity. It hides the loading
 * indicator and parses the JSON with Gson. Then, on the UI thread, it empties the activity's
 * adapterList and either refills it with the data or shows a long toast with the server message.
 * onSuccessTrue is empty, so all handling is in onSuccess.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.response.CleaningDisinfection;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

class CleaningDisinfectionCallback extends HttpCallback<CleaningDisinfection> {
    final CleaningDisinfectionActivity owner;

    CleaningDisinfectionCallback(CleaningDisinfectionActivity owner) {
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        owner.dismissLoading();
    }

    @Override
    public void onSuccess(final AppCompatActivity activity, String url, String result) {
        dismiss();
        Gson gson = new Gson();
        // Parsing happens on the callback's thread; the list the adapter shows is changed on the
        // UI thread.
        CleaningDisinfection clearJson = gson.fromJson(result, CleaningDisinfection.class);
        owner.runOnUiThread(() -> {
            // The list is cleared first, so a failure code leaves it empty instead of showing the
            // previous type's records.
            owner.adapterList.clear();

            if (clearJson.getCode() != Constant.SUCCESS_CODE) {
                ToastUtils.toastLong(clearJson.getMsg());
            } else {
                owner.adapterList.addAll(clearJson.getData());
            }
            // The adapter is notified in both branches, so the cleared list is displayed even on
            // failure.
            owner.cleaningDisinfectionAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSuccessTrue(CleaningDisinfection body) {

    }

}
