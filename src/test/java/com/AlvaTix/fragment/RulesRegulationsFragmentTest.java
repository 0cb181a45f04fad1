/*
 * Opens the job-responsibilities screen and turns its pager to the third page. That page's
 * recycler must list the cook duties but not the teacher duties. Tapping the first row must start
 * the web screen with that entry's title and HTML content.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.JobResponsibilitiesActivity;
import com.AlvaTix.home.tab_4.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesRegulationsFragmentTest extends ServerTestBase {

    @Test
    public void aDepartmentPageListsItsDutiesAndOpensOne() {
        logIn();
        JobResponsibilitiesActivity activity = start(JobResponsibilitiesActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_job_responsibilities);
        waitFor(() -> pager.getAdapter() != null);
        // Index 2 is the third page; ScreenViews.page selects it and lays the window out so the
        // pager creates that fragment's view before its recycler is looked up.
        RecyclerView list = ScreenViews.page(activity, R.id.vp_job_responsibilities, 2).findViewById(R.id.rv_rulesregulations);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("厨师岗位职责"));
        assertFalse(rows.contains("教师岗位职责"));
        ScreenViews.row(list, 0).performClick();

        // Row 0 must be the cook-duties entry, since the title and content asserted below are that
        // entry's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("厨师岗位职责", next.getStringExtra("title"));
        assertEquals("<p>按食谱制作幼儿餐点。</p>", next.getStringExtra("content"));
    }
}
