/*
 * Lists follow-up log entries in a centred dialog. The list passed to the constructor is held
 * until onCreate. onCreate inflates the list layout, wraps the entries in a
 * DialoginformationfollowupAdapter and attaches it to the ListView, and the close icon dismisses.
 * After that, show() shrinks the window to its content and centres it.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.DialoginformationfollowupAdapter;
import com.AlvaTix.bean.InformationfollowupDetailBean;

import java.util.List;

/**
 * 信息化：沟通列表的详情
 */
public class InformationfollowupDetailDialog extends Dialog {
    private TextView tv_dialog_list_title;
    private ListView lv_dialog_list_content;
    private ImageView dialog_close;
    /**
     * These are the entries to display, handed as-is to the adapter in onCreate, so they must be
     * supplied through the constructor before the dialog is first shown.
     */
    List<InformationfollowupDetailBean.DataBean.FollowLogsBean> followLogslist;

    public InformationfollowupDetailDialog(Context context, List<InformationfollowupDetailBean.DataBean.FollowLogsBean> followLogslist) {
        super(context, R.style.MyDialog);
        this.followLogslist = followLogslist;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list);

        tv_dialog_list_title = (TextView) findViewById(R.id.tv_dialog_list_title);
        lv_dialog_list_content = (ListView) findViewById(R.id.lv_dialog_list_content);
        dialog_close = (ImageView) findViewById(R.id.dialog_close);
        DialoginformationfollowupAdapter dialogAdapter = new DialoginformationfollowupAdapter(followLogslist);
        lv_dialog_list_content.setAdapter(dialogAdapter);
        dialog_close.setOnClickListener(view -> {
            dismiss();
        });


    }

    @Override
    public void show() {
        super.show();
        //设置窗口属性，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Centring with wrapped width and height makes the window only as large as its list needs
        // rather than filling the screen.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Zero decor padding removes the window's default inset so the layout reaches the window
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }

}
