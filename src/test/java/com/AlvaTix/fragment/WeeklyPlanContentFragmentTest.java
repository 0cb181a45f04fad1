/*
 * Drives the weekly teaching plan screen as a user does. First the header is saved through
 * WeeklyPlanTitleFragmentTest.enterHeader, which gives the activity a plan id. Then the Monday
 * page's activity rows are filled in and confirmed, and both the server store and the plan's
 * detail screen are checked. The second test confirms the Monday page without a header and expects
 * a toast instead.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddWeeklyTeachingPlanActivity;
import com.AlvaTix.activity.manage.WeeklyPlanDetailsActivity;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class WeeklyPlanContentFragmentTest extends ServerTestBase {

    /**
     * Taps the second header tab and waits until the pager is on page 1. Only then does it ask the
     * adapter for that page's fragment view, which the rows are read from.
     */
    private View mondayPage(AddWeeklyTeachingPlanActivity host) {
        ViewPager pages = host.findViewById(R.id.vp_add_weekly);
        host.findViewById(R.id.tv_add_weekly_plan_item1).performClick();
        waitFor(() -> pages.getCurrentItem() == 1);
        return ((android.support.v4.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
    }

    @Test
    public void aDaysActivitiesAreStoredForThatWeekdayWithTheirTimes() {
        logIn();
        AddWeeklyTeachingPlanActivity host = start(AddWeeklyTeachingPlanActivity.class, new Intent());
        waitFor(() -> host.getClassListData() != null && host.findViewById(R.id.rl_fragment_plan_title_item1) != null);
        WeeklyPlanTitleFragmentTest.enterHeader(host, "学会分享");
        // The plan id stays -1 until the server has answered the header, and the day rows saved
        // below are tied to it through planId.
        waitFor(() -> host.getWeeklyId() != -1);

        View page = mondayPage(host);
        RecyclerView rows = page.findViewById(R.id.rv_weekly_plan_content);
        // the rows do not all fit on the page: each is scrolled to and filled in
        int count = rows.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = ScreenViews.row(rows, i);
            row.findViewById(R.id.rl_item_weekly_content_time).performClick();
            // Row i gets the hour 8 + i, so row 0 is 08:00 and row 2 is 10:00, which matches the
            // asserts below.
            TeachingUi.pickTime(8 + i, 0);
            ((EditText) row.findViewById(R.id.tv_item_weekly_content)).setText("活动" + i);
        }
        page.findViewById(R.id.tv_weekly_plan_content_confirm).performClick();
        // Only details carrying this plan's id are counted, so details from other plans in the
        // store cannot satisfy the wait.
        waitFor(() -> server().store().list("weekPlanDetails").stream().filter(d -> d.get("planId").getAsInt() == host.getWeeklyId()).count() == count);
        List<JsonObject> stored = server().store().list("weekPlanDetails").stream()
                .filter(d -> d.get("planId").getAsInt() == host.getWeeklyId()).collect(Collectors.toList());
        assertEquals(1, stored.get(0).get("weekDay").getAsInt());
        assertEquals("08:00", stored.get(0).get("activityTime").getAsString());
        // itemName comes from the page's own rows; the test types in only the time and the
        // content.
        assertEquals("晨间活动", stored.get(0).get("itemName").getAsString());
        assertEquals("户外活动", stored.get(2).get("itemName").getAsString());
        assertEquals("10:00", stored.get(2).get("activityTime").getAsString());
        assertEquals("活动2", stored.get(2).get("content").getAsString());

        // the plan's detail shows each activity at its time
        WeeklyPlanDetailsActivity detail = start(WeeklyPlanDetailsActivity.class, new Intent().putExtra("id", host.getWeeklyId()));
        ListView days = detail.findViewById(R.id.wl_item_weekly_details);
        // Exactly one day entry is expected because only Monday was filled.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() == 1);
        ListView monday = days.getAdapter().getView(0, null, days).findViewById(R.id.wl_weekly_plan_details);
        assertEquals(stored.stream().map(d -> d.get("activityTime").getAsString()).collect(Collectors.toList()),
                TeachingUi.rows(monday, R.id.tv_weekly_plan_item_time));
    }

    @Test
    public void theDaysCannotBeSentBeforeThePlanHeader() {
        logIn();
        AddWeeklyTeachingPlanActivity host = start(AddWeeklyTeachingPlanActivity.class, new Intent());
        waitFor(() -> host.findViewById(R.id.rl_fragment_plan_title_item1) != null);
        mondayPage(host).findViewById(R.id.tv_weekly_plan_content_confirm).performClick();
        assertEquals("请先录入计划信息", TeachingUi.toast());
    }
}
