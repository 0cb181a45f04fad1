/*
 * Checks that the canteen management grid, opened with the extras its menu passes, offers the
 * meal-satisfaction tile first and that tapping it starts CateringSurveyActivity.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CanteenManagementActivityTest extends ServerTestBase {

    @Test
    public void tappingTheSurveyTileOpensTheCateringSurvey() {
        logIn();
        // As ClassMenuTwoActivity (opened on 后勤管理: parentPosition 0, position 1) starts it for 食堂管理.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CanteenManagementActivity.class)
                .putExtra("parentPosition", 1).putExtra("position", 0);
        // The two extras select which tile set the grid shows, so swapping them would show a
        // different set.
        CanteenManagementActivity activity = start(CanteenManagementActivity.class, intent);
        RecyclerView grid = activity.findViewById(R.id.rv_management);
        // The survey tile must be the first cell of the grid.
        View tile = ScreenViews.row(grid, 0);
        assertTrue(ScreenViews.text(tile).contains("膳食满意度"));

        tile.performClick();

        // Only the component is checked, so no extras are required for the survey screen.
        assertEquals(CateringSurveyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
