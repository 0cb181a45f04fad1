/*
 * Displays an HTML string passed in the intent under EssentialKnowledgeActivity.WEB_H5 in a
 * WebView, with a top bar whose back control closes the screen.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.home.tab_4.EssentialKnowledgeActivity;
import com.AlvaTix.widget.TopBarView;

public class EssentialKnowH5Activity extends BaseActivity {


    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        WebView webView = (WebView) findView(R.id.web_h5);
        String html = getIntent().getStringExtra(EssentialKnowledgeActivity.WEB_H5);
        // The HTML is loaded from memory with no base URL, so relative links or images in it have
        // no address to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        // Colour value 0 is fully transparent, so the layout's own background shows behind the
        // page.
        webView.setBackgroundColor(0);    }

    private void initTopBar() {
        TopBarView mTopBarView = (TopBarView) findViewById(R.id.topBar);
        mTopBarView.setLeftListener(this::finish);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_essential_know_h5;
    }
}
