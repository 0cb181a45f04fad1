/*
 * Tests the attendance statistics screen, which opens on a term, every month and all classes, and
 * reloads its counts whenever the term, month or class is changed. Each pick is followed by a wait
 * on the expected totals text, since the reload is asynchronous, and only then are the labels
 * checked. The two filters combine, so a class pick narrows the month already chosen.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class AttendanceStatisticsActivityTest extends ServerTestBase {

    private static String shown(AttendanceStatisticsActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void countsTheChosenTermMonthAndClass() {
        logIn();
        AttendanceStatisticsActivity screen = start(AttendanceStatisticsActivity.class, new Intent());
        // The totals text is filled only once the first counts have arrived.
        waitFor(() -> !shown(screen, R.id.tv_attendance_statistics_item4).isEmpty());
        assertEquals("2026年第1学期", shown(screen, R.id.tv_attendance_statistics_item1));
        assertEquals("全部班级", shown(screen, R.id.tv_attendance_statistics_item3));

        screen.findViewById(R.id.tv_attendance_statistics_item2).performClick();
        // Month index 11 shows 12月, so the month picker's indices run one below the month number.
        pick(11);
        waitFor(() -> shown(screen, R.id.tv_attendance_statistics_item4).equals("应到9人/实到7人"));
        assertEquals("12月", shown(screen, R.id.tv_attendance_statistics_item2));
        assertEquals("事假 1人次", shown(screen, R.id.tv_attendance_statistics_item5));
        assertEquals("病假 1人次", shown(screen, R.id.tv_attendance_statistics_item6));

        screen.findViewById(R.id.tv_attendance_statistics_item3).performClick();
        // Class index 1 narrows the month's nine expected children to the four in that class.
        pick(1);
        waitFor(() -> shown(screen, R.id.tv_attendance_statistics_item4).equals("应到4人/实到3人"));
        assertEquals("小一班", shown(screen, R.id.tv_attendance_statistics_item3));

        screen.findViewById(R.id.tv_attendance_statistics_item2).performClick();
        pick(10);
        // The class stays chosen across the month change, so these counts are one class in another
        // month.
        waitFor(() -> shown(screen, R.id.tv_attendance_statistics_item4).equals("应到3人/实到2人"));
        assertEquals("其他 1人次", shown(screen, R.id.tv_attendance_statistics_item7));
    }

    @Test
    public void anotherTermIsParsedFromItsLabelAndSent() {
        logIn();
        AttendanceStatisticsActivity screen = start(AttendanceStatisticsActivity.class, new Intent());
        waitFor(() -> !shown(screen, R.id.tv_attendance_statistics_item4).isEmpty());
        screen.findViewById(R.id.tv_attendance_statistics_item2).performClick();
        pick(11);
        waitFor(() -> shown(screen, R.id.tv_attendance_statistics_item4).equals("应到9人/实到7人"));
        screen.findViewById(R.id.tv_attendance_statistics_item1).performClick();
        // Term index 1 is read from its label and sent; nothing falls in that term, so both counts
        // drop to zero.
        pick(1);
        waitFor(() -> shown(screen, R.id.tv_attendance_statistics_item4).equals("应到0人/实到0人"));
        assertEquals("2026年第2学期", shown(screen, R.id.tv_attendance_statistics_item1));
    }
}
