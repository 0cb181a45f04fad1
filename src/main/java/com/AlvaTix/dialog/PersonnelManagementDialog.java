/*
 * Bottom action sheet for a staff entry. The owner registers a PersonnelManagementDialogClick.
 * onCreate binds the text rows: the delete row forwards to clickScoreRecordListener and the cancel
 * row dismisses. show() anchors the window full-width at the bottom of the screen.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.AlvaTix.R;

/**
 * 人事管理的操作界面
 */
public class PersonnelManagementDialog extends Dialog {
    private Context mContext;
    private TextView mTv_dialog_personnel_more;
    private TextView mTv_dialog_personnel_delete;
    private TextView mTv_dialog_personnel_cancel;
    /**
     * This is the receiver for the delete row, and while it is null, tapping delete does nothing.
     */
    private PersonnelManagementDialogClick mPersonnelManagementDialogClick;

    public PersonnelManagementDialog(Context context) {
        super(context, R.style.MyDialog);
        mContext = context;
    }

    public void setPersonnelManagementDialogClick(PersonnelManagementDialogClick personnelManagementDialogClick) {
        mPersonnelManagementDialogClick = personnelManagementDialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_personnerl_management);
        mTv_dialog_personnel_more = findViewById(R.id.tv_dialog_personnel_more);
        mTv_dialog_personnel_delete = findViewById(R.id.tv_dialog_personnel_delete);
        mTv_dialog_personnel_cancel = findViewById(R.id.tv_dialog_personnel_cancel);
        // The dialog stays open after notifying the listener, so closing it after the action is
        // left to the listener.
        mTv_dialog_personnel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPersonnelManagementDialogClick != null) {
                    mPersonnelManagementDialogClick.clickScoreRecordListener();
                }
            }
        });
        mTv_dialog_personnel_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Bottom gravity with MATCH_PARENT width and wrapped height makes the window a full-width
        // sheet attached to the screen's lower edge.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Clearing the decor padding lets the sheet touch the screen edges instead of keeping the
        // window's default inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }

    /**
     * This is the callback for the action rows, and only the delete row invokes it.
     */
    public interface PersonnelManagementDialogClick {
        /**
         * 用于管理人员
         */
        void clickScoreRecordListener();

    }
}
