/*
 * Glide target that shows the loaded bitmap and sets the ImageView's height so the image keeps its
 * aspect ratio at the view's current width.
 */
package com.AlvaTix.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap> {
    private ImageView target;
    public TransformationUtils(ImageView view) {
        super(view);
        target = view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);

        int w = resource.getWidth();
        int h = resource.getHeight();

        //所需的宽度
        float height = (float) (target.getWidth() * 0.1);
        // The 0.1 factors cancel, leaving h * viewWidth / w. For example, a 400x300 bitmap in a
        // 200 px wide view gives 300 * (20 / 40) = 150 px. A view not yet laid out has width 0,
        // which gives height 0.
        int mheight = (int) (((float) h) * (height / (float) (w * 0.1)));

        ViewGroup.LayoutParams params = target.getLayoutParams();
        //所需的高度,自适应设值
        params.height = mheight;
        target.setLayoutParams(params);
    }
}
