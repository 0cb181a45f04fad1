/*
 * Checks that the score page of the third bottom tab holds personal and class award pages with
 * those titles, and that both fragments have views.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.rpg.Screens;
import com.AlvaTix.rpg.fragment.ClassOpeningFragment;
import com.AlvaTix.rpg.fragment.PersonalOpeningFragment;

import org.junit.Test;

public class ScoreFragmentTest extends ServerTestBase {

    @Test
    public void scorePageOffersPersonalAndClassAwards() {
        MainActivity main = signIn();
        ScoreFragment page = ManagementFragmentTest.openPage(main, 1, ScoreFragment.class);
        ViewPager pager = page.getView().findViewById(R.id.vp_assessment_score_content);
        // The inner pager gets its adapter only after the page loads, hence the wait before
        // reading titles.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("个人开分", pager.getAdapter().getPageTitle(0));
        assertEquals("班级开分", pager.getAdapter().getPageTitle(1));
        assertNotNull(Screens.fragment(main, PersonalOpeningFragment.class).getView());
        assertNotNull(Screens.fragment(main, ClassOpeningFragment.class).getView());
    }
}
