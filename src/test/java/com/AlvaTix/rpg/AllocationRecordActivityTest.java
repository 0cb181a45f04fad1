/*
 * Opens the allocation record list, picks a month in the third-party TimePickerView, and waits for
 * that month's rows.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.bigkoo.pickerview.TimePickerView;

import org.junit.Test;

public class AllocationRecordActivityTest extends ServerTestBase {

    @Test
    public void listsAllocationsAndReloadsForAPickedMonth() {
        logIn();
        AllocationRecordActivity screen = start(AllocationRecordActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_allocation_record);
        click(screen, R.id.tv_allocation_record_time_select);
        // The month picker is a dialog, so it is fetched as the latest one the click opened.
        TimePickerView picker = (TimePickerView) Screens.latestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("year")).setValue(2025);
        ((NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("month")).setValue(12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time label updates as soon as the dialog is confirmed, before the reload has
        // returned.
        assertEquals("2025-12", ((TextView) screen.findViewById(R.id.tv_allocation_record_time_select)).getText().toString());
        // Each row reads as index, name and points, so this is the first row of 2025-12.
        waitFor(() -> Screens.texts(list).contains("1|李老师|10分|"));
    }
}
