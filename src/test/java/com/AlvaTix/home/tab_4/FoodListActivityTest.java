/*
 * Checks that the weekly menu screen, once its pager has an adapter, shows one tab per school day
 * from 周一 to 周五.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;
import org.junit.Test;

public class FoodListActivityTest extends ServerTestBase {

    @Test
    public void theWeekShowsOneTabPerDay() {
        logIn();
        FoodListActivity activity = start(FoodListActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_food);
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.tl_food);

        // Exactly five tabs are expected, so the week has no weekend tabs.
        assertEquals(5, tabs.getTabCount());
        assertEquals("周一", tabs.getTabAt(0).getText().toString());
        assertEquals("周五", tabs.getTabAt(4).getText().toString());
    }
}
