/*
 * Tests the enrolment follow-up list, whose pager has one page per followStatus. page() selects
 * the page for a status and returns its fragment's view. age() turns a stored birthday into whole
 * years, as the rows are expected to show it. The first test checks the waiting page's daily
 * counts and rows, that a status 1 child appears only on the second page, and that tapping that
 * page's first row opens its newest record. The second test checks that the add button opens the
 * detail screen with no babyId.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class InformationfollowupActivityTest extends ServerTestBase {

    /** The page of the given follow-up status, once its list is in. */
    static View page(InformationfollowupActivity screen, int status) {
        ((ViewPager) screen.findViewById(R.id.vp_Informationfollowup)).setCurrentItem(status);
        // Called for its effect after the page change; its returned text is not used.
        EnrolmentUi.shown(screen);
        // The fragment index equals the status, which holds only while the manager lists the
        // pager's fragments in page order.
        View page = screen.getSupportFragmentManager().getFragments().get(status).getView();
        return page;
    }

    /** Whole years from a birthday (epoch ms) to today. */
    static int age(long birthday) {
        // The birthday's date is taken in the system time zone. For example, a birthday 3 years
        // and 11 months ago gives 3.
        return Period.between(Instant.ofEpochMilli(birthday).atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now()).getYears();
    }

    @Test
    public void eachStatusTabListsItsChildrenAndARowOpensTheRecord() {
        logIn();
        InformationfollowupActivity screen = start(InformationfollowupActivity.class, new Intent());
        // Waits for a child that is later expected only on the status 1 page, which shows that the
        // screen's data has arrived.
        waitFor(() -> EnrolmentUi.shown(screen).contains("吴小川"));
        // Status 0 records give the expected total, and those created today give the daily
        // increase.
        List<JsonObject> waiting = server().store().list("recruitBabies").stream()
                .filter(r -> r.get("followStatus").getAsString().equals("0")).collect(Collectors.toList());
        // Both dates use yyyy-MM-dd in the default zone, so a record counts as added today only if
        // its createTime falls on the same calendar day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        long added = waiting.stream()
                .filter(r -> new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.get("createTime").getAsLong())).equals(today)).count();
        View first = page(screen, 0);
        String shown = EnrolmentUi.shown(first);
        assertTrue(shown, shown.contains("今日统计人数" + waiting.size() + "人今日增加人数" + added + "人"));
        // Rows read name|sex followed by the age and 岁. The age is recomputed so the test stays
        // right as time passes.
        assertTrue(shown, shown.contains("周小雨|女" + age(1704038400000L) + "岁"));
        // 吴小川 must not appear on the status 0 page.
        assertFalse(shown, shown.contains("吴小川"));
        assertTrue(EnrolmentUi.shown(page(screen, 1)).contains("吴小川|男" + age(1672502400000L) + "岁"));

        RecyclerView list = page(screen, 1).findViewById(R.id.rv_informationfollowup);
        // The first child must be the status 1 record with the latest createTime, so the list is
        // ordered newest first.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InformationfollowupDetailActivity.class.getName(), detail.getComponent().getClassName());
        String newest = server().store().list("recruitBabies").stream()
                .filter(r -> r.get("followStatus").getAsString().equals("1"))
                .max(Comparator.comparingLong(r -> r.get("createTime").getAsLong())).get().get("babyId").getAsString();
        assertEquals(newest, detail.getStringExtra("babyId"));
    }

    @Test
    public void theAddButtonOpensAnEmptyRecord() {
        logIn();
        InformationfollowupActivity screen = start(InformationfollowupActivity.class, new Intent());
        screen.findViewById(R.id.iv_add).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(InformationfollowupDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Without a babyId extra, the detail screen starts an empty record.
        assertNull(detail.getStringExtra("babyId"));
    }
}
