/*
 * Shows a web page or HTML text in a WebView under a title bar. onProcessor reads the title and
 * content extras, turns on JavaScript and single-column layout, then loads content as a URL if it
 * looks like a plain web address and as HTML otherwise. onBackPressed steps back through the
 * WebView's history before leaving the screen.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.utils.HtmlFormat;
import com.AlvaTix.widget.TopBarView;

/**
 * 文章详情：标题栏显示 extra "title"，WebView 显示 extra "content"。content 是 http(s) 地址时打开该网页，
 * 否则作为 HTML 正文显示（图片宽度适应屏幕）
 */
public class WebActivity extends BaseActivity {

    /**
     * Kept as a field so onBackPressed can check and walk its history.
     */
    private WebView mWebView;

    @Override
    public int setContentView() {
        return R.layout.activity_web;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        TopBarView topBar = findView(R.id.topBar);
        topBar.getTvTitleText().setText(title == null ? "" : title);
        topBar.setLeftListener(() -> finish());

        mWebView = findView(R.id.web_activity_content);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Links open inside this WebView instead of leaving the app for a browser.
        mWebView.setWebViewClient(new WebViewClient());
        // 0 is a fully transparent color, letting the layout behind show through.
        mWebView.setBackgroundColor(0);
        // A missing content extra is treated as empty and so takes the HTML branch.
        if (content == null) {
            content = "";
        }
        String trimmed = content.trim();
        if (!TextUtils.isEmpty(trimmed) && (trimmed.startsWith("http://") || trimmed.startsWith("https://"))
                && !trimmed.contains(" ") && !trimmed.contains("<")) {
            mWebView.loadUrl(trimmed);
        } else {
            // The untrimmed content goes through HtmlFormat.getNewContent and is loaded with no
            // base URL and as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history of an opened web address.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
