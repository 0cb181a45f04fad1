// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A spoke per entry index, starting at the top and going clockwise; inner web polygons at the y
 * axis steps; each set as a filled polygon; x axis labels (value = entry index) beyond the spokes.
 */
public class RadarChart extends Chart<RadarData> {

    private YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private float mWebLineWidthInner = 1.5f;
    private int mWebAlpha = 150;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    /** In dp. */
    public void setWebLineWidth(float width) {
        mWebLineWidth = width;
    }

    /** In dp. */
    public void setWebLineWidthInner(float width) {
        mWebLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int spokes = mData.getMaxEntryCount();
        boolean labels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float labelSpace = labels ? mXAxis.getTextSize() * 2.5f : dp(5);
        float radius = Math.min(mContent.width(), mContent.height()) / 2f - labelSpace;
        float cx = mContent.centerX();
        float cy = mContent.centerY();
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        float space = Math.max((dataMax - dataMin) * 0.1f, 1e-3f);
        float min = mYAxis.getAxisMinimum(dataMin - space);
        float max = Math.max(dataMax + space, min + space);
        float factor = radius / (max - min);
        float slice = 360f / spokes;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(mWebLineWidth));
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, px(cx, radius, slice * i), py(cy, radius, slice * i), mPaint);
        }
        float[] steps = mYAxis.computeEntries(min, max);
        mPaint.setStrokeWidth(dp(mWebLineWidthInner));
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        for (float step : steps) {
            float r = (step - min) * factor;
            for (int i = 0; i < spokes; i++) {
                canvas.drawLine(px(cx, r, slice * i), py(cy, r, slice * i),
                        px(cx, r, slice * (i + 1)), py(cy, r, slice * (i + 1)), mPaint);
            }
        }

        for (IRadarDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = (set.getEntryForIndex(i).getY() - min) * factor * mPhaseY;
                if (i == 0) {
                    path.moveTo(px(cx, r, slice * i), py(cy, r, slice * i));
                } else {
                    path.lineTo(px(cx, r, slice * i), py(cy, r, slice * i));
                }
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getY();
                float r = (value - min) * factor * mPhaseY;
                drawValue(canvas, set, value, px(cx, r, slice * i), py(cy, r, slice * i));
            }
        }

        if (labels) {
            text(mXAxis, mXAxis.getTextSize(), mXAxis.getTextColor()).setTextAlign(Paint.Align.CENTER);
            float r = radius + mXAxis.getTextSize();
            for (int i = 0; i < spokes; i++) {
                canvas.drawText(mXAxis.getFormattedLabel(i), px(cx, r, slice * i),
                        py(cy, r, slice * i) + mXAxis.getTextSize() / 3f, mTextPaint);
            }
        }
        if (mYAxis.isEnabled() && mYAxis.isDrawLabelsEnabled()) {
            text(mYAxis, mYAxis.getTextSize(), mYAxis.getTextColor()).setTextAlign(Paint.Align.LEFT);
            for (float step : steps) {
                canvas.drawText(mYAxis.getFormattedLabel(step), cx + dp(3), cy - (step - min) * factor, mTextPaint);
            }
        }
    }

    /** Point at distance r on the spoke at angle degrees clockwise from the top. */
    private static float px(float cx, float r, float angle) {
        // Angles are measured from the top with no rotation offset, whereas MPAndroidChart adds
        // the chart's rotation angle, which users can change by dragging.
        return cx + r * (float) Math.sin(Math.toRadians(angle));
    }

    private static float py(float cy, float r, float angle) {
        return cy - r * (float) Math.cos(Math.toRadians(angle));
    }
}
