/*
 * Checks page 4 of the park report. It first lists only the signed-in user's events, here 王园长's.
 * Tapping the time label widens the list to everyone's. A month with no events empties it.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ParkReportItem4FragmentTest extends ServerTestBase {

    @Test
    public void myEventsFirstThenEveryonesByCount() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 4).getView();
        ListView list = page.findViewById(R.id.lv_part_item4);
        page.findViewById(R.id.tv_part_item4_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        waitFor(() -> Screens.texts(list).contains("王园长:主动加班"));
        String mine = Screens.texts(list);
        assertTrue(mine, mine.contains("王园长:主动加班"));
        // While only the user's own events show, no 李老师 entry may appear.
        assertFalse(mine, mine.contains("李老师:"));
        page.findViewById(R.id.tv_part_item4_time).performClick();
        // After the switch, other people's events such as 李老师's appear without waiting for a
        // reload.
        assertTrue(Screens.texts(list).contains("李老师:环境创设优秀"));

        page.findViewById(R.id.tv_part_item4_time_select).performClick();
        Screens.pickDate(2025, 9, 1);
        // September 2025 is expected to have no events, so the list must empty after the new month
        // loads.
        waitFor(() -> Screens.texts(list).isEmpty());
    }
}
