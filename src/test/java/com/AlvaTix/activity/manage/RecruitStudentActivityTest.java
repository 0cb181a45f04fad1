/*
 * Covers RecruitStudentActivity's paged list, backed by the server's recruits store. The first
 * page holds ten entries with the newest first, load-more brings the rest, and refresh returns to
 * the first page. The open helper waits for the activity's rvAdapter field, which the tests then
 * read directly. The right top-bar button must open AddRecruitActivity.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.cy.cyrvadapter.refreshrv.VerticalRefreshLayout;

import java.time.Duration;

import org.junit.Test;

public class RecruitStudentActivityTest extends ServerTestBase {

    private RecruitStudentActivity open() {
        logIn();
        RecruitStudentActivity screen = start(RecruitStudentActivity.class, new Intent());
        waitFor(() -> screen.rvAdapter != null);
        return screen;
    }

    @Test
    public void showsTheNewestActivitiesFirst() {
        RecruitStudentActivity screen = open();
        assertEquals(10, screen.rvAdapter.getItemCount());
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("招生管理"));
        // Entry 12 appears on the first page because the newest entries come first.
        assertTrue(shown, shown.contains("招生开放日12|走进幼儿园12"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsAgain() {
        RecruitStudentActivity screen = open();
        int all = server().store().list("recruits").size();
        VerticalRefreshLayout refresh = screen.findViewById(R.id.vrl);
        refresh.startLoadMore();
        waitFor(() -> screen.rvAdapter.getItemCount() > 10);
        // A single load-more must bring every remaining recruit in the store.
        assertEquals(all, screen.rvAdapter.getItemCount());
        assertTrue(EnrolmentUi.shown(screen).contains("招生开放日12"));
        // The main looper is advanced two seconds so that delayed work from the load-more runs
        // before refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        refresh.startRefresh();
        // Refresh drops the extra page and goes back to exactly ten rows.
        waitFor(() -> screen.rvAdapter.getItemCount() == 10);
    }

    @Test
    public void theRightButtonOpensThePublishForm() {
        RecruitStudentActivity screen = open();
        EnrolmentUi.right(screen);
        assertEquals(AddRecruitActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
