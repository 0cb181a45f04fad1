/*
 * Opens NotificationMessageActivity with a notice id extra. With a stored notice it expects the
 * title, author, formatted date and content on screen. With an unknown id it expects the server's
 * error message as a toast.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NotificationMessageActivityTest extends ServerTestBase {

    /**
     * Logs in and starts the screen with the notice id under NotifyListActivity.NOTIFY_ID.
     */
    private NotificationMessageActivity open(int id) {
        logIn();
        return start(NotificationMessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), NotificationMessageActivity.class)
                .putExtra(NotifyListActivity.NOTIFY_ID, id));
    }

    /** J68: the notice's title, author, date and content. */
    @Test
    public void showsTheNotice() {
        NotificationMessageActivity screen = open(401);
        // The expected date is built from the stored createTime with the same pattern, in the
        // default time zone, so the test does not depend on where it runs.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(server().store().find("notices", "id", 401).get("createTime").getAsLong());
        // Each text on the screen is followed by '|' in the expected string, in the order title,
        // author, date, content.
        waitFor(() -> TaskUi.texts(screen).contains("元旦放假通知|王园长|" + date + "|元旦放假三天，1月4日正常上班。|"));
    }

    /** An unknown notice shows the server's message. */
    @Test
    public void unknownNoticeShowsTheServerMessage() {
        // Id 99999 is not in the store, so the server answers with an error, and its message is
        // what the screen must show.
        open(99999);
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
