/*
 * Tests the weekly teaching plan list. A week picker filters the plans, a row opens its details,
 * and the top bar's right button opens the add form. The picker opens when
 * tv_weekly_plan_time_select is tapped, and TeachingUi.pick chooses a row by index.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class WeeklyTeachingPlanActivityTest extends ServerTestBase {

    @Test
    public void pickingAWeekListsItsPlansAndARowOpensOne() {
        logIn();
        WeeklyTeachingPlanActivity screen = start(WeeklyTeachingPlanActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_weekly_plan);
        waitFor(() -> rows(list, R.id.tv_item_weekly_plan).contains("小一班教学计划"));
        screen.findViewById(R.id.tv_weekly_plan_time_select).performClick();
        // Index 19 is the twentieth row, which the selector then reads as 第二十周. No plan falls in
        // that week, so the list empties.
        TeachingUi.pick(19);
        assertEquals("第二十周", TeachingUi.text(screen, R.id.tv_weekly_plan_time_select));
        waitFor(() -> list.getAdapter().getCount() == 0);

        screen.findViewById(R.id.tv_weekly_plan_time_select).performClick();
        // Index 0 brings back a week that has plans, so the list has a row to click.
        TeachingUi.pick(0);
        waitFor(() -> list.getAdapter().getCount() > 0);
        // A null view is enough for this click because only position 0 and id 0 are passed on. The
        // started intent carries the plan's int id 1.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WeeklyPlanDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));
        // The add form is a separate screen, reached from the top bar's right button on this same
        // list screen.
        TeachingUi.rightButton(screen);
        assertEquals(AddWeeklyTeachingPlanActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
