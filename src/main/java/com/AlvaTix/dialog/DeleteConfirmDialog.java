/*
 * Shows a bottom-anchored, full-width confirmation dialog whose title and two button labels come
 * from the constructor. Both buttons route through the single onClick, which switches on the view
 * id: cancel dismisses, and confirm calls the registered DeleteConfirmClickListener. Confirm does
 * not dismiss, so a listener that wants the dialog closed must dismiss it itself.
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

public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView mTv_dialog_delete_title,mTv_dialog_delete_confirm,mTv_dialog_delete_cancel;
    private String title,confirm,cancel;
    private DeleteConfirmClickListener mDeleteConfirmClickListener;

    public DeleteConfirmDialog(Context context,String title,String confirm,String cancel) {
        super(context, R.style.MyDialog);
        this.title=title;
        this.confirm=confirm;
        this.cancel=cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_confirm);
        mTv_dialog_delete_title=(TextView)findViewById(R.id.tv_dialog_delete_title);
        mTv_dialog_delete_confirm=(TextView)findViewById(R.id.tv_dialog_delete_confirm);
        mTv_dialog_delete_cancel=(TextView)findViewById(R.id.tv_dialog_delete_cancel);

        // The texts are applied here rather than in the constructor because the views exist only
        // after setContentView.
        mTv_dialog_delete_title.setText(title);
        mTv_dialog_delete_confirm.setText(confirm);
        mTv_dialog_delete_cancel.setText(cancel);

        mTv_dialog_delete_confirm.setOnClickListener(this);
        mTv_dialog_delete_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_delete_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_delete_confirm:
                // With no listener registered, tapping confirm has no effect at all.
                if(mDeleteConfirmClickListener!=null){
                    mDeleteConfirmClickListener.clickConfirm();
                }
                break;
            // Only the two buttons register this listener, so no click in the shown code reaches
            // this branch.
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Unlike the other dialogs here, gravity is BOTTOM and width is MATCH_PARENT, which gives
        // a sheet across the foot of the screen.
        WindowManager.LayoutParams layoutParams=getWindow().getAttributes();
        layoutParams.gravity= Gravity.BOTTOM;
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(layoutParams);

    }

    public void setDeleteConfirmClickListener(DeleteConfirmClickListener mDeleteConfirmClickListener) {
        this.mDeleteConfirmClickListener = mDeleteConfirmClickListener;
    }

    public interface DeleteConfirmClickListener{
        void clickConfirm();
    }
}
