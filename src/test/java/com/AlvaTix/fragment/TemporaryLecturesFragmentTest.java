/*
 * Checks the temporary-visits list of the class-listening screen. Once at least two rows are
 * loaded, picking a day must leave one row naming the visiting teacher and set the date field to
 * that day. A tap on that row must start the visit details screen with the row's id.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.ListeningToClassActivity;
import com.AlvaTix.activity.manage.TemporaryDetailsActivity;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class TemporaryLecturesFragmentTest extends ServerTestBase {

    @Test
    public void pickingADayListsThatDaysVisitsAndARowOpensOne() {
        logIn();
        ListeningToClassActivity host = start(ListeningToClassActivity.class, new Intent());
        ListView list = host.findViewById(R.id.lv_fragment_temporary_lectures);
        // Two or more rows before the pick make the later count of one a sign that the pick
        // filtered the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        host.findViewById(R.id.tv_fragment_temporary_lectures_select).performClick();
        TeachingUi.pickDate(2026, 3, 10);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("[王园长]", rows(list, R.id.tv_temporary_lectures_teacher).toString());
        // The select field only has to begin with the date, written without zero padding, so text
        // after it is allowed.
        assertTrue(TeachingUi.text(host, R.id.tv_fragment_temporary_lectures_select).startsWith("2026-3-10"));
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TemporaryDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("id", 0));
    }
}
