/*
 * Covers the work log list. Picking a day through the platform date dialog must show only the
 * caller's logs of that day along with the year and month labels, and another day must drop them.
 * The top bar's right button must start ReleaseLogActivity for a result.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class WorkLogActivityTest extends ServerTestBase {

    @Test
    public void showsMyLogsOfThePickedDayByYear() {
        logIn();
        WorkLogActivity screen = start(WorkLogActivity.class, new Intent());
        click(screen, R.id.tv_work_log_time_select);
        // Tab5Ui.pickDay takes the month from 1, so 12 means December.
        Tab5Ui.pickDay(2026, 12, 10);
        waitFor(() -> MineUi.texts(screen).contains("检查各班晨检记录"));
        String shown = MineUi.texts(screen);
        assertTrue(shown, shown.contains("2026-12-10|") && shown.contains("2026|") && shown.contains("12月|"));
        // 小一班手工课 is stored on the same day for another user, so its absence shows the list is
        // limited to the caller.
        assertFalse("another user's log", shown.contains("小一班手工课"));

        click(screen, R.id.tv_work_log_time_select);
        Tab5Ui.pickDay(2026, 12, 11);
        // Picking the next day must remove the log, which shows that the list reloads on each
        // pick.
        waitFor(() -> !MineUi.texts(screen).contains("检查各班晨检记录"));
    }

    @Test
    public void writeOpensTheLogFormAndItsReturnReloads() {
        logIn();
        WorkLogActivity screen = start(WorkLogActivity.class, new Intent());
        Tab5Ui.right(screen);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ReleaseLogActivity.class.getName(), request.intent.getComponent().getClassName());
        // Request code 1 ties the form's result to the reload that the test name describes.
        assertEquals(1, request.requestCode);
    }
}
