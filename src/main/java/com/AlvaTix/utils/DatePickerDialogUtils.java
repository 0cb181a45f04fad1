/*
 * Parses a yyyy-M-d string into a copy of the given calendar, then maps its day of week onto a
 * fixed table of weekday names; a string that cannot be parsed yields an empty string.
 */
package com.AlvaTix.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择相关：由 yyyy-M-d 格式的日期算出星期
 */
public class DatePickerDialogUtils {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String dateToWeek(String date, Calendar calendar) {
        // Cloning leaves the caller's calendar unchanged while keeping its time zone and settings.
        Calendar day = (Calendar) calendar.clone();
        try {
            day.setTime(new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return "";
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the table
        // index, e.g. a Wednesday gives 4 and index 3.
        return WEEK_DAYS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
