/*
 * Checks the safety menu grid opened with parentPosition 0 and position 0: it holds three entries,
 * one labelled 意外伤害, and each row starts its own screen. The clicks are followed one at a time by
 * getNextStartedActivity, so rows 0, 1 and 2 map to the safety check, safety information and
 * injury screens, in that order.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SafetypreventionActivityTest extends ServerTestBase {

    @Test
    public void opensTheSafetyScreensOfItsMenu() {
        // This test uses signIn() where the other screens use logIn().
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafetypreventionActivity.class)
                .putExtra("parentPosition", 0).putExtra("position", 0);
        SafetypreventionActivity screen = start(SafetypreventionActivity.class, intent);
        RecyclerView grid = screen.findViewById(R.id.rv_safe);
        // The grid is counted right after start with no wait, so its entries must be in place as
        // soon as the screen is created.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(shows(grid, "意外伤害"));
        row(grid, 0).performClick();
        assertEquals(com.AlvaTix.activity.manage.SafeCheckActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(grid, 1).performClick();
        assertEquals(SafeinformationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        row(grid, 2).performClick();
        assertEquals(SafehurtActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
