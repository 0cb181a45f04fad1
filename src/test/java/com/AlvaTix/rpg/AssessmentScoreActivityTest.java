/*
 * Checks that the assessment score screen offers two pages, with personal and class awards as its
 * titles.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class AssessmentScoreActivityTest extends ServerTestBase {

    @Test
    public void offersPersonalAndClassAwards() {
        logIn();
        AssessmentScoreActivity screen = start(AssessmentScoreActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_assessment_score_content);
        // The pager adapter is set only after loading, so the titles are read once it exists.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("个人开分", pager.getAdapter().getPageTitle(0));
        assertEquals("班级开分", pager.getAdapter().getPageTitle(1));
    }
}
