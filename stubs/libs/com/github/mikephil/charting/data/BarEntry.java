// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
