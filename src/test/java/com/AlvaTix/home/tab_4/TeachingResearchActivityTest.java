/*
 * Seeds a research activity and checks that it appears while the time filter reads "全部". After a
 * day is picked, only "绘本教学研讨" must remain. Clicking the first row must start the details screen
 * with id 1, and the top bar's right button must open the add screen without closing the list.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddTeachingResearchActivity;
import com.google.gson.JsonParser;

import org.junit.Test;

public class TeachingResearchActivityTest extends ServerTestBase {

    @Test
    public void pickingADayListsThatDaysActivitiesAndARowOpensIt() {
        // 86400000L is one day in milliseconds, so the seeded activity sits exactly one day after
        // the base timestamp.
        server().store().insert("eduStudyActivities", new JsonParser().parse("{id: 902, title: '区域游戏观摩', activityTime: " + (1796738400000L + 86400000L)
                + ", address: '大一班', method: 1, organizerName: '王园长', noteTakerNames: '李老师', joinerNames: '李老师', status: 0}").getAsJsonObject());
        logIn();
        TeachingResearchActivity screen = start(TeachingResearchActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_teaching_research);
        waitFor(() -> rows(list, R.id.tv_item_teaching_research_title).contains("区域游戏观摩"));
        // Before any pick, the time label shows "全部" and the list includes the seeded activity.
        assertEquals("全部", TeachingUi.text(screen, R.id.tv_teaching_research_time_select));

        screen.findViewById(R.id.tv_teaching_research_time_select).performClick();
        // pickDate subtracts one from the month for DatePickerDialog, which counts months from 0.
        // It then idles the main looper so the dialog's listener runs.
        TeachingUi.pickDate(2026, 12, 3);
        // Waiting for the seeded title to drop out shows that the day filter has replaced the
        // unfiltered list.
        waitFor(() -> !rows(list, R.id.tv_item_teaching_research_title).contains("区域游戏观摩"));
        assertEquals("[绘本教学研讨]", rows(list, R.id.tv_item_teaching_research_title).toString());

        // performItemClick with a null view still calls the ListView's item click listener for
        // position 0.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeachingResearchDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing id extra fail the check.
        assertEquals(1, next.getIntExtra("id", 0));

        TeachingUi.rightButton(screen);
        assertEquals(AddTeachingResearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The list screen must stay open while the add screen starts on top of it.
        assertFalse(screen.isFinishing());
    }
}
