/*
 * Turns chart axis positions into labels from a list, so an x value of 2.0 shows the third string.
 */
package com.AlvaTix.adapter;

import android.util.Log;

import com.AlvaTix.utils.ValueFormatter;
import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

public class MyXFormatter extends ValueFormatter {

    private static final String TAG = "MyXFormatter";
    private List<String> list;

    public MyXFormatter(List<String> list) {
        this.list = list;
    }

    /**
     * 我们需要它显示本身，而不是值
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        Log.d(TAG, "----->getFormattedValue: " + value);
        // The float is truncated to an index. With five labels, 2.7 shows list.get(2), while 5.0
        // or more returns null and shows no label.
        if (value < list.size()) return list.get((int) value);
        else return null;
    }
}
