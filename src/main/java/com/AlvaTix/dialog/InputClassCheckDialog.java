/*
 * Collects a written reason and a photo for a failed check. Callers pass any existing reason and
 * image URL and register a listener. They answer clickImage by obtaining a photo and calling
 * setImgUrl with its URL. Confirm then validates both values and hands them back through
 * clickConfirm.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.utils.GlideUtils;

public class InputClassCheckDialog extends Dialog {
    private Context context;
    /**
     * These are prefill values from the constructor, and imgUrl is later replaced by setImgUrl and
     * is the value confirm checks.
     */
    private String reason, imgUrl;
    private EditText mEt_dialog_input;
    private InputClassCheckDialogClickListener mInputClassCheckDialogClickListener;

    public InputClassCheckDialog(Context context, String reason, String imgUrl) {
        super(context, R.style.contactDialog);
        this.context = context;
        this.reason = reason;
        this.imgUrl = imgUrl;
    }

    /**
     * Looks up the image view in the inflated layout, so it should be called after onCreate has
     * set the content view.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        GlideUtils.loadImage(imgUrl, context, findViewById(R.id.iv_dialog_input_add_image));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_class_check);
        findViewById(R.id.iv_dialog_input_add_image).setOnClickListener(view -> {
            if (mInputClassCheckDialogClickListener != null) {
                mInputClassCheckDialogClickListener.clickImage();
            }
        });
        findViewById(R.id.tv_dialog_input_cancel).setOnClickListener(view -> dismiss());
        mEt_dialog_input = findViewById(R.id.et_dialog_input);
        // Validation runs only when a listener is set, so without one confirm does nothing at all.
        findViewById(R.id.tv_dialog_input_confirm).setOnClickListener(view -> {
            if (mInputClassCheckDialogClickListener != null) {
                // This local shadows the reason field, so the callback receives the text currently
                // typed, not the value passed to the constructor.
                String reason = mEt_dialog_input.getText().toString();
                if (reason == null || "".equals(reason)) {
                    ToastUtils.toastShort("请输入不合格原因");
                    return;
                }
                // The reason is checked before the photo, so with both missing only the reason
                // prompt appears.
                if (imgUrl == null || "".equals(imgUrl)) {
                    ToastUtils.toastShort("请拍照");
                    return;
                }

                mInputClassCheckDialogClickListener.clickConfirm(reason, imgUrl);
            }
        });
        // A null or empty URL leaves the image view as the layout defines it, and a null or empty
        // reason leaves the field blank.
        if (imgUrl != null && !"".equals(imgUrl)) {
            GlideUtils.loadImage(imgUrl, context, findViewById(R.id.iv_dialog_input_add_image));
        }

        if (reason != null && !"".equals(reason)) {
            mEt_dialog_input.setText(reason);
        }
    }

    public void setInputClassCheckDialogClickListener(InputClassCheckDialogClickListener inputClassCheckDialogClickListener) {
        mInputClassCheckDialogClickListener = inputClassCheckDialogClickListener;
    }

    public interface InputClassCheckDialogClickListener {
        void clickImage();

        void clickConfirm(String reason, String imgUrl);
    }

}
