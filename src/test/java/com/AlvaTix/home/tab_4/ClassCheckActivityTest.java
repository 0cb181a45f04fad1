/*
 * Checks that picking a day on the class-check screen lists that day's checks with their problems,
 * and that the top bar's right button opens the check-entry form and closes this screen.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.InputClassCheckActivity;

import org.junit.Test;

public class ClassCheckActivityTest extends ServerTestBase {

    @Test
    public void pickingADayShowsThatDaysChecksAndEntryOpensTheForm() {
        logIn();
        ClassCheckActivity screen = start(ClassCheckActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_class_check);
        screen.findViewById(R.id.tv_class_check_time_select).performClick();
        // Waits for exactly two rows, since the list is reloaded for the picked day.
        TeachingUi.pickDate(2026, 12, 1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // rows collects one text per row, in list order.
        assertEquals("[教室通风, 玩具消毒]", rows(list, R.id.tv_item_class_check_itemName).toString());
        assertTrue(rows(list, R.id.tv_item_class_check_problem).contains("消毒柜故障"));

        TeachingUi.rightButton(screen);
        assertEquals(InputClassCheckActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself when it hands over to the entry form.
        assertTrue(screen.isFinishing());
    }
}
