/*
 * Tests the hobby-class attendance charts. firstTab finds the view of the first
 * InterestclasssFragment and waits until its column chart has bottom-axis labels. classes reads
 * those labels back as class names. The test narrows the period with the time picker and expects
 * fewer columns. It then switches the period type and expects the period to reset, so both columns
 * return.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.InterestclasssFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

import org.junit.Test;

public class InterestclassstatisticsActivityTest extends ServerTestBase {

    /** The class names under the columns of the first hobby class's chart. */
    private static List<String> classes(View page) {
        // An empty list comes back while the chart has no data or no bottom axis, so callers can
        // poll this before the chart is built.
        List<String> out = new ArrayList<>();
        ColumnChartData data = ((ColumnChartView) page.findViewById(R.id.bar_work_statistics)).getColumnChartData();
        if (data != null && data.getAxisXBottom() != null) {
            for (AxisValue v : data.getAxisXBottom().getValues()) {
                out.add(new String(v.getLabelAsChars()));
            }
        }
        return out;
    }

    private View firstTab(InterestclassstatisticsActivity screen) {
        View[] page = new View[1];
        waitFor(() -> {
            // Fragments may attach after the activity starts, so the manager's list is scanned on
            // every poll; the page[0] == null check keeps the first view found.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof InterestclasssFragment && f.getView() != null && page[0] == null) {
                    page[0] = f.getView();
                }
            }
            // Finding the view is not enough; the wait also lasts until the chart has at least one
            // label.
            return page[0] != null && !classes(page[0]).isEmpty();
        });
        return page[0];
    }

    @Test
    public void showsEachHobbyClassesAttendanceByMonthAndWeek() {
        logIn();
        InterestclassstatisticsActivity screen = start(InterestclassstatisticsActivity.class, new Intent());
        View page = firstTab(screen);
        assertEquals("[小一班, 大一班]", classes(page).toString());

        page.findViewById(R.id.tv_work_statistics_time).performClick();
        pick(11);
        // The chart reloads asynchronously after a pick, so the assertion waits for the column
        // count to change first.
        waitFor(() -> classes(page).size() == 1);
        assertEquals("[小一班]", classes(page).toString());

        // A new period type starts again at 全部: every week of the class is counted, not week 1.
        page.findViewById(R.id.tv_work_statistics_timeType).performClick();
        pick(1);
        assertEquals("全部", ((TextView) page.findViewById(R.id.tv_work_statistics_time)).getText().toString());
        // After the reset the chart reloads again, and the count is awaited before the labels are
        // compared.
        waitFor(() -> classes(page).size() == 2);
        assertEquals("[小一班, 大一班]", classes(page).toString());
    }
}
