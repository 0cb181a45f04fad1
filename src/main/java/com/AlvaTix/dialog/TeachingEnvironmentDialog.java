/*
 * Bottom action sheet for a teaching-environment evaluation. The user name passed in is shown in
 * the first row. The second and third rows forward to clickPKListener and
 * clickScoreRecordListener, and the fourth dismisses. show() makes the window a full-width sheet
 * at the bottom.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.AlvaTix.R;

/**
 * 园区教学环境考评操作界面
 */
public class TeachingEnvironmentDialog extends Dialog {
    private TextView mTv_dialog_teaching_item1;
    private TextView mTv_dialog_teaching_item2;
    private TextView mTv_dialog_teaching_item3;
    private TextView mTv_dialog_teaching_item4;
    /**
     * This is an optional receiver for the two action rows, and while it is null, those rows do
     * nothing.
     */
    private TeachingEnvironmentDialogClick mTeachingEnvironmentDialogClick;
    /**
     * This is the header text for the first row, passed straight to setText with no fallback for
     * null or empty values.
     */
    private String userName;

    public TeachingEnvironmentDialog(Context context, String userName) {
        super(context, R.style.MyDialog);
        this.userName = userName;
    }

    public void setTeachingEnvironmentDialogClick(TeachingEnvironmentDialogClick teachingEnvironmentDialogClick) {
        mTeachingEnvironmentDialogClick = teachingEnvironmentDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_teaching_environment);
        mTv_dialog_teaching_item1 = findViewById(R.id.tv_dialog_teaching_item1);
        mTv_dialog_teaching_item2 = findViewById(R.id.tv_dialog_teaching_item2);
        mTv_dialog_teaching_item3 = findViewById(R.id.tv_dialog_teaching_item3);
        mTv_dialog_teaching_item4 = findViewById(R.id.tv_dialog_teaching_item4);
        // The first row only shows the name and gets no click handler.
        mTv_dialog_teaching_item1.setText(userName);
        // Neither action row dismisses the dialog, so it stays open after either callback unless
        // the listener closes it.
        mTv_dialog_teaching_item2.setOnClickListener(view -> {
            if (mTeachingEnvironmentDialogClick != null) {
                mTeachingEnvironmentDialogClick.clickPKListener();
            }
        });
        mTv_dialog_teaching_item3.setOnClickListener(view -> {
            if (mTeachingEnvironmentDialogClick != null) {
                mTeachingEnvironmentDialogClick.clickScoreRecordListener();
            }
        });
        mTv_dialog_teaching_item4.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Bottom gravity, full width and content height, together with the zeroed decor padding,
        // make the window a sheet along the lower screen edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }

    /**
     * These are the callbacks for the two action rows, in the order the rows appear on screen.
     */
    public interface TeachingEnvironmentDialogClick {
        /**
         * 前往点赞
         */
        void clickPKListener();

        /**
         * 用于记录考评
         */
        void clickScoreRecordListener();

    }

}
