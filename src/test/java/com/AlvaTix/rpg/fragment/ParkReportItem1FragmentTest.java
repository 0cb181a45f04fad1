/*
 * Checks the department page of the park report. After a month is picked, the chart shows the
 * selected department's types; tapping another department redraws the chart for it. Picking a new
 * month keeps the tapped department rather than going back to the first.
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

public class ParkReportItem1FragmentTest extends ServerTestBase {

    @Test
    public void chartsTheTappedDepartmentAndKeepsItForAnotherMonth() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 1).getView();
        ColumnChartView chart = page.findViewById(R.id.pic_chart_part_item1);
        RecyclerView departments = page.findViewById(R.id.rv_part_item1);
        // The department list must be loaded before the month is picked and a cell is tapped.
        waitFor(() -> "行政部|教学部|后勤部|".equals(Screens.texts(departments)));
        page.findViewById(R.id.tv_part_item1_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // A null axis is read as an empty string so the wait does not fail before any data is
        // drawn.
        waitFor(() -> "0:其他工作 1:后勤工作".equals(chart.getColumnChartData().getAxisXBottom() == null ? "" : Screens.axis(chart)));
        // Cell 1 is 教学部, whose December types replace those of the first department.
        tap(Screens.cell(departments, 1).findViewById(R.id.tv_item1_content));
        waitFor(() -> "0:教学环境 1:家长工作 2:班级出勤 3:固定积分".equals(Screens.axis(chart)));

        // Clearing the chart means the next wait passes only after the November data is drawn, not
        // on the stale axis.
        chart.setColumnChartData(null);
        page.findViewById(R.id.tv_part_item1_time_select).performClick();
        Screens.pickDate(2025, 11, 1);
        waitFor(() -> chart.getColumnChartData().getAxisXBottom() != null);
        // The November axis belongs to 教学部, so the tapped department was kept.
        assertEquals("0:内外活动 1:幼儿安全", Screens.axis(chart));
    }
}
