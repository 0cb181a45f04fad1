/*
 * Shows a centered confirm dialog with cancel and confirm buttons. Cancel always closes it;
 * confirm only calls RankingRevokeClickListener.clickConfirm and leaves closing to the listener.
 * After the base show, show centers the window and sizes it to its content.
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
 * 撤销开分确认弹窗：“取消”关闭弹窗，“确定”回调监听器（由监听器关闭弹窗并撤销）
 */
public class RankingRevokeDialog extends Dialog {
    /**
     * Optional and read at tap time, so it may be set before or after show.
     */
    private RankingRevokeClickListener mRankingRevokeClickListener;

    public RankingRevokeDialog(Context context) {
        super(context, R.style.contactDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ranking_revoke);
        // Cancel needs no listener and dismisses directly.
        findViewById(R.id.tv_dialog_ranking_revoke_cancel).setOnClickListener(v -> dismiss());
        // Confirm does not dismiss; with no listener set, tapping it does nothing and the dialog
        // stays open.
        findViewById(R.id.tv_dialog_ranking_revoke_confirm).setOnClickListener(v -> {
            if (mRankingRevokeClickListener != null) {
                mRankingRevokeClickListener.clickConfirm();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    public void setRankingRevokeClickListener(RankingRevokeClickListener rankingRevokeClickListener) {
        this.mRankingRevokeClickListener = rankingRevokeClickListener;
    }

    public interface RankingRevokeClickListener {
        void clickConfirm();
    }
}
