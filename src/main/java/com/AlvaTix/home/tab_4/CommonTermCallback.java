/*
 * Handles the term-list response for ClassStatisticsActivity and starts the statistics request
 * chain. On the UI thread it reads code, and on success it parses CommonTermBean and builds one
 * label per term in data order. It then selects the first term and calls
 * getVisitLectureStatistics. Any other code, or a body JSONObject cannot parse, leaves the
 * activity's term fields untouched and sends no follow-up request.
 */
package com.AlvaTix.home.tab_4;

import android.support.v7.app.AppCompatActivity;

import com.AlvaTix.Constant;
import com.AlvaTix.bean.CommonTermBean;
import com.AlvaTix.network.HttpCallback;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

class CommonTermCallback extends HttpCallback<CommonTermBean> {
    final ClassStatisticsActivity owner;

    CommonTermCallback(ClassStatisticsActivity owner) {
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        owner.dismissLoading();
    }

    @Override
    public void onSuccess(final AppCompatActivity activity, String url, final String result) {
        dismiss();
        // 成功获取数据
        owner.runOnUiThread(() -> {
            try {
                //成功获取数据，对返回数据进行json解析
                JSONObject jsonObject = new JSONObject(result);
                // optInt yields 0 for a missing or non-numeric code instead of throwing.
                int code = jsonObject.optInt("code");
                //成功获取数据
                if (code == Constant.SUCCESS_CODE) {
                    Gson gson = new Gson();
                    owner.bean = gson.fromJson(result, CommonTermBean.class);
                    owner.dateList = new ArrayList<>();
                    for (int i = 0; i < owner.bean.getData().size(); i++) {
                        // Each label joins the term year and the term number; its position matches
                        // the entry's index in bean.getData().
                        owner.dateList.add(owner.bean.getData().get(i).getTermYear() + "年第" + owner.bean.getData().get(i).getTermNum() + "学期");
                    }
                    // An empty data list leaves the terms unset and skips the statistics request.
                    if (!owner.bean.getData().isEmpty()) {
                    // The first entry is selected; timeNum starts at 0, so the label set below
                    // shows the same term.
                    owner.termNum = owner.bean.getData().get(0).getTermYear();
                    owner.term = owner.bean.getData().get(0).getTermNum();
                    owner.mTv_class_statistics_time.setText(owner.dateList.get(owner.timeNum));
                    // This starts the second request, which shows its own loading indicator.
                    owner.getVisitLectureStatistics();
                    }
                }
            } catch (JSONException e) {
                // A parse error is only printed; no toast is shown and the statistics list stays
                // as it was.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onSuccessTrue(CommonTermBean body) {

    }

}
