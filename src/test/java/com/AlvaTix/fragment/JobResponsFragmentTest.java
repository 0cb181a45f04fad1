/*
 * Opens the rules and regulations screen and goes to the second page of its pager. It checks that
 * the list holds the charter but not another rule, and that clicking the first row starts the web
 * screen with the charter's title.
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
import com.AlvaTix.home.tab_4.RulesRegulationsActivity;
import com.AlvaTix.home.tab_4.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class JobResponsFragmentTest extends ServerTestBase {

    @Test
    public void theCharterTabListsTheCharterAndOpensIt() {
        logIn();
        RulesRegulationsActivity activity = start(RulesRegulationsActivity.class, new Intent());
        // Page index 1 is the charter tab; the list is looked up inside that page's view.
        RecyclerView list = ScreenViews.page(activity, R.id.vp_rulesregulations, 1).findViewById(R.id.rv_rulesregulations);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("阳光幼儿园章程"));
        assertFalse(rows.contains("财务管理制度"));
        // Row 0 is expected to be the charter, since its title is then checked on the started
        // intent.
        ScreenViews.row(list, 0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("阳光幼儿园章程", next.getStringExtra("title"));
    }
}
