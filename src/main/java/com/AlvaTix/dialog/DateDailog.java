/*
 * Shows a date picker in a DialogFragment and passes the chosen date to a listener. onCreateDialog
 * builds a new picker each time, starting on the current date, and its set callback hands year,
 * month and day to OnDateChooseListener.
 */
package com.AlvaTix.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import java.util.Calendar;

/**
 * 日期选择弹窗（DialogFragment）：打开时为今天，点确定后回调所选年、月（从 1 开始）、日
 */
public class DateDailog extends DialogFragment {

    /**
     * May stay null; choosing a date then does nothing.
     */
    private OnDateChooseListener mOnDateChooseListener;

    public void setOnDateChooseListener(OnDateChooseListener onDateChooseListener) {
        mOnDateChooseListener = onDateChooseListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read on each creation, so the picker opens on today's date even when the fragment is
        // shown again later.
        Calendar calendar = Calendar.getInstance();
        return new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, (view, year, month, dayOfMonth) -> {
            // DatePicker months are 0-based; the listener gets 1-12.
            if (mOnDateChooseListener != null) {
                mOnDateChooseListener.onDateChoose(year, month + 1, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The month arrives shifted by one: for March the picker reports 2 and the listener receives
     * 3.
     */
    public interface OnDateChooseListener {
        void onDateChoose(int year, int month, int day);
    }
}
