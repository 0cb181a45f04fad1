// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends ILineRadarDataSet<Entry> {

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();
}
