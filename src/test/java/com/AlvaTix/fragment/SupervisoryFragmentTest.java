/*
 * Checks the cases page of the supervisory-library screen. Its recycler must list the case entry
 * but not the regulation entry, and a tap must start the web screen with the entry's title and
 * HTML. The second test selects the same page and recreates the activity through its controller.
 * It then checks that the rebuilt page still lists cases only.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.SupervisoryLibraryActivity;
import com.AlvaTix.home.tab_4.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class SupervisoryFragmentTest extends ServerTestBase {

    @Test
    public void theCasesTabListsCasesAndOpensOne() {
        logIn();
        SupervisoryLibraryActivity activity = start(SupervisoryLibraryActivity.class, new Intent());
        // Page index 1 holds the cases; the regulation title asserted absent below is what shows
        // the page lists only its own type.
        RecyclerView list = ScreenViews.page(activity, R.id.vp_schedule, 1).findViewById(R.id.rv_Supervisory);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("某园督导评估优秀案例"));
        assertFalse(rows.contains("幼儿园督导评估办法"));
        ScreenViews.row(list, 0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("某园督导评估优秀案例", next.getStringExtra("title"));
        assertEquals("<p>案例分享。</p>", next.getStringExtra("content"));
    }

    /** The screen is recreated (turned, or brought back after the app was stopped). */
    @Test
    public void theCasesTabKeepsItsTypeWhenTheScreenIsRecreated() {
        logIn();
        ActivityController<SupervisoryLibraryActivity> controller = Robolectric.buildActivity(SupervisoryLibraryActivity.class, new Intent()).setup();
        // Selecting page 1 first makes the pager create that fragment before the activity is
        // recreated.
        ScreenViews.page(controller.get(), R.id.vp_schedule, 1);
        // waitFor is given a condition that is already true, so it is used only for whatever
        // settling it does before recreation.
        waitFor(() -> true);
        // recreate returns the controller, now holding a new activity instance, so views must be
        // looked up again from that instance.
        SupervisoryLibraryActivity activity = controller.recreate().get();
        RecyclerView list = ScreenViews.page(activity, R.id.vp_schedule, 1).findViewById(R.id.rv_Supervisory);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("某园督导评估优秀案例"));
        assertFalse(rows.contains("幼儿园督导评估办法"));
    }
}
