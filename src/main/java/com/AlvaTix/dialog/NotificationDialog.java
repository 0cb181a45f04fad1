/*
 * Shows a centered dialog with a look button and a cancel button and forwards each tap to a
 * NotificationDialogClickListener. onCreate inflates the layout and wires both buttons, and show
 * resizes the window to its content after it is displayed. With no listener the look button does
 * nothing and cancel just closes the dialog.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.AlvaTix.R;

/**
 * 新通知提醒弹窗：“查看”和“取消”两个按钮，点击时回调监听器（弹窗是否关闭由监听器决定）
 */
public class NotificationDialog extends Dialog {
    /**
     * Null until setmNotificationDialogClickListener is called; both click handlers check it on
     * every tap.
     */
    private NotificationDialogClickListener mNotificationDialogClickListener;

    public NotificationDialog(Context context) {
        // Both dialogs in this package use the contactDialog style for their window.
        super(context, R.style.contactDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notification);
        // The listener is read at click time, so one set after show() still receives the taps.
        findViewById(R.id.tv_dialog_notification_look).setOnClickListener(v -> {
            if (mNotificationDialogClickListener != null) {
                mNotificationDialogClickListener.clickLook();
            }
        });
        // With a listener set, cancel does not close the dialog; cancanLook has to call dismiss if
        // the dialog should go away.
        findViewById(R.id.tv_dialog_notification_cancel).setOnClickListener(v -> {
            if (mNotificationDialogClickListener != null) {
                mNotificationDialogClickListener.cancanLook();
            } else {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Applied on every show call, after the base show: the window is centered and wraps its
        // content instead of using the style's size.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public void setmNotificationDialogClickListener(NotificationDialogClickListener mNotificationDialogClickListener) {
        this.mNotificationDialogClickListener = mNotificationDialogClickListener;
    }

    /**
     * Neither method closes the dialog itself, so each implementation decides whether to dismiss.
     */
    public interface NotificationDialogClickListener {
        void clickLook();

        void cancanLook();
    }
}
