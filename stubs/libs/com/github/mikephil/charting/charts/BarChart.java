// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Vertical bars, centred on their x values, BarData.getBarWidth() wide. */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /**
     * Places the entries of all sets side by side: group i starts at fromX + i * group width, where
     * a group is (bar width + barSpace) per set plus groupSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Without data this stub returns quietly, while MPAndroidChart throws a RuntimeException.
        // This stub also places a single data set, and MPAndroidChart refuses to group fewer than
        // two sets by throwing.
        if (mData == null) {
            return;
        }
        float barWidth = mData.getBarWidth();
        int groups = mData.getMaxEntryCount();
        for (int i = 0; i < groups; i++) {
            fromX += groupSpace / 2f;
            for (IBarDataSet set : mData.getDataSets()) {
                fromX += barSpace / 2f + barWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(fromX);
                }
                fromX += barWidth / 2f + barSpace / 2f;
            }
            fromX += groupSpace / 2f;
        }
        invalidate();
    }

    @Override
    protected float[] xRange() {
        float half = mData.getBarWidth() / 2f;
        return new float[]{mData.getXMin() - half, mData.getXMax() + half};
    }

    @Override
    protected boolean includeZero() {
        return true;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = toY(Math.max(mMinY, Math.min(mMaxY, 0f)));
        for (IBarDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < count; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toX(e.getX() - half);
                float right = toX(e.getX() + half);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                float top = toY(e.getY() * mPhaseY);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), mPaint);
                drawValue(canvas, set, e.getY(), (left + right) / 2f, Math.min(top, base));
            }
        }
    }
}
