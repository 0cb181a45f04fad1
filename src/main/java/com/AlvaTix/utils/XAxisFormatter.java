/*
 * Maps an axis value to a label from the list, ignoring sign and wrapping by the list size.
 */
package com.AlvaTix.utils;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public class XAxisFormatter extends ValueFormatter {

    List<String> list;

    public XAxisFormatter(List<String> list) {
        this.list = list;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (list == null || list.size() == 0)
            return "";
        // Truncates the absolute value, then wraps it. With 3 labels, 4.6 gives index 1 and -2
        // gives index 2.
        int index = ((int) Math.abs(value)) % list.size();
        if (index < list.size()) {
            if (list.size() > 1) {
                return list.get(index);
            } else {
                // With one label the index is always 0, so only value 0 shows it and any other
                // value is blank.
                if (value == 0) {
                    return list.get(0);
                } else {
                    return "";
                }
            }
        }else{
            return String.valueOf(value);
        }
    }

}
