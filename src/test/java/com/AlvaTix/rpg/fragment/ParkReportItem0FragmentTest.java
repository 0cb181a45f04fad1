/*
 * Opens the first park report page, picks December 2025 and checks the column chart and the
 * monthly grid. Screens.axis gives the bottom-axis labels as "index:name" pairs, so the expected
 * string fixes both the types and their column order.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

public class ParkReportItem0FragmentTest extends ServerTestBase {

    @Test
    public void chartsEachTypeWithAScoreUnderItsOwnColumn() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 0).getView();
        ColumnChartView chart = page.findViewById(R.id.pic_chart_part_item0);
        page.findViewById(R.id.tv_part_item0_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // The axis is null until data arrives, so the check waits for it before comparing labels.
        waitFor(() -> chart.getColumnChartData().getAxisXBottom() != null
                && "0:教学环境 1:班级出勤 2:家长工作 3:后勤工作 4:其他工作 5:固定积分".equals(Screens.axis(chart)));
        // Column labels carry the score: type 0 shows 7 and type 3 shows 9.
        assertEquals("7", new String(chart.getColumnChartData().getColumns().get(0).getValues().get(0).getLabelAsChars()));
        assertEquals("9", new String(chart.getColumnChartData().getColumns().get(3).getValues().get(0).getLabelAsChars()));
        String grid = Screens.texts(page.findViewById(R.id.rv_part_item0));
        // Each grid cell shows a month with its total in brackets, for example 35 for December.
        assertTrue(grid, grid.contains("2025.12[35]") && grid.contains("2025.11[5]"));
    }
}
