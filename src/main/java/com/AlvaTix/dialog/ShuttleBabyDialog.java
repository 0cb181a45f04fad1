/*
 * Asks for a reason in a dialog with cancel and confirm buttons: confirm rejects empty text with a
 * toast and otherwise passes the text to the registered ShuttleBabyDialogClickListener.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;

public class ShuttleBabyDialog extends Dialog {
    private EditText mEt_dialog_shuttle;
    /**
     * This is an optional receiver for the confirmed reason, and while it is null, confirm only
     * runs the empty check.
     */
    private ShuttleBabyDialogClickListener mShuttleBabyDialogClickListener;

    public ShuttleBabyDialog(Context context) {
        super(context, R.style.contactDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shuttle_baby);
        findViewById(R.id.tv_dialog_shuttle_cancel).setOnClickListener(view -> dismiss());
        mEt_dialog_shuttle = findViewById(R.id.et_dialog_shuttle);
        findViewById(R.id.tv_dialog_shuttle_confirm).setOnClickListener(view -> {
            String reason = mEt_dialog_shuttle.getText().toString();
            // Emptiness is checked before the listener, so the prompt appears even when no
            // listener is set.
            if (reason == null || "".equals(reason)) {
                ToastUtils.toastShort("请输入原因");
                return;
            }
            // The dialog is not dismissed here, so the listener decides when to close it.
            if (mShuttleBabyDialogClickListener != null) {
                mShuttleBabyDialogClickListener.clickConfirm(reason);
            }
        });
    }

    public void setShuttleBabyDialogClickListener(ShuttleBabyDialogClickListener shuttleBabyDialogClickListener) {
        mShuttleBabyDialogClickListener = shuttleBabyDialogClickListener;
    }

    public interface ShuttleBabyDialogClickListener {
        void clickConfirm(String reason);
    }
}
