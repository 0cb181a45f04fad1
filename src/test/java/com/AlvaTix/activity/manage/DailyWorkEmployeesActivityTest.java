/*
 * Drives the daily work screen's job and time type pickers against the test server. With the first
 * selections the list is empty. Picking the second job shows its items, and picking the second
 * time type then swaps which items appear. Tapping the first row starts the details screen.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.DailyDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DailyWorkEmployeesActivityTest extends ServerTestBase {

    /** J38: the job and time type pickers filter the daily work; a row opens its steps. */
    @Test
    public void filtersByJobAndTimeTypeAndOpensAWork() {
        logIn();
        DailyWorkEmployeesActivity screen = start(DailyWorkEmployeesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyWorkEmployeesActivity.class));
        TextView job = screen.findViewById(R.id.tv_daily_work_item1);
        TextView time = screen.findViewById(R.id.tv_daily_work_item2);
        // Waiting for the job picker's text lets the screen finish its start-up requests before
        // the list is checked.
        waitFor(() -> "园长".contentEquals(job.getText()));
        assertEquals("每日", time.getText().toString());
        ListView list = screen.findViewById(R.id.lv_daily_work);
        waitFor(() -> true);
        // With the first job and the first time type, no work matches, so the list starts empty.
        assertEquals(0, list.getAdapter().getCount());

        job.performClick();
        // Position 1 is the second entry of the type selector dialog.
        TaskUi.pickType(1);
        assertEquals("教师", job.getText().toString());
        waitFor(() -> TaskUi.texts(list).contains("晨间接待"));
        assertFalse(TaskUi.texts(list).contains("周计划"));
        time.performClick();
        TaskUi.pickType(1);
        // Changing only the time type changes the rows, so the list is filtered by both pickers
        // together.
        waitFor(() -> TaskUi.texts(list).contains("周计划"));
        assertFalse(TaskUi.texts(list).contains("晨间接待"));

        TaskUi.tapRow(list, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DailyDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // Both ids are String extras: the first row left after both picks carries work 12 of type
        // 2.
        assertEquals("12", detail.getStringExtra("workId"));
        assertEquals("2", detail.getStringExtra("workType"));
    }
}
