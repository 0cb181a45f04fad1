/*
 * Picks a day on the patrol screen and expects exactly one patrol, whose row shows both its place
 * and its task. The top bar's right button must then start an activity for a result with request
 * code 66.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ThreePatrolActivityTest extends ServerTestBase {

    @Test
    public void showsMyPatrolsOfThePickedDay() {
        logIn();
        ThreePatrolActivity screen = start(ThreePatrolActivity.class, new Intent(RuntimeEnvironment.getApplication(), ThreePatrolActivity.class));
        ListView list = screen.findViewById(R.id.lv_three_patrol);
        click(screen, R.id.tv_three_patrol_time_select);
        pickDate(2025, 11, 24);
        // Only one patrol belongs to the picked day, so the count is pinned at 1.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "巡视-操场"));
        assertTrue(shows(list, "清理积水"));
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
        // The request code is checked because the screen keys its result handling on it.
        assertEquals(66, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }
}
