/*
 * Checks the ranking page of the third bottom tab. One grid lists the ranking kinds and one lists
 * the score categories, and taps on their tiles start the matching ranking screens.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class RankingFragmentTest extends ServerTestBase {

    @Test
    public void aSchoolTileAndACategoryTileOpenTheirRankings() {
        MainActivity main = signIn();
        RankingFragment page = ManagementFragmentTest.openPage(main, 0, RankingFragment.class);
        RecyclerView schools = page.getView().findViewById(R.id.rv_ranking_item1);
        RecyclerView categorys = page.getView().findViewById(R.id.rv_ranking_item2);
        // The category grid gets its adapter only after loading, so the test waits on it before
        // reading either grid.
        waitFor(() -> categorys.getAdapter() != null);
        assertTrue(Screens.texts(schools).contains("班级排行"));
        assertTrue(Screens.texts(categorys).contains("家长工作"));

        tap(Screens.cell(schools, 1).findViewById(R.id.tv_item_rpg_rank));
        assertEquals(ClassRankingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Category tile 6 starts TeachingRankingActivity with type 7, one more than the tile
        // index.
        tap(Screens.cell(categorys, 6).findViewById(R.id.tv_item_rpg_rank));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TeachingRankingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("type", 0));
    }
}
