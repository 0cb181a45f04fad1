/*
 * Picks two days on the day-clean screen and checks that the list follows the date: one record
 * with its texts on the first day, none on the next. The top bar's right button must then start
 * the add screen.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DayCleanActivityTest extends ServerTestBase {

    @Test
    public void listsTheSummariesOfThePickedDayAndOpensTheAddScreen() {
        logIn();
        DayCleanActivity screen = start(DayCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(), DayCleanActivity.class));
        ListView list = screen.findViewById(R.id.lv_day_clean);
        click(screen, R.id.tv_day_clean_time_select);
        pickDate(2025, 12, 1);
        // The list reloads from the server after each pick, so the count is waited for rather than
        // read at once.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "小一班有两名幼儿发烧"));
        assertTrue(shows(list, "李老师"));
        assertTrue(shows(list, "面谈"));
        click(screen, R.id.tv_day_clean_time_select);
        pickDate(2025, 12, 2);
        // A day with no records must empty the list and not keep the previous day's row.
        waitFor(() -> list.getAdapter().getCount() == 0);
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
        // Only the target class is compared; no extras of the add screen's Intent are checked.
        assertEquals(AddDayCleanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
