/*
 * Fetches the disease-prevention guideline from DISEASEPREVGUIDE once and renders it as HTML in a
 * WebView. The content text goes through HtmlFormat.getNewContent before loading. A non-success
 * code shows the server message as a short toast instead.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.DiseaseControlGuideBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.utils.HtmlFormat;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

/**
 *  描述：疾病防治资讯界面
 */

public class DiseaseControlGuidelineActivity extends BaseActivity {

    /**
     * Assigned in onProcessor before bindList runs, so the response handler can load content into
     * it.
     */
    WebView webView;

    @Override
    public void onProcessor(Bundle state) {
        super.onProcessor(state);
        initTopBar();
        webView = findView(R.id.webview);
        bindList();
    }

    private void initTopBar(){
        TopBarView tv = findViewById(R.id.topBar);
        tv.setLeftListener(()-> finish());
    }

    private void bindList() {
        showLoading();
        new HttpRequster(this, EduApplication.getContext()).post(Constant.URL.DISEASEPREVGUIDE, "", new HttpCallback<DiseaseControlGuideBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, final String response) {
                runOnUiThread(() -> {
                    // Parsing and all WebView calls run on the UI thread.
                    DiseaseControlGuideBean bean = new Gson().fromJson(response, DiseaseControlGuideBean.class);
                    Logger.json(response);
                    if (bean.getCode() == Constant.SUCCESS_CODE) {
                        if (bean != null) {
                            String content = bean.getData().getContent();
                            // Loads the string as inline text/html in utf-8 with no base URL and
                            // no history URL.
                            webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8",null);
                            // The settings are applied right after loading: single-column layout
                            // and JavaScript enabled.
                            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            webView.getSettings().setJavaScriptEnabled(true);
                            // A color value of 0 is fully transparent.
                            webView.setBackgroundColor(0);
                        }
                    } else {
                        ToastUtils.toastShort(bean.getMsg());
                    }
                    // Loading is dismissed after either branch, since onSuccess does not call
                    // dismiss().
                    dismissLoading();
                });
            }

            @Override
            public void onSuccessTrue(DiseaseControlGuideBean response) {
            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_disease_control_guideline;
    }
}
