/*
 * Predicts, in view pixels, where each spoke of a RadarChart ends by redoing the chart's layout:
 * the padded view is inset 5dp, a strip is cut from the bottom for an outside legend, and room is
 * kept for axis labels. The radius is half the shorter side less that room. Points start straight
 * up and go clockwise.
 */
package com.AlvaTix.utils;

import com.AlvaTix.bean.RadarPointBean;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图顶点位置：按图表当前尺寸算出每条轴外端的坐标（第一条轴朝上，顺时针），
 * 与 RadarChart 的绘制方式一致（内容区四周留 5dp，图例占底部，轴标签在网外）
 */
public class RadarUtil {

    public static List<RadarPointBean> computePosition(RadarChart chart) {
        List<RadarPointBean> points = new ArrayList<>();
        // With no data or no entries there are no spokes to place, so the empty list is returned.
        if (chart.getData() == null || chart.getData().getMaxEntryCount() == 0) {
            return points;
        }
        float density = chart.getResources().getDisplayMetrics().density;
        float left = chart.getPaddingLeft() + 5 * density;
        float top = chart.getPaddingTop() + 5 * density;
        float right = chart.getWidth() - chart.getPaddingRight() - 5 * density;
        float bottom = chart.getHeight() - chart.getPaddingBottom() - 5 * density;
        // The legend (one item per data set) takes a strip at the bottom unless drawn inside.
        if (chart.getLegend().isEnabled() && !chart.getData().getDataSets().isEmpty()
                && !chart.getLegend().isDrawInsideEnabled()) {
            bottom -= chart.getLegend().getTextSize() * 1.8f;
        }
        XAxis xAxis = chart.getXAxis();
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float labelSpace = labels ? xAxis.getTextSize() * 2.5f : 5 * density;
        // Example: density 3, no padding, a 1080×900 view, legend text 30 and label text 30. The
        // content is 15..1065 by 15..885, the bottom is lifted by 54 to 831, and the radius is
        // min(1050, 816) / 2 − 75 = 333.
        float radius = Math.min(right - left, bottom - top) / 2f - labelSpace;
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        int spokes = chart.getData().getMaxEntryCount();
        float slice = 360f / spokes;
        for (int i = 0; i < spokes; i++) {
            // The angle is i × 360/N from the top; sin moves x right and cos is subtracted because
            // screen y grows downward. For 5 spokes, index 1 lands at about (cx + 0.95r, cy −
            // 0.31r).
            double angle = Math.toRadians(slice * i);
            points.add(new RadarPointBean(cx + radius * (float) Math.sin(angle), cy - radius * (float) Math.cos(angle)));
        }
        return points;
    }
}
