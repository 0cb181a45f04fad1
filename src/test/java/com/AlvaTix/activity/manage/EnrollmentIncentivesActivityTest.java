/*
 * Checks that the incentive list shows the one article from the test server, with its title and
 * summary. Tapping it must pass the title and HTML content to the web screen.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class EnrollmentIncentivesActivityTest extends ServerTestBase {

    @Test
    public void listsTheIncentiveArticlesAndOpensOne() {
        logIn();
        EnrollmentIncentivesActivity screen = start(EnrollmentIncentivesActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_enrollment_incentives);
        waitFor(() -> list.getAdapter() != null);
        String shown = EnrolmentUi.shown(screen);
        // EnrolmentUi.shown puts a pipe after every text, so this check requires the title and the
        // next visible text to sit next to each other.
        assertTrue(shown, shown.contains("招生激励办法|老带新奖励"));
        assertEquals(1, list.getAdapter().getCount());
        // The row exists as a child because shown measured and laid out the whole window just
        // before.
        list.getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals("招生激励办法", web.getStringExtra("title"));
        // The content extra carries the raw HTML, tags included.
        assertEquals("<p>每推荐一名幼儿奖励</p>", web.getStringExtra("content"));
    }
}
