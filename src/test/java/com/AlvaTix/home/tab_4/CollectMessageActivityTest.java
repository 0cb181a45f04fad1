/*
 * Compares the collect-message statistics screen with totals recomputed from the test server's
 * collectInfos records. The first test filters the default term and derives from it the headcount,
 * the willing-to-pay count, the experience count and one bar per distinct class. The second test
 * switches the term picker to its second entry, which has no records, and expects zero counts.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.EnrolmentUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class CollectMessageActivityTest extends ServerTestBase {

    @Test
    public void showsTheFirstTermsTotalsAndOneBarPerClass() {
        logIn();
        CollectMessageActivity screen = start(CollectMessageActivity.class, new Intent());
        waitFor(() -> !text(screen, R.id.tv_collect_message_totalNumber).isEmpty());
        // The totals are recomputed from the store rather than hard-coded, so the assertions
        // follow whatever the seed holds for that term.
        List<JsonObject> term = server().store().list("collectInfos").stream()
                .filter(r -> r.get("termYear").getAsInt() == 2026 && r.get("termNum").getAsInt() == 1)
                .collect(Collectors.toList());
        assertEquals("2026年第1学期", text(screen, R.id.tv_collect_message_select));
        assertEquals(term.size() + "人", text(screen, R.id.tv_collect_message_totalNumber));
        assertEquals(term.stream().filter(r -> r.get("isWillingPay").getAsString().equals("1")).count() + "人",
                text(screen, R.id.tv_collect_message_payNumber));
        // Only experience codes 1, 2 or 3 count toward this total; any other value, such as 0, is
        // left out.
        assertEquals(term.stream().filter(r -> r.get("experience").getAsString().matches("[123]")).count() + "人",
                text(screen, R.id.tv_collect_message_experienceNumber));
        BarChart chart = screen.findViewById(R.id.Bar_collect_message);
        // The chart has one entry per distinct scName, so two records from the same class give a
        // single bar.
        assertEquals(term.stream().map(r -> r.get("scName").getAsString()).distinct().count(),
                chart.getData().getEntryCount());
    }

    @Test
    public void aTermWithoutRecordsShowsZeroes() {
        logIn();
        CollectMessageActivity screen = start(CollectMessageActivity.class, new Intent());
        waitFor(() -> !text(screen, R.id.tv_collect_message_totalNumber).isEmpty());
        screen.findViewById(R.id.tv_collect_message_select).performClick();
        EnrolmentUi.chooseType(1);
        // The wait is for 0人 rather than any text, because the field already holds the first
        // term's count before the switch.
        waitFor(() -> text(screen, R.id.tv_collect_message_totalNumber).equals("0人"));
        assertEquals("2026年第2学期", text(screen, R.id.tv_collect_message_select));
        assertEquals("0人", text(screen, R.id.tv_collect_message_payNumber));
    }
}
