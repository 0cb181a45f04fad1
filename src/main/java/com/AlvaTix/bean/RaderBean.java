/*
 * Mutable x/y pair with no checks; both coordinates start at 0 until set.
 */
package com.AlvaTix.bean;

/**
 * 雷达图顶点坐标
 */
public class RaderBean {

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
