/*
 * Hosts the growth record fragment for student id 1. It checks the radar chart of five scores, the
 * line chart of heights set against the average, and that tapping a radar spoke changes the trait
 * text. The tap helper sends a down and an up at one point. That point comes from
 * RadarUtil.computePosition, which is read after the main looper is idled.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.bean.RadarPointBean;
import com.AlvaTix.utils.RadarUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

import org.junit.Test;
import org.robolectric.Shadows;

public class GrowRecordFragmentTest extends ServerTestBase {

    /**
     * Sends a down and then an up at the same point, 50 ms apart by event time, with no move
     * between them, so the chart receives a tap.
     */
    private static void tap(RadarChart chart, float x, float y) {
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void drawsTheChildsScoresAndHeightsAndATappedSpokeShowsItsEvaluation() {
        logIn();
        GrowRecordFragment fragment = new GrowRecordFragment();
        Bundle args = new Bundle();
        args.putString("studentId", "1");
        fragment.setArguments(args);
        AdministrationFragmentTest.host(fragment);
        RadarChart radar = fragment.getView().findViewById(R.id.radarchart);
        TextView trait = fragment.getView().findViewById(R.id.fgr_trait);
        waitFor(() -> radar.getData() != null);
        assertEquals("健康  良好", trait.getText().toString());
        assertEquals("身体健康", ((TextView) fragment.getView().findViewById(R.id.fgr_desc)).getText().toString());
        // getMaxEntryCount is the largest entry count among the data sets, here five spokes.
        assertEquals(5, radar.getData().getMaxEntryCount());
        assertEquals(90f, radar.getData().getDataSets().get(0).getEntryForIndex(2).getY(), 0f);
        LineChart heights = fragment.getView().findViewById(R.id.linechart);
        assertEquals(100f, heights.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        // the second line compares with the average height
        assertEquals(98f, heights.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 0f);

        // Idles the main looper so pending layout and drawing work runs before the spoke positions
        // are computed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is the third spoke, whose score of 90 is asserted above.
        RadarPointBean social = RadarUtil.computePosition(radar).get(2);
        tap(radar, social.getX(), social.getY());
        assertEquals("社会  优秀", trait.getText().toString());
    }
}
