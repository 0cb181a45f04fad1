/*
 * Checks the class page of the park report, which works like the department page. A tapped class
 * replaces the default one in the chart, and picking another month keeps the tapped class.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

public class ParkReportItem2FragmentTest extends ServerTestBase {

    @Test
    public void chartsTheTappedGroupAndKeepsItForAnotherMonth() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 2).getView();
        // This page reuses the chart id pic_chart_part_item1.
        ColumnChartView chart = page.findViewById(R.id.pic_chart_part_item1);
        RecyclerView groups = page.findViewById(R.id.rv_part_item2);
        // The class list must be loaded before a month is picked or a cell is tapped.
        waitFor(() -> "小一班|中一班|大一班|".equals(Screens.texts(groups)));
        page.findViewById(R.id.tv_part_item2_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // A null axis reads as an empty string until the December data is drawn.
        waitFor(() -> "0:家长工作".equals(chart.getColumnChartData().getAxisXBottom() == null ? "" : Screens.axis(chart)));
        tap(Screens.cell(groups, 1).findViewById(R.id.tv_item2_content));
        waitFor(() -> "0:班级出勤".equals(Screens.axis(chart)));

        // Clearing the chart makes the November wait depend on a fresh redraw rather than the old
        // axis.
        chart.setColumnChartData(null);
        page.findViewById(R.id.tv_part_item2_time_select).performClick();
        Screens.pickDate(2025, 11, 1);
        waitFor(() -> chart.getColumnChartData().getAxisXBottom() != null);
        // November shows only 幼儿安全 for 中一班, the class tapped above.
        assertEquals("0:幼儿安全", Screens.axis(chart));
    }
}
