/*
 * Checks that the family-committee screen builds exactly two tabs, rules and resources, and that
 * its pager can move to the second page.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;

import org.junit.Test;

public class FamilyCommitteeActivityTest extends ServerTestBase {

    @Test
    public void showsTheRulesAndResourcesTabs() {
        logIn();
        FamilyCommitteeActivity screen = start(FamilyCommitteeActivity.class, new Intent());
        TabLayout tabs = screen.findViewById(R.id.title_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("家委会制度", tabs.getTabAt(0).getText().toString());
        assertEquals("家委会资源", tabs.getTabAt(1).getText().toString());
        ViewPager pager = screen.findViewById(R.id.content_view_pager);
        pager.setCurrentItem(1);
        // Idling the main looper runs the page change and any posted work before the current item
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
