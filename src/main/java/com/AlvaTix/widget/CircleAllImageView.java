/*
 * Clips whatever the image view draws to a circle centred in the view, with the shorter side as
 * diameter; a 200×120 view gets centre (100, 60) and radius 60. Each draw rebuilds the one reused
 * path from the current size, clips the canvas, lets the image view draw, then restores the
 * canvas.
 */
package com.AlvaTix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：无论加载什么图片，都裁成以控件中心为圆心、短边为直径的圆
 */
public class CircleAllImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();

    public CircleAllImageView(Context context) {
        super(context);
    }

    public CircleAllImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleAllImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before the view has a size there is no circle to build, so the image draws unclipped.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        mClipPath.reset();
        mClipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Saving and restoring to this count keeps the clip limited to this one draw.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
