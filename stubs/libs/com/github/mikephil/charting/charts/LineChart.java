// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Straight lines through the entries of each set, in list order, with optional fill and circles. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    line.moveTo(toX(e.getX()), toY(e.getY() * mPhaseY));
                } else {
                    line.lineTo(toX(e.getX()), toY(e.getY() * mPhaseY));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the bottom edge. MPAndroidChart's default fill
                // formatter ends it at zero when the values cross zero, and at the top when every
                // value is negative.
                fill.lineTo(toX(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
                fill.lineTo(toX(set.getEntryForIndex(0).getX()), mContent.bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(line, mPaint);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = toX(e.getX());
                float y = toY(e.getY() * mPhaseY);
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, mPaint);
                    }
                }
                drawValue(canvas, set, e.getY(), x, y);
            }
        }
    }
}
