/*
 * Shows a centered dialog with a bracketed title and a list of ClassRankingBean users rendered by
 * DialogClassRankingAdapter. The constructor only stores the title and the caller's list. Views
 * are bound in onCreate, and show() then resizes the window to wrap its content.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.adapter.DialogClassRankingAdapter;
import com.AlvaTix.bean.response.ClassRankingBean;

import java.util.List;

public class ClassRankingDialog extends Dialog {
    private TextView mTv_dialog_class_ranking_title;
    private String title;
    private ListView mLv_dialog_class_ranking_content;
    private List<ClassRankingBean.DataBean.UsersBean> list;
    public ClassRankingDialog(Context context, String title, List<ClassRankingBean.DataBean.UsersBean> list) {
        super(context, R.style.contactDialog);
        this.title=title;
        this.list=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_class_ranking);
        mTv_dialog_class_ranking_title = findViewById(R.id.tv_dialog_class_ranking_title);
        mLv_dialog_class_ranking_content = findViewById(R.id.lv_dialog_class_ranking_content);
        // String concatenation wraps the title, so "Grade 1" shows as "[Grade 1]" and a null title
        // shows as "[null]".
        mTv_dialog_class_ranking_title.setText("["+title+"]");
        // The adapter gets the same list reference the constructor stored.
        DialogClassRankingAdapter mDialogClassRankingAdapter=new DialogClassRankingAdapter(list);
        mLv_dialog_class_ranking_content.setAdapter(mDialogClassRankingAdapter);
        findViewById(R.id.tv_dialog_class_ranking_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), which has already created the content. It reapplies the window
        // attributes so the dialog is centered, sized to its content and free of decor padding.
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);

    }

}
