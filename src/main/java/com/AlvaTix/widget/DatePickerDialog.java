package com.AlvaTix.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * 年月选择对话框：系统日期对话框（请用 THEME_HOLO_LIGHT 等滚轮主题）隐藏“日”一列，标题只显示年月；
 * 回调仍是 OnDateSetListener，其中 month 从 0 开始
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    public DatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
        hideDay(getDatePicker());
        setTitle(year + "年" + (monthOfYear + 1) + "月");
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        setTitle(year + "年" + (month + 1) + "月");
    }

    /**
     * The day spinner is found by the framework's id "day"; in the calendar style it does not
     * exist and the picker is left as it is.
     */
    private static void hideDay(DatePicker datePicker) {
        int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = dayId == 0 ? null : datePicker.findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
