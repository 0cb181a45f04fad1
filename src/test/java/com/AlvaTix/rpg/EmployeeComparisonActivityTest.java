/*
 * Compares the caller with the teacher passed as userId 2, item by item. The test checks both
 * names, re-queries after a month is picked, reads single table rows, and counts the chart's bar
 * entries.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;

public class EmployeeComparisonActivityTest extends ServerTestBase {

    @Test
    public void comparesMyScoresWithTheChosenTeacherPerItem() {
        logIn();
        EmployeeComparisonActivity screen = start(EmployeeComparisonActivity.class, new Intent().putExtra("userId", 2));
        ListView table = screen.findViewById(R.id.lv_employee_comparison);
        // The table always starts with ten rows, one per assessment item.
        waitFor(() -> table.getAdapter().getCount() == 10);
        assertEquals("王园长", ((TextView) screen.findViewById(R.id.tv_employee_comparison_me_name)).getText().toString());
        assertEquals("李老师", ((TextView) screen.findViewById(R.id.tv_employee_comparison_he_name)).getText().toString());
        click(screen, R.id.tv_employee_comparison_time);
        // Screens.pickDate takes the month from 1. The label then shows only year and month.
        Screens.pickDate(2025, 12, 1);
        assertEquals("2025-12", ((TextView) screen.findViewById(R.id.tv_employee_comparison_time)).getText().toString());
        // A row reads as the caller's score, the item and the other teacher's score. Its text
        // changes once the 2025-12 data arrives.
        waitFor(() -> "0|教学环境|5|".equals(Screens.texts(Screens.row(table, 0))));
        assertEquals("2|其他工作|0|", Screens.texts(Screens.row(table, 8)));
        BarChart chart = screen.findViewById(R.id.Bar_collect_message);
        // Twenty entries is twice the ten rows, with one bar for each person per item.
        assertEquals(20, chart.getData().getEntryCount());
    }
}
