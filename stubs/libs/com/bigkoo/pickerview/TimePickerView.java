// Stand-in for the bigkoo pickerview TimePickerView: an AlertDialog with one NumberPicker per enabled
// field (tags "year", "month", "day", "hour", "minute", "second"; month shown 1-12); the "确定" positive
// button hands the chosen Date and the button to OnTimeSelectListener. Years run 1900-2100.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends AlertDialog {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final OnTimeSelectListener listener;

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            NumberPicker np = new NumberPicker(builder.context);
            np.setTag(TAGS[i]);
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            np.setMinValue(MIN[i]);
            np.setMaxValue(MAX[i]);
            np.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            row.addView(np, new LinearLayout.LayoutParams(0, -2, 1));
            wheels[i] = np;
        }
        setView(row);
        setDate(Calendar.getInstance());
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (DialogInterface.OnClickListener) null);
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i].setValue(Math.max(MIN[i], Math.min(MAX[i], v)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getButton(BUTTON_NEGATIVE).setOnClickListener(v -> dismiss());
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            dismiss();
            // The confirm button is passed as the view, whereas the library passes the view given
            // to show(View), which this stub does not offer.
            if (listener != null) listener.onTimeSelect(pickedDate(), v);
        });
    }

    /** Hidden fields keep the value set by setDate (or the current time). */
    private Date pickedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        // The day wheel always runs 1-31 here and is clamped only on confirm, so 31 in February
        // gives the 28th or 29th; the library's day wheel instead shrinks to the month's length.
        c.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], wheels[i].getValue());
        return c.getTime();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            if (type != null && type.length == 6) this.type = type.clone();
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
