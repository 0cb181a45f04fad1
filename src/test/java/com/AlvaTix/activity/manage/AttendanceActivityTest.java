/*
 * Tests the daily attendance screen. It opens on a class with counts and one section per kind of
 * absence, and marking a child in the other section as arrived updates the server record and both
 * the counts and the section. open waits for the totals text so every check runs against a loaded
 * screen.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AttendanceActivityTest extends ServerTestBase {

    private AttendanceActivity open() {
        logIn();
        AttendanceActivity screen = start(AttendanceActivity.class, new Intent());
        // The screen counts as loaded once the totals text is filled.
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.totality).isEmpty());
        return screen;
    }

    private static String shown(AttendanceActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheFirstClassTodayWithEachLeaveInItsOwnSection() {
        AttendanceActivity screen = open();
        assertEquals("小一班", shown(screen, R.id.tv_class));
        assertEquals("应到2人/实到0人", shown(screen, R.id.totality));
        // The other section is hidden while it has no children in it.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_attendance_item1).getVisibility());
        assertEquals("事假 1人", shown(screen, R.id.tv_attendance_item2));
        assertEquals("赵小丽", text(row((RecyclerView) screen.findViewById(R.id.wl_attendance_item2), 0), R.id.tv_attendance_names));
        // the sick-leave section lists the sick child, not the one on personal leave
        assertEquals("病假 1人", shown(screen, R.id.tv_attendance_item3));
        assertEquals("张小明", text(row((RecyclerView) screen.findViewById(R.id.wl_attendance_item3), 0), R.id.tv_attendance_names));
    }

    @Test
    public void markingAnAbsentChildArrivedStoresItAndRecounts() {
        AttendanceActivity screen = open();
        screen.findViewById(R.id.tv_class).performClick();
        // Class index 1 is the class with one child in the other section and one already arrived.
        pick(1);
        waitFor(() -> shown(screen, R.id.totality).equals("应到2人/实到1人"));
        assertEquals("中一班", shown(screen, R.id.tv_class));
        RecyclerView others = screen.findViewById(R.id.wl_attendance_item1);
        assertEquals("其他 1人", shown(screen, R.id.tv_attendance_item1));
        View child = row(others, 0);
        assertEquals("陈小伟", text(child, R.id.tv_attendance_names));
        // Marking arrived sets record 5's state to 0 in the store and moves the child out of the
        // section, which then hides again.
        child.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shown(screen, R.id.totality).equals("应到2人/实到2人"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_attendance_item1).getVisibility());
        // The section's adapter is emptied as well as hidden.
        assertEquals(0, others.getAdapter().getItemCount());
        JsonObject stored = server().store().find("dayAttns", "id", 5);
        assertEquals(0, stored.get("state").getAsInt());
    }
}
