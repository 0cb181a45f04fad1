/*
 * Opens the daily-work detail screen with a workId extra and workType 2. For a known id it checks
 * that the work's content and steps from the test server are listed. For an id the server does not
 * know, it checks that the server's error text is shown in a toast.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DailyDetailsActivityTest extends ServerTestBase {

    private DailyDetailsActivity open(String workId) {
        logIn();
        // workType is fixed at 2 for both tests; only workId varies.
        return start(DailyDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), DailyDetailsActivity.class)
                .putExtra("workId", workId).putExtra("workType", "2"));
    }

    /** J45: the work's content and its steps, as the staff daily-work list opens it. */
    @Test
    public void showsTheStepsOfADailyWork() {
        // Id 13 must exist in the seed with the content and step texts asserted below.
        DailyDetailsActivity screen = open("13");
        ListView steps = screen.findViewById(R.id.lv_daily_details);
        waitFor(() -> steps.getAdapter() != null);
        String texts = TaskUi.texts(screen);
        assertTrue(texts, texts.contains("餐后餐具清洗消毒"));
        assertTrue(texts, texts.contains("清洗") && texts.contains("高温消毒30分钟"));
    }

    /** An unknown work shows the server's message. */
    @Test
    public void unknownWorkShowsTheServerMessage() {
        open("999");
        // No list is checked here; the only result awaited is the latest toast carrying the
        // server's message.
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
