package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

public class FoodListActivityTest extends ServerTestBase {

    /** Stores this week's menu (the seeded week's days, Monday to Friday of this week) once; the seeds are another week. */
    static void thisWeeksMenu() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        if (server().store().find("dishDays", "date", f.format(day.getTime())) != null) {
            return;
        }
        for (JsonObject seeded : server().store().list("dishDays")) {
            Calendar at = (Calendar) day.clone();
            at.add(Calendar.DATE, seeded.get("day").getAsInt() - 1);
            seeded.addProperty("id", seeded.get("id").getAsInt() + 100);
            seeded.addProperty("date", f.format(at.getTime()));
            server().store().insert("dishDays", seeded);
        }
    }

    @Test
    public void theWeekShowsOneTabPerDay() {
        thisWeeksMenu();
        logIn();
        FoodListActivity activity = start(FoodListActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_food);
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = activity.findViewById(R.id.tl_food);

        assertEquals(5, tabs.getTabCount());
        assertEquals("周一", tabs.getTabAt(0).getText().toString());
        assertEquals("周五", tabs.getTabAt(4).getText().toString());
    }
}
