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
        waitFor(() -> chart.getColumnChartData().getAxisXBottom() != null);
        assertEquals("0:教学环境 1:后勤工作 2:其他工作", Screens.axis(chart));
        assertEquals("20", new String(chart.getColumnChartData().getColumns().get(0).getValues().get(0).getLabelAsChars()));
        assertEquals("18", new String(chart.getColumnChartData().getColumns().get(1).getValues().get(0).getLabelAsChars()));
        String grid = Screens.texts(page.findViewById(R.id.rv_part_item0));
        assertTrue(grid, grid.contains("2025.12[50]"));
    }
}
