/*
 * Draws its own spider chart unless RadarData has been given through setData, in which case
 * RadarChart draws instead. In its own mode, computeVertices keeps a centre, a radius and the
 * outer corner list, recomputing them on size changes and when the axis count changes. onDraw
 * draws five concentric web polygons with spokes, then the data polygon from mDatas scaled by the
 * phase mPhase, then the descriptions outside each corner. When setCanClickAnimation(true) was
 * given, setDatas and each tap replay a 600 ms animation of mPhase from 0 to 1.
 */
package com.AlvaTix.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.AlvaTix.bean.RaderBean;
import com.github.mikephil.charting.charts.RadarChart;

import java.util.ArrayList;
import java.util.List;

/**
 * 蜘蛛图（雷达图）：N 边形网格（N 由 setPolygonNumbers 决定，第一个顶点朝上、顺时针排列），
 * 数据取值 0~1 画成填充多边形，各顶点外侧画描述文字；getList 给出各外顶点坐标，供点击判断。
 * fragment_grow_record 的 radarchart 也被 GrowRecordFragment 当作 RadarChart 绑定，所以继承它：
 * 经 setData 给了 RadarData 时按 RadarChart 绘制
 */
public class MyRadarChartView extends RadarChart {

    private static final int WEB_LAYERS = 5;

    private final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final List<Float> mDatas = new ArrayList<>();
    private final List<String> mDescriptions = new ArrayList<>();
    /**
     * Outer corners, rebuilt by computeVertices; empty until the view has a positive inner size.
     */
    private final List<RaderBean> mList = new ArrayList<>();
    private int mPolygonNumbers = 5;
    private boolean mCanClickAnimation;
    /**
     * Fraction of each data radius that is drawn; 1 shows the full values, and the animator moves
     * it from 0 to 1.
     */
    private float mPhase = 1f;
    private float mCenterX;
    private float mCenterY;
    private float mRadius;

    public MyRadarChartView(Context context) {
        this(context, null);
    }

    public MyRadarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWebPaint.setStyle(Paint.Style.STROKE);
        mWebPaint.setColor(Color.parseColor("#DDDDDD"));
        mWebPaint.setStrokeWidth(dp(1));
        mDataPaint.setColor(Color.parseColor("#3E8BF7"));
        mDataPaint.setStrokeWidth(dp(1.5f));
        mLabelPaint.setColor(Color.parseColor("#666666"));
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * With true, the data polygon grows from the centre when data is set and on each tap.
     */
    public void setCanClickAnimation(boolean canClickAnimation) {
        mCanClickAnimation = canClickAnimation;
    }

    /**
     * Values from 0 (centre) to 1 (outer polygon), one per axis in axis order.
     */
    public void setDatas(List<Float> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        if (mCanClickAnimation) {
            startAnimation();
        } else {
            invalidate();
        }
    }

    /**
     * Number of axes (corners of the polygon); fewer than 3 is treated as 3.
     */
    public void setPolygonNumbers(int polygonNumbers) {
        // Recomputes at once so getList reflects the new count; before layout the size is zero and
        // the list stays empty.
        mPolygonNumbers = Math.max(polygonNumbers, 3);
        computeVertices();
        invalidate();
    }

    /**
     * Axis labels, drawn outside the matching corner.
     */
    public void setDescriptions(List<String> descriptions) {
        mDescriptions.clear();
        if (descriptions != null) {
            mDescriptions.addAll(descriptions);
        }
        invalidate();
    }

    /**
     * The outer corners as RaderBean (x, y) in view coordinates, in axis order.
     */
    public List<RaderBean> getList() {
        return mList;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth and getHeight already give the new size here, so the corners follow the new
        // bounds.
        computeVertices();
    }

    private void computeVertices() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mCenterX = getPaddingLeft() + width / 2f;
        mCenterY = getPaddingTop() + height / 2f;
        // Room is kept around the polygon for the labels.
        mRadius = Math.max(Math.min(width, height) / 2f - mLabelPaint.getTextSize() * 2.5f, 0);
        mList.clear();
        // With no inner size the radius is already 0, so onDraw draws nothing in its own mode.
        if (width <= 0 || height <= 0) {
            return;
        }
        for (int i = 0; i < mPolygonNumbers; i++) {
            RaderBean bean = new RaderBean();
            bean.setX(pointX(mRadius, i));
            bean.setY(pointY(mRadius, i));
            mList.add(bean);
        }
    }

    /**
     * The angle is 2π·index/N clockwise from straight up: sin moves right, and cos is subtracted
     * because screen y grows downward. For N = 4, index 1 is (cx + r, cy).
     */
    private float pointX(float r, int index) {
        return mCenterX + r * (float) Math.sin(2 * Math.PI * index / mPolygonNumbers);
    }

    private float pointY(float r, int index) {
        return mCenterY - r * (float) Math.cos(2 * Math.PI * index / mPolygonNumbers);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any RadarData given through setData hands the whole drawing to RadarChart.
        if (getData() != null) {
            super.onDraw(canvas);
            return;
        }
        // Recomputes when the stored corners do not match the axis count, such as when the list
        // was left empty.
        if (mList.size() != mPolygonNumbers) {
            computeVertices();
        }
        if (mRadius <= 0) {
            return;
        }
        // Web: concentric polygons and the spokes.
        for (int layer = 1; layer <= WEB_LAYERS; layer++) {
            // Layer k has radius k/5 of the full one, so the outermost web is the polygon whose
            // corners getList returns.
            float r = mRadius * layer / WEB_LAYERS;
            mPath.reset();
            for (int i = 0; i < mPolygonNumbers; i++) {
                if (i == 0) {
                    mPath.moveTo(pointX(r, i), pointY(r, i));
                } else {
                    mPath.lineTo(pointX(r, i), pointY(r, i));
                }
            }
            mPath.close();
            canvas.drawPath(mPath, mWebPaint);
        }
        for (int i = 0; i < mPolygonNumbers; i++) {
            canvas.drawLine(mCenterX, mCenterY, pointX(mRadius, i), pointY(mRadius, i), mWebPaint);
        }
        // Data polygon.
        if (!mDatas.isEmpty()) {
            mPath.reset();
            for (int i = 0; i < mPolygonNumbers; i++) {
                // Missing or null values count as 0, others are clamped to 0..1, and values beyond
                // the axis count are ignored. Example: with mRadius 210 and mPhase 0.5, a value of
                // 0.8 is drawn at 210 × 0.8 × 0.5 = 84.
                float value = i < mDatas.size() && mDatas.get(i) != null ? Math.max(0, Math.min(mDatas.get(i), 1f)) : 0;
                float r = mRadius * value * mPhase;
                if (i == 0) {
                    mPath.moveTo(pointX(r, i), pointY(r, i));
                } else {
                    mPath.lineTo(pointX(r, i), pointY(r, i));
                }
            }
            mPath.close();
            // The same path is drawn twice with one paint: first a fill at alpha 80 of 255, then
            // an opaque outline.
            mDataPaint.setStyle(Paint.Style.FILL);
            mDataPaint.setAlpha(80);
            canvas.drawPath(mPath, mDataPaint);
            mDataPaint.setStyle(Paint.Style.STROKE);
            mDataPaint.setAlpha(255);
            canvas.drawPath(mPath, mDataPaint);
        }
        // Labels outside the corners.
        float labelRadius = mRadius + mLabelPaint.getTextSize() * 1.2f;
        // Labels sit 1.2 text sizes beyond the corners, inside the room kept in computeVertices.
        // This baseline offset centres each line of text vertically on its point.
        float baseline = -(mLabelPaint.descent() + mLabelPaint.ascent()) / 2;
        // Only as many labels are drawn as both the axis count and the descriptions allow.
        for (int i = 0; i < mPolygonNumbers && i < mDescriptions.size(); i++) {
            canvas.drawText(mDescriptions.get(i), pointX(labelRadius, i), pointY(labelRadius, i) + baseline, mLabelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With animation on, each finger lift replays the grow animation and reports a click.
        if (mCanClickAnimation && event.getAction() == MotionEvent.ACTION_UP) {
            startAnimation();
            performClick();
        }
        // Returning true while animation is on consumes the whole gesture, so the ACTION_UP
        // arrives here; otherwise RadarChart handles touches.
        return mCanClickAnimation || super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Routes the click reported from onTouchEvent through the standard click path, including
        // any OnClickListener.
        return super.performClick();
    }

    private void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600);
        // Each frame stores the animated value in mPhase and redraws; the last frame leaves mPhase
        // at 1, so full values stay shown.
        animator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
