/*
 * Checks that the statistics screen lists one menu for each record in the server's statisticsMenus
 * store, and that tapping a menu's name starts the screen chosen by that row's position.
 * StaffUi.row measures and lays out the same RecyclerView again before each read, so the row views
 * hold their current positions.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.LeaveStatisticsActivity;
import com.AlvaTix.home.tab_4.WorkStatisticsActivity;

import org.junit.Test;

public class StatisticalActivityTest extends ServerTestBase {

    @Test
    public void listsTheStatisticsMenusAndOpensEachByItsOrderNumber() {
        logIn();
        StatisticalActivity screen = start(StatisticalActivity.class, new Intent());
        RecyclerView menus = screen.findViewById(R.id.rv_statistical);
        waitFor(() -> menus.getAdapter() != null);
        // Comparing against the store's size keeps the check right however many menus are seeded.
        assertEquals(server().store().list("statisticsMenus").size(), menus.getAdapter().getItemCount());
        assertEquals("请假统计", text(row(menus, 2), R.id.tv_statistical_menuName));
        // Each pair holds a row position and the activity that tapping it must start. Positions 0,
        // 2 and 5 test separate entries, so a wrong mapping shows up as a wrong class name.
        Object[][] opens = {{0, AttendanceStatisticsActivity.class}, {2, LeaveStatisticsActivity.class}, {5, WorkStatisticsActivity.class}};
        for (Object[] open : opens) {
            // The tap lands on the menu-name text view inside the row rather than on the row
            // itself.
            tap(row(menus, (Integer) open[0]).findViewById(R.id.tv_statistical_menuName));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) open[1]).getName(), next.getComponent().getClassName());
        }
    }
}
