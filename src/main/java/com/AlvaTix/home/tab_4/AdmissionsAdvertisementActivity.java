/*
 * Shows a recruitment advertisement by fetching its HTML from the server and rendering it in a
 * WebView. onProcessor binds the back button and the WebView, then starts the request at once. The
 * callback parses the response, hides the loading indicator and switches to the UI thread. There,
 * a non-success code shows the server message as a toast, and a success code loads the returned
 * content into the WebView.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.AdGetBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

public class AdmissionsAdvertisementActivity extends BaseActivity {
    WebView mWebView;
    @Override
    public int setContentView() {
        return R.layout.activity_admissions_advertisement;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mWebView = (WebView) findView(R.id.web_admissions);
        getAd();

    }

    private void initTopBar() {
        ((TopBarView) findViewById(R.id.topBar)).setLeftListener(() -> finish());
    }

    /**
     * Posts an empty body to the advertisement endpoint. The showLoading call here is matched by
     * dismiss() in the callback, which calls dismissLoading.
     */
    private void getAd(){
        showLoading();
        HttpRequster httpRequster = new HttpRequster(this, EduApplication.getContext());
        httpRequster.post(Constant.URL.RECRUIT_PROPAGAND_AD, "", new HttpCallback<AdGetBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String cookie, String response) {
            AdGetBean adGetBean = new Gson().fromJson(response, AdGetBean.class);
            dismiss();
            runOnUiThread(() -> {
                if (adGetBean.getCode() != Constant.SUCCESS_CODE) {
                    ToastUtils.toastLong(adGetBean.getMsg());
                } else {
                    // The HTML string is loaded directly with a null base URL and a null history
                    // URL, so relative links in the content have no base to resolve against; the
                    // content is declared as UTF-8 text/html.
                    mWebView.loadDataWithBaseURL(null, adGetBean.getData().getContent(), "text/html", "utf-8", null);
                    mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//把html中的内容放大webview等宽的一列中
                    mWebView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放
                    mWebView.getSettings().setLoadWithOverviewMode(true);//使用概述模式加载页面
                    mWebView.getSettings().setJavaScriptEnabled(true); // 支持javascript
                    mWebView.setBackgroundColor(0);//mWebView设置透明背景
                }
            });
            }
            @Override
            public void onSuccessTrue(AdGetBean response) {

            }
            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
