/*
 * Opens the weekly plan details for plan id 1 and checks the class, teacher and goal fields, plus
 * the one day row in its list.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class WeeklyPlanDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsThePlanAndItsDays() {
        logIn();
        WeeklyPlanDetailsActivity screen = start(WeeklyPlanDetailsActivity.class, new Intent().putExtra("id", 1));
        // The class name showing marks the server's answer as applied, and only then are the other
        // fields read.
        waitFor(() -> TeachingUi.text(screen, R.id.tv_item_weekly_details_item1).equals("小一班"));
        assertEquals("李老师", TeachingUi.text(screen, R.id.tv_item_weekly_details_item2));
        assertEquals("适应幼儿园生活", TeachingUi.text(screen, R.id.tv_item_weekly_details_item4));
        // rows() collects the day label of each list row, so "[周1]" means exactly one day row.
        assertEquals("[周1]", rows((ListView) screen.findViewById(R.id.wl_item_weekly_details), R.id.tv_weekly_plan_details_week).toString());
    }
}
