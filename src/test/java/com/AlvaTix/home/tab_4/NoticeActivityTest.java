/*
 * Tests the notice screen's two tabs, received and published, against counts derived from the
 * server's "notices" store for users 1 and 2. tab finds the hosting fragment by class and waits
 * for its list to reach an exact size, and stored computes that size from userIds or createId. The
 * tests also check three flows. A tapped notice opens NotificationMessageActivity with its id. The
 * top bar opens ReleaseNoticeActivity. A sticky "request" event posted before opening must not
 * double the received rows.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.notify.NotificationMessageActivity;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class NoticeActivityTest extends ServerTestBase {

    /** The list of the notice tab hosted by fragment type, once it shows n rows. */
    static ListView tab(NoticeActivity screen, Class<? extends Fragment> type, Consumer<BooleanSupplier> waitFor, int n) {
        // A one-element array lets the lambda hand back the list it finds, since captured locals
        // must be effectively final.
        ListView[] list = new ListView[1];
        waitFor.accept(() -> {
            // The fragment search is repeated on every poll because fragments and their views may
            // not exist yet when polling begins.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.lv_roger_notice);
                }
            }
            // Requiring exactly n rows keeps the wait going through a partial load and fails it if
            // rows are duplicated.
            return list[0] != null && list[0].getAdapter().getCount() == n;
        });
        return list[0];
    }

    /** How many stored notices the user created, or (received) was sent. */
    static int stored(int userId, boolean received) {
        int n = 0;
        for (JsonObject notice : server().store().list("notices")) {
            // userIds is a comma-separated string, and wrapping both sides in commas matches whole
            // ids only. For example, "12,3" becomes ",12,3,", which does not contain ",1,", so
            // user 1 is not counted.
            if (received ? ("," + notice.get("userIds").getAsString() + ",").contains("," + userId + ",")
                    : notice.get("createId").getAsInt() == userId) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showsReceivedAndPublishedNoticesAndOpensOne() {
        logIn();
        NoticeActivity screen = start(NoticeActivity.class, new Intent());
        ListView received = tab(screen, RogerThatNoticeFragment.class, this::waitFor, stored(1, true));
        assertEquals("小一班家长会安排", text(row(received, 0), R.id.tv_notify_content));
        assertEquals("李老师", text(row(received, 0), R.id.tv_notify_name));
        ListView published = tab(screen, ReleaseNoticeFragment.class, this::waitFor, stored(1, false));
        for (int i = 0; i < published.getAdapter().getCount(); i++) {
            // Every row in user 1's published tab must show 王园长 as the sender name.
            assertEquals("王园长", text(row(published, i), R.id.tv_notify_name));
        }

        received.performItemClick(row(received, 0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationMessageActivity.class.getName(), next.getComponent().getClassName());
        // The first received row must open the notice whose id is 2.
        assertEquals(2, next.getIntExtra(NotifyListActivity.NOTIFY_ID, 0));

        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
        assertEquals(ReleaseNoticeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefreshRequestedEarlierDoesNotListNoticesTwice() {
        // a publish leaves a sticky "request", so the next opening loads the received list twice
        EventBus.getDefault().postSticky("request");
        logIn();
        NoticeActivity screen = start(NoticeActivity.class, new Intent());
        ListView received = tab(screen, RogerThatNoticeFragment.class, this::waitFor, stored(1, true));
        // Once the list reaches its size, the test waits another 500 ms of wall time so a second
        // load, if one came, could append rows before the recount.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(stored(1, true), received.getAdapter().getCount());
    }

    @Test
    public void eachUserReceivesOnlyTheNoticesSentToThem() {
        // Logs in with the second account, whose expected counts use user id 2.
        logIn("13800000002", PASSWORD);
        NoticeActivity screen = start(NoticeActivity.class, new Intent());
        ListView received = tab(screen, RogerThatNoticeFragment.class, this::waitFor, stored(2, true));
        // Requiring at least two received rows keeps the per-user check from passing on an empty
        // list.
        assertTrue(received.getAdapter().getCount() >= 2);
        ListView published = tab(screen, ReleaseNoticeFragment.class, this::waitFor, stored(2, false));
        assertEquals("小一班家长会安排", text(row(published, 0), R.id.tv_notify_content));
    }
}
