/*
 * Checks the patrol statistics totals against the server's "patrolWorks" store for month, week and
 * day periods. One test picks a fixed month. Another adds a patrol through AddThreePatrolActivity
 * and finds it in the current month, term week and day. The third checks that changing the time
 * type resets the period to all. Expected totals are counted from each record's createTime and
 * compared as strings with the displayed total.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddSafeLogActivityTest;
import com.AlvaTix.activity.manage.AddThreePatrolActivity;

import java.util.Calendar;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PatrolStatisticsActivityTest extends ServerTestBase {

    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_patrol_statistics_total)).getText().toString();
    }

    @Test
    public void countsThePatrolsOfThePickedMonth() {
        logIn();
        // Before any pick, the total must equal the size of the whole store.
        PatrolStatisticsActivity screen = start(PatrolStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolStatisticsActivity.class));
        String all = String.valueOf(server().store().list("patrolWorks").size());
        waitFor(() -> all.equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_time);
        // Month index 10 must leave one patrol, counted under error, with zero under ok.
        pick(10);
        waitFor(() -> "1".equals(total(screen)));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_error)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_ok)).getText().toString());
    }

    @Test
    public void aPatrolAddedTodayCountsInItsMonthWeekAndDay() throws java.text.ParseException {
        logIn();
        AddThreePatrolActivity add = start(AddThreePatrolActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddThreePatrolActivity.class));
        // Fills the four patrol fields: items 1, 2 and 4 through pickers, and item 3 by returning
        // people_ids "3" with result code 2 to the activity the tap started.
        click(add, R.id.rl_add_three_patrol_item1);
        // The first picker is awaited before picking because it may not be showing yet when the
        // click returns.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        click(add, R.id.rl_add_three_patrol_item2);
        pick(1);
        click(add, R.id.rl_add_three_patrol_item3);
        org.robolectric.Shadows.shadowOf(add).receiveResult(org.robolectric.Shadows.shadowOf(add).getNextStartedActivity(), 2, new Intent().putExtra("people_ids", "3"));
        click(add, R.id.rl_add_three_patrol_item4);
        pick(3);
        ((EditText) add.findViewById(R.id.et_add_three_patrol_item)).setText("清理积水");
        click(add, R.id.tv_add_three_patrol_confirm);
        // Waiting for isFinishing shows that the save went through and the add screen closed.
        waitFor(add::isFinishing);

        PatrolStatisticsActivity screen = start(PatrolStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolStatisticsActivity.class));
        String all = String.valueOf(server().store().list("patrolWorks").size());
        waitFor(() -> all.equals(total(screen)));
        Calendar now = Calendar.getInstance();
        click(screen, R.id.tv_patrol_statistics_time);
        // The month picker index follows Calendar.MONTH, which is zero-based, so January is index
        // 0.
        pick(now.get(Calendar.MONTH));
        String month = count(c -> c.get(Calendar.MONTH) == now.get(Calendar.MONTH));
        waitFor(() -> month.equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_timeType);
        pick(1);
        click(screen, R.id.tv_patrol_statistics_time);
        pick(AddSafeLogActivityTest.termWeek() - 1);
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday: Sunday (1) gives 6, Monday (2)
        // gives 0 and Saturday (7) gives 5. Subtracting it from DAY_OF_YEAR gives the day of year
        // of that week's Monday, which serves as the week key.
        int monday = now.get(Calendar.DAY_OF_YEAR) - (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The year is compared too, so the same week key in another year does not match.
        String week = count(c -> c.get(Calendar.YEAR) == now.get(Calendar.YEAR) && c.get(Calendar.DAY_OF_YEAR) - (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 == monday);
        waitFor(() -> week.equals(total(screen)));
        // settle lets any later reply land, and the repeated assertion confirms the total held
        // after first matching.
        com.AlvaTix.fragment.ScreenViews.settle();
        assertEquals(week, total(screen));
        click(screen, R.id.tv_patrol_statistics_timeType);
        pick(2);
        click(screen, R.id.tv_patrol_statistics_time);
        // pickDate takes a one-based month, hence the + 1 on Calendar.MONTH.
        pickDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        String today = count(c -> c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) && c.get(Calendar.YEAR) == now.get(Calendar.YEAR));
        waitFor(() -> today.equals(total(screen)));
        com.AlvaTix.fragment.ScreenViews.settle();
        assertEquals(today, total(screen));
    }

    /** How many stored patrols have a date that passes the test. */
    private static String count(Predicate<Calendar> in) {
        return String.valueOf(server().store().list("patrolWorks").stream().filter(w -> {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(w.get("createTime").getAsLong());
            return in.test(c);
        }).count());
    }

    @Test
    public void aNewTimeTypeCountsAllPeriodsAsItsLabelSays() {
        logIn();
        PatrolStatisticsActivity screen = start(PatrolStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolStatisticsActivity.class));
        String all = String.valueOf(server().store().list("patrolWorks").size());
        waitFor(() -> all.equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_time);
        pick(10);
        waitFor(() -> "1".equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_timeType);
        pick(1);
        // Changing the time type must reset the period label to "全部" at once and bring the total
        // back to all patrols.
        assertEquals("全部", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_time)).getText().toString());
        waitFor(() -> all.equals(total(screen)));
    }
}
