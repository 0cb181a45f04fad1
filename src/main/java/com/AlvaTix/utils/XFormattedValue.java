/*
 * Labels axis values 1 through 10 with the Chinese numerals for one to ten and leaves any other
 * value blank.
 */
package com.AlvaTix.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class XFormattedValue implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        // The checks use exact float equality, so only whole values 1 to 10 get a label. Values
        // such as 2.5 or 11 fall through to the empty string at the end.
        if(v == 1){
            return "一";
        }
        if(v == 2){
            return "二";
        }
        if(v == 3){
            return "三";
        }
        if(v == 4){
            return "四";
        }
        if(v == 5){
            return "五";
        }
        if(v == 6){
            return "六";
        }
        if(v == 7){
            return "七";
        }
        if(v == 8){
            return "八";
        }
        if(v == 9){
            return "九";
        }
        if(v == 10){
            return "十";
        }
        return "";
    }
}
