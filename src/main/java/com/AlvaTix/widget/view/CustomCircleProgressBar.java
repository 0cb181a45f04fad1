/*
 * Draws ring progress in a square centred in the padded area: a light grey full ring, then a blue
 * arc that starts at 12 o'clock and sweeps clockwise by progress over max. setProgress stores both
 * values and redraws, and the single paint is recoloured for each arc.
 */
package com.AlvaTix.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条：灰色底环上从 12 点方向顺时针画出 current / max 的弧
 */
public class CustomCircleProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mStrokeWidth;
    private int mProgress;
    private int mMax = 100;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is centred on the oval's outline, so onDraw insets the oval by half a stroke
        // to keep the ring inside the square.
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Shows progress out of max. A max of 0 or less draws an empty ring.
     */
    public void setProgress(int progress, int max) {
        mProgress = progress;
        mMax = max;
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public int getMax() {
        return mMax;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 300×200 view with no padding and a 24px stroke gives size 200 and an oval
        // from (62, 12) to (238, 188).
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2 + mStrokeWidth / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2 + mStrokeWidth / 2;
        mOval.set(left, top, left + size - mStrokeWidth, top + size - mStrokeWidth);
        mPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Progress above max is capped to a full ring, and zero or negative progress draws no arc.
        // Example: 30 of 120 sweeps 90 degrees.
        if (mMax > 0 && mProgress > 0) {
            float sweep = 360f * Math.min(mProgress, mMax) / mMax;
            mPaint.setColor(Color.parseColor("#3E8BF7"));
            canvas.drawArc(mOval, -90, sweep, false, mPaint);
        }
    }
}
