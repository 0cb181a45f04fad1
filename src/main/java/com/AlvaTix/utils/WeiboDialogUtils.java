/*
 * Builds a loading dialog in code: a vertical layout with a spinner above a loading text, padded
 * by DbTOPxUtils.dip2px(context, 20). The dialog is already showing when returned, so the caller
 * keeps it only to dismiss it.
 */
package com.AlvaTix.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框
 */
public class WeiboDialogUtils {

    public static Dialog createLoadingDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = DbTOPxUtils.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        layout.addView(text);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Not cancelable, so neither the back key nor a tap outside closes it; the caller must
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
