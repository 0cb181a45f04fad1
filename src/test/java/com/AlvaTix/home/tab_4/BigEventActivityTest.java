/*
 * Checks that the big-event list shows the stored event with its date, and that tapping it opens
 * WebActivity with the event's title and HTML content as extras.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;

import org.junit.Test;

public class BigEventActivityTest extends ServerTestBase {

    @Test
    public void listsTheBigEventsAndOpensOne() {
        logIn();
        BigEventActivity screen = start(BigEventActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_big_event);
        // The adapter is set only after the list loads from the server.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
        // A row shows the event title followed by its date.
        assertTrue(EnrolmentUi.shown(screen).contains("建园十周年庆典|2026年9月"));
        list.getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("建园十周年庆典", web.getStringExtra("title"));
        // The HTML body is passed in the intent, not fetched by the web page.
        assertEquals("<p>十周年庆典</p>", web.getStringExtra("content"));
    }
}
