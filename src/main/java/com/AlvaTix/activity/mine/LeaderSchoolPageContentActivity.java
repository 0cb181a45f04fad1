/*
 * Shows an HTML string passed in the "content" extra in a WebView, after running it through
 * HtmlFormat.getNewContent; the top bar's back action finishes the activity.
 */
package com.AlvaTix.activity.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.utils.HtmlFormat;
import com.AlvaTix.widget.TopBarView;

public class LeaderSchoolPageContentActivity extends BaseActivity {
    @Override
    public int setContentView() {
        return R.layout.activity_leader_schoo_page_content;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();

        // getExtras returns null when the starting intent has no extras, so callers must supply
        // the "content" string.
        Bundle extras= getIntent().getExtras();
        String content = extras.getString("content");

        WebView webView = (WebView) findViewById(R.id.leader_school_page_content_web);
        // With null base and history URLs, the page is loaded as UTF-8 data.
        webView.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8",null);

        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        webView.getSettings().setJavaScriptEnabled(true);
        // Colour 0 is fully transparent, so the layout background shows through the page.
        webView.setBackgroundColor(0);

    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }
}
