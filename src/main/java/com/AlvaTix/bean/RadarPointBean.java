/*
 * Point fixed at construction, with a square hit test around it.
 */
package com.AlvaTix.bean;

/**
 * 雷达图顶点的点击区域：以 (x, y) 为中心、边长 2 * RANGE 的正方形
 */
public class RadarPointBean {

    private static final float RANGE = 50;

    private float x;
    private float y;

    public RadarPointBean(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /**
     * Strict comparison: for a point at (100, 100), a touch at (149, 100) is in but (150, 100) is
     * out.
     */
    public boolean isIn(float touchX, float touchY) {
        return Math.abs(touchX - x) < RANGE && Math.abs(touchY - y) < RANGE;
    }
}
