/*
 * Checks that the job responsibilities screen shows one tab per department in the test server's
 * store. It logs in, starts the activity, waits until the pager has an adapter, and then compares
 * the tab count and the first two titles.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;

import org.junit.Test;

public class JobResponsibilitiesActivityTest extends ServerTestBase {

    @Test
    public void eachDepartmentGetsATab() {
        logIn();
        JobResponsibilitiesActivity activity = start(JobResponsibilitiesActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_job_responsibilities);
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.tl_job_responsibilities);

        // The expected count comes from the store's "departments" list rather than a fixed number,
        // so the assertion follows whatever the fixture holds.
        assertEquals(server().store().list("departments").size(), tabs.getTabCount());
        assertEquals("行政部", tabs.getTabAt(0).getText().toString());
        assertEquals("教学部", tabs.getTabAt(1).getText().toString());
    }
}
