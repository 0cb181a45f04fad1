/*
 * Shows one image from a URL for viewing: onCreate loads it through GlideUtils into the layout's
 * image view, and show() stretches the window to full width over a fully dimmed screen.
 */
package com.AlvaTix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.utils.GlideUtils;

import java.util.Objects;

public class LookImageDialog extends Dialog {
    private String url;
    private Context context;

    public LookImageDialog(Context context, String url) {
        super(context, R.style.contactDialog);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_look_image);
        ImageView mImageView = findViewById(R.id.iv_dialog_look);
        GlideUtils.loadImage(url, context, mImageView);
        // Tapping the image closes the viewer, in addition to tapping outside, which show()
        // enables.
        mImageView.setOnClickListener(view -> dismiss());

    }

    @Override
    public void show() {
        super.show();
        Objects.requireNonNull(getWindow()).setDimAmount(1.0f);// 背景全暗
        setCanceledOnTouchOutside(true);//设置点击空白可取消
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // Full width with wrapped height, centred vertically, lets a wide image span the screen
        // while its height follows the picture.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(layoutParams);

    }
}
