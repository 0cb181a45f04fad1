// Stand-in for the jzxiang TimePickerDialog: a support DialogFragment whose dialog is an AlertDialog with
// NumberPickers (tags "year", "month" (1-12), "day", "hour", "minute") for the fields of its Type; the
// positive button (sure text) hands the chosen time, clamped to [min, max], to OnDateSetListener.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private Builder b = new Builder();
    private final NumberPicker[] wheels = new NumberPicker[5];

    public TimePickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = calendar(b.min), max = calendar(b.max), cur = calendar(Math.max(b.min, Math.min(b.max, b.current)));
        boolean[] shown = shownFields(b.type);
        String[] units = {b.yearText, b.monthText, b.dayText, b.hourText, b.minuteText};
        // Month, day, hour and minute wheels always span their full ranges, including 1-31 days
        // for every month, and only the year wheel and the final result are held to [min, max].
        // The library's day wheel lists only the days of the chosen month; here pickedMillis()
        // shortens an overlong day instead, so April 31 gives April 30.
        int[] lo = {min.get(Calendar.YEAR), 1, 1, 0, 0};
        int[] hi = {max.get(Calendar.YEAR), 12, 31, 23, 59};
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 5; i++) {
            NumberPicker np = new NumberPicker(getActivity());
            np.setTag(TAGS[i]);
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np.setMinValue(lo[i]);
            np.setMaxValue(hi[i]);
            np.setValue(cur.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            np.setWrapSelectorWheel(b.cyclic);
            wheels[i] = np;
            TextView unit = new TextView(getActivity());
            unit.setText(units[i]);
            if (b.themeColor != 0) unit.setTextColor(b.themeColor);
            int vis = shown[i] ? View.VISIBLE : View.GONE;
            np.setVisibility(vis);
            unit.setVisibility(vis);
            row.addView(np, new LinearLayout.LayoutParams(0, -2, 1));
            row.addView(unit);
        }
        return new AlertDialog.Builder(getActivity()).setTitle(b.title).setView(row)
                .setPositiveButton(b.sure, null).setNegativeButton(b.cancel, null).create();
    }

    @Override
    public void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog == null) return;
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> dismiss());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            long picked = pickedMillis();
            dismiss();
            if (b.callBack != null) b.callBack.onDateSet(this, picked);
        });
    }

    /** Hidden fields keep the current time's value; seconds are zero. */
    private long pickedMillis() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, wheels[3].getValue());
        c.set(Calendar.MINUTE, wheels[4].getValue());
        return Math.max(b.min, Math.min(b.max, c.getTimeInMillis()));
    }

    private static boolean[] shownFields(Type type) {
        switch (type) {
            case YEAR_MONTH_DAY: return new boolean[]{true, true, true, false, false};
            case HOURS_MINS: return new boolean[]{false, false, false, true, true};
            case MONTH_DAY_HOUR_MIN: return new boolean[]{false, true, true, true, true};
            case YEAR_MONTH: return new boolean[]{true, true, false, false, false};
            case YEAR: return new boolean[]{true, false, false, false, false};
            default: return new boolean[]{true, true, true, true, true};
        }
    }

    private static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {
        private OnDateSetListener callBack;
        private String cancel = "取消", sure = "确定", title = "";
        private String yearText = "", monthText = "", dayText = "", hourText = "", minuteText = "";
        private boolean cyclic = true;
        private long min = -2208988800000L, max = 4133894400000L, current = System.currentTimeMillis();
        /**
         * normalColor, selectorColor and textSize are stored but never read, so the wheel items
         * keep NumberPicker's default colours and size, whereas the library's wheels draw their
         * items with these settings.
         */
        private int themeColor, normalColor, selectorColor, textSize = 12;
        private Type type = Type.ALL;

        public Builder setCallBack(OnDateSetListener callBack) { this.callBack = callBack; return this; }
        public Builder setCancelStringId(String cancel) { this.cancel = cancel; return this; }
        public Builder setSureStringId(String sure) { this.sure = sure; return this; }
        public Builder setTitleStringId(String title) { this.title = title; return this; }
        public Builder setYearText(String text) { yearText = text; return this; }
        public Builder setMonthText(String text) { monthText = text; return this; }
        public Builder setDayText(String text) { dayText = text; return this; }
        public Builder setHourText(String text) { hourText = text; return this; }
        public Builder setMinuteText(String text) { minuteText = text; return this; }
        public Builder setCyclic(boolean cyclic) { this.cyclic = cyclic; return this; }
        public Builder setMinMillseconds(long millis) { min = millis; return this; }
        public Builder setMaxMillseconds(long millis) { max = millis; return this; }
        public Builder setCurrentMillseconds(long millis) { current = millis; return this; }
        public Builder setThemeColor(int color) { themeColor = color; return this; }
        public Builder setType(Type type) { this.type = type; return this; }
        public Builder setWheelItemTextNormalColor(int color) { normalColor = color; return this; }
        public Builder setWheelItemTextSelectorColor(int color) { selectorColor = color; return this; }
        public Builder setWheelItemTextSize(int size) { textSize = size; return this; }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            dialog.b = this;
            return dialog;
        }
    }
}
