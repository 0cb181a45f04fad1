// Stand-in for MPAndroidChart v3.0.x (com.github.mikephil.charting), written for this project.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
