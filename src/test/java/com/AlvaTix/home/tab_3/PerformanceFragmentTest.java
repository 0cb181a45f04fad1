/*
 * Checks that the third bottom tab's pager holds three assessment pages with their titles in
 * order. It also checks that the management page at index 2 has a view.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;

import org.junit.Test;

public class PerformanceFragmentTest extends ServerTestBase {

    @Test
    public void bottomTabThreeShowsTheThreeAssessmentPages() {
        MainActivity main = signIn();
        ManagementFragment management = ManagementFragmentTest.openPage(main, 2, ManagementFragment.class);
        ViewPager pager = main.findViewById(R.id.vp_fragment_performance);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("考核排行榜", pager.getAdapter().getPageTitle(0));
        assertEquals("考核开分", pager.getAdapter().getPageTitle(1));
        assertEquals("考核管理", pager.getAdapter().getPageTitle(2));
        assertNotNull(management.getView());
    }
}
