/*
 * Tests the last-month page of the personal ranking screen. One award dated a month back is stored
 * in the server's "scores" store. The page must list it and open a score record from it, and it
 * must keep the same rows when the screen is recreated.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PersonalRankingFragmentTest extends ServerTestBase {

    /** Last month's only award (stored once, whichever test comes first). */
    private static void lastMonthAward() {
        // Id 910 marks the award. Finding it means an earlier test in the same server already
        // stored it, so a second copy would change the ranking.
        if (server().store().find("scores", "id", 910) != null) {
            return;
        }
        java.util.Calendar lastMonth = java.util.Calendar.getInstance();
        // One month before now, so the award falls in last month.
        lastMonth.add(java.util.Calendar.MONTH, -1);
        com.google.gson.JsonObject award = new com.google.gson.JsonObject();
        award.addProperty("id", 910);
        award.addProperty("tid", 3);
        award.addProperty("userName", "张师傅");
        award.addProperty("fen", 4);
        award.addProperty("createTime", lastMonth.getTimeInMillis());
        server().store().insert("scores", award);
    }

    @Test
    public void lastMonthPageListsItsRankingAndOpensAScoreRecord() {
        logIn();
        lastMonthAward();
        PersonalRankingActivity screen = start(PersonalRankingActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_personal_ranking);
        pager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag is the one FragmentPagerAdapter gives its pages, built from the pager id and the
        // page index. Page 3 is last month.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_personal_ranking + ":3");
        ListView list = page.getView().findViewById(R.id.lv_personal_ranking);
        waitFor(() -> list.getAdapter().getCount() == 1);
        // The single award gives one row: rank 1, the name, 4 points.
        assertEquals("1|张师傅|4分|", Screens.texts(list));
        Screens.tapRow(list, 0);
        Screens.latestDialog().findViewById(R.id.tv_dialog_teaching_item3).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScoreRecordActivity.class.getName(), next.getComponent().getClassName());
        // The award's tid of 3 becomes the userId extra.
        assertEquals(3, next.getIntExtra("userId", 0));
        assertEquals("张师傅", next.getStringExtra("userName"));
    }

    @Test
    public void aRecreatedScreenKeepsEachPagesPeriod() {
        logIn();
        lastMonthAward();
        // Set up through a controller so the same screen can be recreated.
        ActivityController<PersonalRankingActivity> controller = Robolectric.buildActivity(PersonalRankingActivity.class, new Intent()).setup();
        ListView before = ScreenViews.page(controller.get(), R.id.vp_personal_ranking, 3).findViewById(R.id.lv_personal_ranking);
        waitFor(() -> before.getAdapter().getCount() > 0);
        String shown = Screens.texts(before);
        // After recreate, page 3 must again show last month's rows, not another period's.
        PersonalRankingActivity screen = controller.recreate().get();
        ListView after = ScreenViews.page(screen, R.id.vp_personal_ranking, 3).findViewById(R.id.lv_personal_ranking);
        waitFor(() -> after.getAdapter().getCount() > 0);
        assertEquals(shown, Screens.texts(after));
    }
}
