/*
 * Formats chart axis labels as whole numbers: zero shows blank, X-axis values stay bare, and
 * positive values on other axes get the suffix.
 */
package com.AlvaTix.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MyValueFormatter implements IAxisValueFormatter {

	private String suffix;

	public MyValueFormatter(String suffix) {
		this.suffix = suffix;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		if (value == 0) {//0不显示
			return "";
		}
		if (axis instanceof XAxis) {
			return (int)value + "";
		}
		// The int cast truncates toward zero, so with suffix "%" 12.7 gives "12%" and -3.2 gives
		// "-3" with no suffix.
		return value > 0 ? (int)value + suffix : (int)value + "";
	}

}
