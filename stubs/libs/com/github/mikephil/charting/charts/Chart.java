// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base view: holds the data, axis, legend and description and draws them in onDraw. Subclasses
 * draw the data into mContent. Touch flags are only stored.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.#");

    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected boolean mTouchEnabled = true;
    protected boolean mDragDecelerationEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected boolean mHighlightPerDragEnabled = true;
    /** Animation progress, 0 to 1, along x (how many entries) and y (how tall). */
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area left for the data once legend and labels are placed. */
    protected final RectF mContent = new RectF();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    /**
     * This flag and the ones set below for drag deceleration and highlighting per drag are only
     * stored, and nothing here reads them; MPAndroidChart's touch handling uses them.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        // The coefficient is kept as given; MPAndroidChart clamps it to the range 0 through 0.999.
        mDragDecelerationFrictionCoef = coef;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /**
     * Both animateX and animateY ignore the easing argument, so progress always runs linearly;
     * MPAndroidChart applies the chosen easing to the animation.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animatePhase(true, durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animatePhase(false, durationMillis);
    }

    private void animatePhase(final boolean x, int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                } else {
                    mPhaseY = phase;
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            text(mLegend, dp(12f), Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        float legendHeight = 0f;
        if (mLegend.isEnabled() && !labels.isEmpty()) {
            legendHeight = mLegend.getTextSize() * 1.8f;
        }
        mContent.set(getPaddingLeft() + dp(5), getPaddingTop() + dp(5), getWidth() - getPaddingRight() - dp(5),
                getHeight() - getPaddingBottom() - dp(5) - (mLegend.isDrawInsideEnabled() ? 0 : legendHeight));
        float legendBaseline = mContent.bottom + legendHeight * 0.8f;
        drawData(canvas);
        if (legendHeight > 0) {
            drawLegend(canvas, labels, colors, legendBaseline);
        }
        String desc = mDescription == null ? null : mDescription.getText();
        if (mDescription != null && mDescription.isEnabled() && desc != null && desc.length() > 0) {
            text(mDescription, mDescription.getTextSize(), mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(desc, getWidth() - getPaddingRight() - dp(5), getHeight() - getPaddingBottom() - dp(5),
                    mTextPaint);
        }
    }

    /** Draws the data, axes and labels into mContent (which may be shrunk first). */
    protected abstract void drawData(Canvas canvas);

    /** One legend item per data set; the pie chart gives one per slice. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    private void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors, float baseline) {
        text(mLegend, mLegend.getTextSize(), mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float x = mContent.left;
        float form = dp(8);
        for (int i = 0; i < labels.size(); i++) {
            if (mLegend.getForm() != Legend.LegendForm.NONE) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(colors.get(i));
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
                x += form + dp(3);
            }
            String label = labels.get(i);
            if (label != null && label.length() > 0) {
                canvas.drawText(label, x, baseline, mTextPaint);
                x += mTextPaint.measureText(label);
            }
            x += dp(8);
        }
    }

    /** Sets up mTextPaint for a component's text. */
    protected Paint text(ComponentBase component, float sizePx, int color) {
        mTextPaint.setTextSize(sizePx);
        mTextPaint.setColor(color);
        mTextPaint.setTypeface(component.getTypeface());
        return mTextPaint;
    }

    /** Draws entry values above their points when the set asks for them. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, float value, float x, float y) {
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTypeface(null);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(VALUE_FORMAT.format(value), x, y - dp(3), mTextPaint);
        }
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
