/*
 * Drives the leave statistics screen through its period and type pickers and checks the displayed
 * totals of applications and hours. Each pick starts a new load, so await polls until both
 * counters reach the expected pair. The first test narrows by month and then by type. The second
 * checks that switching the statistics method resets the period to all.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class LeaveStatisticsActivityTest extends ServerTestBase {

    /**
     * Reads a TextView's text by id from the whole decor view, so views outside the content area
     * are found too.
     */
    private static String shown(LeaveStatisticsActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Both counters are checked together because one may update before the other, and checking
     * only one could pass on a half-updated screen.
     */
    private void await(LeaveStatisticsActivity screen, String applies, String hours) {
        waitFor(() -> shown(screen, R.id.tv_leave_statistics_number).equals(applies)
                && shown(screen, R.id.tv_leave_statistics_time).equals(hours));
    }

    @Test
    public void countsLeaveByPeriodAndTypePerDepartment() {
        logIn();
        LeaveStatisticsActivity screen = start(LeaveStatisticsActivity.class, new Intent());
        ListView groups = screen.findViewById(R.id.lv_leave_statistics);
        await(screen, "4", "28");
        assertEquals("按月统计", shown(screen, R.id.tv_leave_statistics_mon));
        assertEquals("全部", shown(screen, R.id.tv_leave_statistics_type));
        assertEquals(3, groups.getAdapter().getCount());

        // Picking month index 11 shows "12月" and lowers the totals from 4 applications and 28
        // hours to 3 and 24.
        screen.findViewById(R.id.tv_leave_statistics_all).performClick();
        pick(11);
        await(screen, "3", "24");
        assertEquals("12月", shown(screen, R.id.tv_leave_statistics_all));

        screen.findViewById(R.id.tv_leave_statistics_type).performClick();
        // Type index 0 leaves 2 applications and 16 hours, all in the single group 行政部.
        pick(0);
        await(screen, "2", "16");
        assertEquals(1, groups.getAdapter().getCount());
        assertEquals("行政部", text(row(groups, 0), R.id.tv_item_leave_title));
    }

    @Test
    public void anotherMethodStartsFromAllPeriods() {
        logIn();
        LeaveStatisticsActivity screen = start(LeaveStatisticsActivity.class, new Intent());
        await(screen, "4", "28");
        screen.findViewById(R.id.tv_leave_statistics_all).performClick();
        pick(10);
        await(screen, "1", "4");
        // After month index 10 gives 1 application and 4 hours, picking method index 1 must put
        // the period label back to "全部", and the totals become 1 and 2.
        screen.findViewById(R.id.tv_leave_statistics_mon).performClick();
        pick(1);
        await(screen, "1", "2");
        assertEquals("全部", shown(screen, R.id.tv_leave_statistics_all));
    }
}
