/*
 * Checks that the competitive analysis list, once the server data arrives, shows the page title
 * and one competitor with its class count and fee.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class CompetitiveAnalysisActivityTest extends ServerTestBase {

    @Test
    public void showsEachCompetitorWithItsFigures() {
        logIn();
        CompetitiveAnalysisActivity screen = start(CompetitiveAnalysisActivity.class, new Intent());
        // Waiting for the adapter keeps the text scrape from running before the server reply is
        // bound.
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_competitive_analysis)).getAdapter() != null);
        // shown joins the text of every visible text view in the whole window, so these checks
        // cover the screen and not only the list.
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("竞争分析"));
        assertTrue(shown, shown.contains("星星幼儿园"));
        assertTrue(shown, shown.contains("9个班"));
        assertTrue(shown, shown.contains("3600元/期"));
    }
}
