/*
 * Logs in and opens HealthAndEducationActivity, whose RecyclerView fills from the test server,
 * then checks the single article row and taps it. The tap must start the next activity with the
 * article's title and content as extras.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HealthAndEducationActivityTest extends ServerTestBase {

    @Test
    public void listsHealthArticlesAndOpensOne() {
        logIn();
        HealthAndEducationActivity screen = start(HealthAndEducationActivity.class, new Intent(RuntimeEnvironment.getApplication(), HealthAndEducationActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_health_and_education);
        // The list fills asynchronously, so the count is polled before the test asserts exactly
        // one row.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(list, "冬季流感预防"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("冬季流感预防", next.getStringExtra("title"));
        // Only a phrase inside the content is checked, so the rest of the body text can change
        // without breaking the test.
        assertTrue(next.getStringExtra("content").contains("勤洗手"));
    }
}
