// The project's own base for its x axis formatters (MyXFormatter, XAxisFormatter), written to fit the
// MPAndroidChart v3.0.x stand-in: subclasses give getFormattedValue and go to XAxis.setValueFormatter.
package com.AlvaTix.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class ValueFormatter implements IAxisValueFormatter {

    @Override
    public abstract String getFormattedValue(float value, AxisBase axis);
}
