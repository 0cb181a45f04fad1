/*
 * Bottom input sheet for typing a reply. The optional hint names who is being replied to and is
 * prefixed onto the field's placeholder. Confirm passes non-empty text to the registered
 * ReplyDialogConfirmListener, and show() pins a full-width window to the bottom of the screen.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;

public class ReplyDialog extends Dialog {
    private EditText mEt_dialog_reply_content;

    private ReplyDialogConfirmListener mReplyDialogConfirmListener;
    private String hint;

    public ReplyDialog(Context context, String hint) {
        super(context, R.style.MyDialog);

        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_homeland_reply);
        mEt_dialog_reply_content = findViewById(R.id.et_dialog_reply_content);
        // A null or empty hint keeps whatever placeholder the layout defines.
        if (hint != null && !"".equals(hint)) {
            mEt_dialog_reply_content.setHint("回复" + hint);
        }

        findViewById(R.id.tv_dialog_reply_confirm).setOnClickListener(view -> {
            String content = mEt_dialog_reply_content.getText().toString();
            // Empty text shows a toast instead, while a non-empty reply goes to the listener if
            // one is set, and the dialog stays open either way, so closing it is left to the
            // listener.
            if (content != null && !"".equals(content)) {
                if (mReplyDialogConfirmListener != null) {
                    mReplyDialogConfirmListener.confirmClick(content);
                }
            } else {
                ToastUtils.toastShort("请输入回复内容");
            }
        });
    }

    @Override
    public void show() {
        super.show();
        //设置宽度全屏，要设置在show的后面
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Bottom gravity plus full width and wrapped height places the input sheet along the lower
        // edge, and the zeroed decor padding below lets it reach the sides.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);
    }

    public void setReplyDialogConfirmListener(ReplyDialogConfirmListener replyDialogConfirmListener) {
        mReplyDialogConfirmListener = replyDialogConfirmListener;
    }

    public interface ReplyDialogConfirmListener {
        void confirmClick(String content);
    }
}
