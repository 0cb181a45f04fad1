/*
 * Checks that NotifyListActivity lists only the logged-in user's notices, newest first, and that
 * tapping a row starts the screen for that notice's type. The indexOf helper finds a notice's row
 * through the activity's adapterList. The tap helper taps that row and returns the intent it
 * started.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NotifyListActivityTest extends ServerTestBase {

    /**
     * Searches adapterList for the notice id. If the notice is not listed, it fails with that id
     * in the message instead of tapping a wrong row.
     */
    private int indexOf(NotifyListActivity screen, int id) {
        for (int i = 0; i < screen.adapterList.size(); i++) {
            if (screen.adapterList.get(i).getId() == id) {
                return i;
            }
        }
        throw new AssertionError("notice " + id + " not listed");
    }

    /**
     * Relies on each tap starting exactly one activity, because the intent is read from the start
     * queue right after the tap.
     */
    private Intent tap(NotifyListActivity screen, ListView list, int id) {
        TaskUi.tapRow(list, indexOf(screen, id));
        return shadowOf(screen).getNextStartedActivity();
    }

    /** J67, J70, J71: my notices (not those addressed to others) are listed newest first, and each opens the screen of its type. */
    @Test
    public void listsNoticesAndOpensEachByType() {
        logIn();
        NotifyListActivity screen = start(NotifyListActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotifyListActivity.class));
        ListView list = screen.findViewById(R.id.lv_notify_list);
        // The list loads over the network. Four rows are needed because notices 401 to 404 are
        // tapped below.
        waitFor(() -> list.getAdapter().getCount() >= 4);
        String texts = TaskUi.texts(list);
        // An earlier index means a higher row, so 元旦放假通知 must come before 即日工作提醒.
        assertTrue(texts, texts.indexOf("元旦放假通知") < texts.indexOf("即日工作提醒"));
        // This notice is addressed to someone else, so it must not be listed.
        assertFalse(texts, texts.contains("周五消防演练"));

        Intent message = tap(screen, list, 401);
        assertEquals(NotificationMessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(401, message.getIntExtra(NotifyListActivity.NOTIFY_ID, 0));
        Intent task = tap(screen, list, 402);
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // A task notice passes workId and workType as strings, not ints.
        assertEquals("1", task.getStringExtra("workId"));
        assertEquals("1", task.getStringExtra("workType"));
        Intent taskNotice = tap(screen, list, 403);
        assertEquals(TaskNotificationActivity.class.getName(), taskNotice.getComponent().getClassName());
        Intent audit = tap(screen, list, 404);
        assertEquals(AuditNoticeActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("9", audit.getStringExtra("workId"));
    }
}
