/*
 * Shows the questions of one template, picked by the "dupId" int extra, in a ListView. The
 * "isJindu" extra decides whether the title gets the "（示例）" suffix or instead the school name is
 * shown, and it is also passed to the list adapter. questionPage posts a param whose condition
 * holds the dupId. The callback then sets a path-style heading and the adapter, or falls back to
 * the empty view when the response has no data.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.TemplateDetailsAdapter;
import com.AlvaTix.bean.response.TemplateDetailsBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.TemplateDetailsParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class TemplateDetailsActivity extends BaseActivity {

    ListView mLv_template_details;
    TextView mTv_template_details_title;
    /**
     * False by default when the extra is absent, which selects the suffixed title.
     */
    boolean isJindu;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        // Read before initTopBar, because initTopBar branches on it.
        isJindu = getIntent().getBooleanExtra("isJindu", false);

        initTopBar();
        int dupId = getIntent().getIntExtra("dupId", 0);

        mTv_template_details_title = (TextView) findView(R.id.tv_template_details_title);
        mLv_template_details = (ListView) findView(R.id.lv_template_details);

        questionPage(dupId);
    }

    private void initTopBar() {
        String title = getIntent().getStringExtra("name");
        TopBarView topBarView = (TopBarView) findViewById(R.id.topBar);
        topBarView.setLeftListener(() -> {
            finish();
        });
        // Only one of the two titles is set. The school name is filled only in the isJindu case.
        if (!isJindu) {
            topBarView.getTvTitleText().setText(title + "（示例）");
        } else {
            topBarView.getTvTitleText().setText(title);
        }
        if (isJindu) {
            ((TextView) findView(R.id.tv_school_name)).setText(EduApplication.schoolname);
        }

    }

    private void questionPage(int dupId) {
        showLoading();

        // The dupId travels nested inside a condition object, not at the top level of the param.
        TemplateDetailsParam templateDetailsParam = new TemplateDetailsParam();
        TemplateDetailsParam.ConditionBean conditionBean = new TemplateDetailsParam.ConditionBean();
        conditionBean.setDupId(dupId);
        templateDetailsParam.setCondition(conditionBean);
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.DUP_QUESTION_PAGE, templateDetailsParam, new HttpCallback<TemplateDetailsBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String request, String response) {
                dismiss();
                runOnUiThread(() -> {
                    // No response code is checked here. A missing data block shows the empty view.
                    final TemplateDetailsBean templateDetailsBean = new Gson().fromJson(response, TemplateDetailsBean.class);
                    Logger.json(response);
                    // Gson returns null for an empty response body, so both a null bean and a null
                    // data block lead to the empty view.
                    TemplateDetailsBean.DataBean data = templateDetailsBean == null ? null : templateDetailsBean.getData();
                    if (data == null) {
                        mLv_template_details.setEmptyView(findView(R.id.common_empty));
                        return;
                    }
                    TemplateDetailsAdapter adapter = new TemplateDetailsAdapter(TemplateDetailsActivity.this, data.getQuestions(), R.layout.item_template_details, isJindu);

                    // Joins the three names with slashes: root "A", child "B" and name "C" show as
                    // "A/B/C".
                    mTv_template_details_title.setText(data.getDupRootName() + "/" + data.getDupChildName() + "/" + data.getDupName());
                    mLv_template_details.setAdapter(adapter);
                    // Set after the adapter, so a data block whose question list is empty still
                    // shows common_empty.
                    mLv_template_details.setEmptyView(findView(R.id.common_empty));
                });

            }

            @Override
            public void onSuccessTrue(TemplateDetailsBean templateDetailsBean) {

            }

            @Override
            public void dismiss() {
                dismissLoading();

            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_template_details;
    }
}
