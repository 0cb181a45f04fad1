/*
 * Robolectric tests for AddSafeLogActivity, which records safety-check answers for type 2, the
 * public area, and type 3, a class. open starts the screen for a type and waits for a known item,
 * and submit presses the top bar's right text. The tests check four things: the stored
 * safeCheckLogs rows, the week number that termWeek works out from the term start dates, the
 * SafeCheckActivity week view, a missing answer blocking the submit, and the class check going to
 * the class picked.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddSafeLogActivityTest extends ServerTestBase {

    /**
     * The rows argument only chooses which item text to wait for: 2 waits for 消防通道畅通, anything
     * else for 电源插座有保护盖.
     */
    private AddSafeLogActivity open(int type, int rows) {
        logIn();
        AddSafeLogActivity screen = start(AddSafeLogActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddSafeLogActivity.class).putExtra("type", type));
        RecyclerView list = screen.findViewById(R.id.lv_class_check);
        waitFor(() -> shows(list, rows == 2 ? "消防通道畅通" : "电源插座有保护盖"));
        return screen;
    }

    private static void submit(AddSafeLogActivity screen) {
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
    }

    @Test
    public void entersThisWeeksPublicAreaCheckThatTheWeekListShows() throws java.text.ParseException {
        AddSafeLogActivity screen = open(2, 2);
        RecyclerView list = screen.findViewById(R.id.lv_class_check);
        row(list, 0).findViewById(R.id.tv_yes).performClick();
        row(list, 1).findViewById(R.id.tv_no).performClick();
        ((EditText) row(list, 1).findViewById(R.id.et_suggestion)).setText("更换扶手");
        // The count is taken just before submit so the two added rows can be found at before and
        // before + 1.
        int before = server().store().list("safeCheckLogs").size();
        submit(screen);
        waitFor(screen::isFinishing);
        List<JsonObject> logs = server().store().list("safeCheckLogs");
        assertEquals(before + 2, logs.size());
        // Each answered item adds one row in list order, so before + 1 is item 2, the one marked
        // no, stored with selectId "22" and its suggestion as reason.
        JsonObject failed = logs.get(before + 1);
        assertEquals("22", failed.get("selectId").getAsString());
        assertEquals("更换扶手", failed.get("reason").getAsString());
        assertEquals(2, failed.get("safeCheckType").getAsInt());
        // the week of the term (from the Monday of its start) that today falls in
        int week = termWeek();
        assertEquals(week, failed.get("termWeekNum").getAsInt());

        SafeCheckActivity weeks = start(SafeCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckActivity.class));
        View publicArea = com.AlvaTix.fragment.SafeCheckFragmentTest.tab(weeks, 2);
        publicArea.findViewById(R.id.tv_week_select).performClick();
        // The week picker is zero-based, so term week N sits at position N - 1.
        pick(week - 1);
        waitFor(() -> shows(publicArea, "整改建议：更换扶手"));
        assertTrue(shows(publicArea, "消防通道畅通"));
        // The seeded suggestion 滑梯扶手松动 must not appear in this week's view.
        assertFalse(shows(publicArea, "整改建议：滑梯扶手松动"));
    }

    /** The term week (from 1, weeks from the Monday of the latest term start) that today falls in. */
    public static int termWeek() throws java.text.ParseException {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Formatting and then parsing the date drops the time of day, leaving today's local
        // midnight.
        long today = day.parse(day.format(new java.util.Date())).getTime();
        long start = 0;
        for (JsonObject t : server().store().list("terms")) {
            long s = day.parse(t.get("startDate").getAsString()).getTime();
            // Keeps the latest term start on or before today; it stays 0 if no term has started.
            start = s <= today ? Math.max(start, s) : start;
        }
        java.util.Calendar monday = java.util.Calendar.getInstance();
        monday.setTimeInMillis(start);
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday: Sunday 1 gives 6, Monday 2
        // gives 0, Wednesday 4 gives 2, so the start moves back to its Monday.
        monday.add(java.util.Calendar.DATE, -((monday.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
        // Days are rounded so a daylight-saving hour cannot lose a day, then divided by 7 as whole
        // numbers; for example, 10 days after that Monday gives 10 / 7 = 1, which is week 2.
        return (int) (Math.round((today - monday.getTimeInMillis()) / 86400000.0) / 7) + 1;
    }

    @Test
    public void anItemWithoutAScoreStopsTheSubmit() {
        AddSafeLogActivity screen = open(2, 2);
        row((RecyclerView) screen.findViewById(R.id.lv_class_check), 0).findViewById(R.id.tv_yes).performClick();
        int before = server().store().list("safeCheckLogs").size();
        submit(screen);
        // The toast names the first unanswered item by its 1-based number, here item 2.
        assertEquals("第2项未选，必须选择完毕才能提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store().list("safeCheckLogs").size());
    }

    @Test
    public void theClassCheckGoesToThePickedClass() {
        AddSafeLogActivity screen = open(3, 1);
        TextView cls = screen.findViewById(R.id.tv_class_select);
        // The class defaults to 小一班; picking position 2 gives 大一班, stored as schoolClassId "3".
        assertEquals("小一班", cls.getText().toString());
        cls.performClick();
        pick(2);
        assertEquals("大一班", cls.getText().toString());
        RecyclerView list = screen.findViewById(R.id.lv_class_check);
        // The items reload for the picked class, so wait for them before answering.
        waitFor(() -> shows(list, "电源插座有保护盖"));
        row(list, 0).findViewById(R.id.tv_yes).performClick();
        submit(screen);
        waitFor(screen::isFinishing);
        List<JsonObject> logs = server().store().list("safeCheckLogs");
        assertEquals("3", logs.get(logs.size() - 1).get("schoolClassId").getAsString());
        assertEquals(3, logs.get(logs.size() - 1).get("safeCheckType").getAsInt());
    }
}
