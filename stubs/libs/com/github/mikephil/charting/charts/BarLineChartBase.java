// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Chart with an x axis and left/right y axes: draws grid, axis lines and labels, then the data
 * through toX/toY. The visible x range can be capped and moved; gestures are only stored flags.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These five gesture flags are only stored, and no touch handling here reads them;
     * MPAndroidChart's touch listener uses them to drag, scale, pinch-zoom and double-tap zoom.
     */
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mViewX = -Float.MAX_VALUE;
    /** Visible ranges of the last draw, used by toX and toY. */
    protected float mMinX;
    protected float mMaxX;
    protected float mMinY;
    protected float mMaxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Shows the x range starting at xValue, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        mViewX = xValue;
        invalidate();
    }

    /** Full x range of the data; bar charts widen it by half a bar. */
    protected float[] xRange() {
        return new float[]{mData.getXMin(), mData.getXMax()};
    }

    /** Whether the y range must include 0 (bars grow from it). */
    protected boolean includeZero() {
        return false;
    }

    protected float toX(float x) {
        return mContent.left + (x - mMinX) / (mMaxX - mMinX) * mContent.width();
    }

    protected float toY(float y) {
        return mContent.bottom - (y - mMinY) / (mMaxY - mMinY) * mContent.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        float[] x = xRange();
        x[0] = mXAxis.getAxisMinimum(x[0]);
        x[1] = mXAxis.getAxisMaximum(x[1]);
        float visible = Math.min(x[1] - x[0], mVisibleXRangeMaximum);
        mMinX = Math.max(x[0], Math.min(mViewX, x[1] - visible));
        mMaxX = mMinX + (visible > 0 ? visible : 1f);
        if (visible <= 0) {
            mMinX -= 0.5f;
            mMaxX -= 0.5f;
        }
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        if (includeZero()) {
            dataMin = Math.min(0f, dataMin);
            dataMax = Math.max(0f, dataMax);
        }
        float space = (dataMax - dataMin) * 0.1f;
        if (space == 0f) {
            space = Math.abs(dataMax) == 0f ? 1f : Math.abs(dataMax) * 0.1f;
        }
        mMinY = mAxisLeft.getAxisMinimum(includeZero() && dataMin == 0f ? 0f : dataMin - space);
        mMaxY = Math.max(dataMax + space, mMinY + space);

        // Room for the labels.
        float[] yEntries = mAxisLeft.computeEntries(mMinY, mMaxY);
        mContent.left += labelWidth(mAxisLeft, yEntries);
        mContent.right -= labelWidth(mAxisRight, yEntries);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? mXAxis.getTextSize() * 1.6f : 0f;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (xBottom) {
            mContent.bottom -= xLabelHeight;
        } else {
            mContent.top += xLabelHeight;
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        float[] xEntries = mXAxis.computeEntries(mMinX, mMaxX);
        float xStep = xEntries.length > 1 ? xEntries[1] - xEntries[0] : 1f;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.5f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : xEntries) {
                if (v >= mMinX && v <= mMaxX) {
                    canvas.drawLine(toX(v), mContent.top, toX(v), mContent.bottom, mPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (float v : yEntries) {
                canvas.drawLine(mContent.left, toY(v), mContent.right, toY(v), mPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent);
        drawValues(canvas);
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(mContent, mPaint);
        }
        float axisY = xBottom ? mContent.bottom : mContent.top;
        drawAxisLine(canvas, mXAxis, mContent.left, axisY, mContent.right, axisY);
        drawAxisLine(canvas, mAxisLeft, mContent.left, mContent.top, mContent.left, mContent.bottom);
        drawAxisLine(canvas, mAxisRight, mContent.right, mContent.top, mContent.right, mContent.bottom);

        if (xLabels) {
            text(mXAxis, mXAxis.getTextSize(), mXAxis.getTextColor()).setTextAlign(Paint.Align.CENTER);
            float baseline = xBottom ? mContent.bottom + mXAxis.getTextSize() * 1.2f : mContent.top - dp(4);
            for (float v : xEntries) {
                float pos = mXAxis.isCenterAxisLabelsEnabled() ? v + xStep / 2f : v;
                if (pos < mMinX - xStep * 1e-3f || pos > mMaxX + xStep * 1e-3f) {
                    continue;
                }
                canvas.save();
                canvas.rotate(-mXAxis.getLabelRotationAngle(), toX(pos), baseline);
                canvas.drawText(mXAxis.getFormattedLabel(v), toX(pos), baseline, mTextPaint);
                canvas.restore();
            }
        }
        drawYLabels(canvas, mAxisLeft, yEntries, mContent.left - dp(4), Paint.Align.RIGHT);
        // The right axis shows the left axis's values at the left axis's positions. MPAndroidChart
        // gives each y axis its own range, taken from the data sets that depend on it.
        drawYLabels(canvas, mAxisRight, yEntries, mContent.right + dp(4), Paint.Align.LEFT);
    }

    /** Draws the entries; the canvas is clipped to mContent. */
    protected abstract void drawValues(Canvas canvas);

    private float labelWidth(YAxis axis, float[] entries) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        text(axis, axis.getTextSize(), axis.getTextColor());
        float width = 0f;
        for (float v : entries) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(v)));
        }
        return width + dp(8);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] entries, float x, Paint.Align align) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        text(axis, axis.getTextSize(), axis.getTextColor()).setTextAlign(align);
        for (float v : entries) {
            canvas.drawText(axis.getFormattedLabel(v), x, toY(v) + axis.getTextSize() / 3f, mTextPaint);
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            mPaint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x1, y1, x2, y2, mPaint);
        }
    }
}
