/*
 * Opens the visit-details screen for visit id 1 and checks the teacher, total score, strong points
 * and suggestion filled in from the server, plus the single row in its scores list.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class TemporaryDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsTheVisitWithItsScores() {
        logIn();
        TemporaryDetailsActivity screen = start(TemporaryDetailsActivity.class, new Intent().putExtra("id", 1));
        // The other fields are asserted only after the teacher name shows, so they are read once
        // the details have arrived.
        waitFor(() -> TeachingUi.text(screen, R.id.tv_temporary_details_teacher).equals("李老师"));
        assertEquals("13", TeachingUi.text(screen, R.id.tv_temporary_details_score));
        assertEquals("导入生动", TeachingUi.text(screen, R.id.tv_temporary_details_special));
        assertEquals("提问可更开放", TeachingUi.text(screen, R.id.tv_temporary_details_suggestion));
        // The adapter count of wl_temporary_details_3 is the number of score rows the visit shows.
        assertEquals(1, ((ListView) screen.findViewById(R.id.wl_temporary_details_3)).getAdapter().getCount());
    }
}
