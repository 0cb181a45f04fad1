/*
 * Checks the personal ranking screen. It has four period pages and starts on page 0, and its tab
 * strip carries the period titles.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class PersonalRankingActivityTest extends ServerTestBase {

    @Test
    public void fourPeriodPagesWithTodayShownFirst() {
        logIn();
        PersonalRankingActivity screen = start(PersonalRankingActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_personal_ranking);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 0 is the current item right after start, so the first page shows first.
        assertEquals(0, pager.getCurrentItem());
        String titles = Screens.texts(screen.findViewById(R.id.magic_indicator_personal));
        assertTrue(titles, titles.contains("今日排行") && titles.contains("上月排行"));
        // the white titles stand on the top bar's colour
        assertEquals(screen.getResources().getColor(R.color.main_color),
                ((ColorDrawable) screen.findViewById(R.id.magic_indicator_personal).getBackground()).getColor());
        // The first PersonalRankingFragment found is expected to be the visible today page.
        PersonalRankingFragment today = Screens.fragment(screen, PersonalRankingFragment.class);
        assertTrue(today.isVisible());
    }
}
