/*
 * Drives the filter pickers of the work statistics screen and checks the total, done and open
 * counts after each pick. open() logs in and waits for the unfiltered figures. await waits until
 * all three numbers match together, and each pick goes through StaffUi.pick after its label is
 * clicked.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class WorkStatisticsActivityTest extends ServerTestBase {

    /**
     * Texts are read through the decor view, so any view in the window can be found by its id.
     */
    private static String shown(WorkStatisticsActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * All three labels must match in the same check, so a screen that has updated only some of
     * them does not pass.
     */
    private void await(WorkStatisticsActivity screen, String total, String ok, String open) {
        waitFor(() -> shown(screen, R.id.tv_work_statistics_total).equals(total)
                && shown(screen, R.id.tv_work_statistics_ok).equals(ok)
                && shown(screen, R.id.tv_work_statistics_error).equals(open));
    }

    private WorkStatisticsActivity open() {
        logIn();
        WorkStatisticsActivity screen = start(WorkStatisticsActivity.class, new Intent());
        // Baseline: total 10 is 7 done plus 3 open.
        await(screen, "10", "7", "3");
        return screen;
    }

    @Test
    public void countsWorkPerPersonPeriodAndType() {
        WorkStatisticsActivity screen = open();
        screen.findViewById(R.id.tv_work_statistics_time).performClick();
        // Period 10 narrows the counts to 2, all done, and 0 open.
        pick(10);
        await(screen, "2", "2", "0");
        screen.findViewById(R.id.tv_work_statistics_time).performClick();
        // Period 11 gives 8 = 5 + 3, which together with period 10 makes up the 10 in total.
        pick(11);
        await(screen, "8", "5", "3");
        screen.findViewById(R.id.tv_work_statistics_createId).performClick();
        // Person 1 gives 3 = 1 + 2, and the label switches to that person's name.
        pick(1);
        await(screen, "3", "1", "2");
        assertEquals("李老师", shown(screen, R.id.tv_work_statistics_createId));
        screen.findViewById(R.id.tv_work_statistics_createId).performClick();
        // Person 2 is chosen first and work type 1 second, and the counts are checked only after
        // both filters apply.
        pick(2);
        screen.findViewById(R.id.tv_work_statistics_score).performClick();
        pick(1);
        await(screen, "6", "3", "3");
        // Work type 1 shows as "阶段工作", while the label at start shows the first type.
        assertEquals("阶段工作", shown(screen, R.id.tv_work_statistics_score));
    }

    @Test
    public void theLabelsMatchTheFiltersSent() {
        WorkStatisticsActivity screen = open();
        // the type first sent is the first work type, and so the label says
        assertEquals("日常工作", shown(screen, R.id.tv_work_statistics_score));
        screen.findViewById(R.id.tv_work_statistics_timeType).performClick();
        // Choice 1 of the time-type picker changes the method used to group periods.
        pick(1);
        // "全部" after a method change: every week is counted, not week 1 alone
        await(screen, "6", "5", "1");
        // The time label shows "全部" after the method changes, to match the unfiltered counts
        // above.
        assertEquals("全部", shown(screen, R.id.tv_work_statistics_time));
    }
}
