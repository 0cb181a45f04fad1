/*
 * Shows a block of HTML text in a dialog: the constructor keeps the string, and onCreate inflates
 * the layout, passes the string through HtmlFormat.getNewContent, loads the result into a WebView
 * and wires a close icon to dismiss.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.utils.HtmlFormat;

public class ExplanationDialog extends Dialog {
    private String content;

    public ExplanationDialog(Context context, String content) {
        super(context, R.style.QRCodedialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_explanation);
        WebView tv_explanation_dialog_content = findViewById(R.id.tv_explanation_dialog_content);
        // The markup is loaded directly as data with no base URL, and the MIME type and encoding
        // are given explicitly.
        tv_explanation_dialog_content.loadDataWithBaseURL(null, HtmlFormat.getNewContent(content), "text/html", "utf-8", null);
        tv_explanation_dialog_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置支持html的js
        tv_explanation_dialog_content.getSettings().setJavaScriptEnabled(true);
        // A colour value of 0 is fully transparent, so the dialog's own background shows behind
        // the page.
        tv_explanation_dialog_content.setBackgroundColor(0);
        ImageView ivDialogShareClose = findViewById(R.id.iv_dialog_share_close);
        ivDialogShareClose.setOnClickListener(v -> {
            dismiss();
        });
    }
}
