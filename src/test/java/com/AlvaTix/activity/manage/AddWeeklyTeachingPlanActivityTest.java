/*
 * Checks that tapping a weekday tab on the weekly plan form selects that day's page even when an
 * earlier tab was tapped before the items loaded.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class AddWeeklyTeachingPlanActivityTest extends ServerTestBase {

    @Test
    public void aDayTabShowsThatDaysPageEvenWhenTappedBeforeTheItemsArrive() {
        logIn();
        AddWeeklyTeachingPlanActivity screen = start(AddWeeklyTeachingPlanActivity.class, new Intent());
        ViewPager pages = screen.findViewById(R.id.vp_add_weekly);
        // Tapped while the pager has no adapter yet; once loaded, the item3 tab must move to page
        // 3.
        screen.findViewById(R.id.tv_add_weekly_plan_item2).performClick();
        waitFor(() -> pages.getAdapter() != null);
        screen.findViewById(R.id.tv_add_weekly_plan_item3).performClick();
        assertEquals(3, pages.getCurrentItem());
    }
}
