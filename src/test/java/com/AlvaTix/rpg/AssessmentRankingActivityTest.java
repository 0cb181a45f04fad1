/*
 * Checks that tapping a category on the assessment ranking screen opens TeachingRankingActivity
 * with that category's type.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_3.TeachingRankingActivity;

import org.junit.Test;

public class AssessmentRankingActivityTest extends ServerTestBase {

    @Test
    public void aCategoryOpensItsRanking() {
        logIn();
        AssessmentRankingActivity screen = start(AssessmentRankingActivity.class, new Intent());
        RecyclerView categorys = screen.findViewById(R.id.rv_assessment_item2);
        // The categories arrive from the server, and the adapter is set only when they do.
        waitFor(() -> categorys.getAdapter() != null);
        // Screens.cell lays the RecyclerView out first, because holders exist only after layout.
        tap(Screens.cell(categorys, 0).findViewById(R.id.tv_item_rpg_rank));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeachingRankingActivity.class.getName(), next.getComponent().getClassName());
        // The first category maps to type 1. The default of 0 would show the extra was missing.
        assertEquals(1, next.getIntExtra("type", 0));
    }
}
