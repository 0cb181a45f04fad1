/*
 * Checks the group report list. The list has three groups, picking 2025-11 reloads their totals,
 * and only a group whose link is shown opens ParkReportActivity.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class GroupReportActivityTest extends ServerTestBase {

    @Test
    public void listsGroupsAndOnlyAClickableGroupLinksToItsRecords() {
        logIn();
        GroupReportActivity screen = start(GroupReportActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_group_report);
        // The first wait holds until the initial load has filled three rows, so the later wait
        // cannot pass on stale data.
        waitFor(() -> list.getAdapter().getCount() == 3);
        click(screen, R.id.tv_group_report_time_select);
        com.bigkoo.pickerview.TimePickerView picker = (com.bigkoo.pickerview.TimePickerView) Screens.latestDialog();
        ((android.widget.NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("year")).setValue(2025);
        ((android.widget.NumberPicker) picker.findViewById(android.R.id.content).findViewWithTag("month")).setValue(11);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait holds until the row totals show the picked month, 5 for the first group and 0
        // for the second.
        waitFor(() -> list.getAdapter().getCount() == 3 && "5".equals(((android.widget.TextView) Screens.row(list, 0).findViewById(R.id.item_group_report_sumFen)).getText().toString())
                && "0".equals(((android.widget.TextView) Screens.row(list, 1).findViewById(R.id.item_group_report_sumFen)).getText().toString()));
        // Screens.row builds a fresh row view from the adapter, so reading it does not depend on
        // what the list has laid out.
        View first = Screens.row(list, 0);
        assertEquals("教学部", ((android.widget.TextView) first.findViewById(R.id.item_group_report_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_item_group_report).getVisibility());
        // The tap goes to the list's real child and not to a Screens.row copy, because only the
        // attached view carries the adapter's click listener.
        tap(list.getChildAt(0).findViewById(R.id.tv_item_group_report_item2));
        // The second group's link is not shown, so it offers no way to open its records.
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_item_group_report_item2).isShown());
        assertEquals(ParkReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
