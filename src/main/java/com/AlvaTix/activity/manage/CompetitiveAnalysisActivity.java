/*
 * Loads a list of competition analysis records from the server and shows them in a ListView.
 * onProcessor wires the back action, finds the list, then posts an empty JSON object to
 * COMPETE_ANALYSIS while a loading indicator shows. The raw response is parsed with Gson into
 * CompeteAnalysisBean. A code other than Constant.SUCCESS_CODE shows the server's message as a
 * toast; otherwise the records become the list's adapter.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.CompetitiveAnalysisAdapter;
import com.AlvaTix.bean.response.CompeteAnalysisBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

//竞争分析

public class CompetitiveAnalysisActivity extends BaseActivity {


    ListView mLv_competitive_analysis;

    @Override
    public int setContentView() {
        return R.layout.activity_competitive_analysis;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLv_competitive_analysis = (ListView) findView(R.id.lv_competitive_analysis);
        competeAnalysisList();

    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    //请求数据\竞争分析
    private void competeAnalysisList() {
        // The loading view shown here is hidden by dismiss, which onSuccess calls itself right
        // after parsing.
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.COMPETE_ANALYSIS, "{}", new HttpCallback<CompeteAnalysisBean>() {

            @Override
            public void onSuccessTrue(CompeteAnalysisBean competeAnalysisBean) {

            }

            @Override
            public void onSuccess(AppCompatActivity context, String code, String response) {
                Gson gson = new Gson();
                CompeteAnalysisBean competeAnalysisBean = gson.fromJson(response, CompeteAnalysisBean.class);
                dismiss();
                // Toasting and setting the adapter touch views, so they run on the main thread
                // whatever thread delivers the callback.
                runOnUiThread(() -> {
                    if (competeAnalysisBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(competeAnalysisBean.getMsg());
                    } else {
                        // getData() is read only on the success branch, after the code check has
                        // passed.
                        CompetitiveAnalysisAdapter competitiveAnalysisAdapter = new CompetitiveAnalysisAdapter(competeAnalysisBean.getData().getRecords());
                        mLv_competitive_analysis.setAdapter(competitiveAnalysisAdapter);
                    }
                });
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

}
