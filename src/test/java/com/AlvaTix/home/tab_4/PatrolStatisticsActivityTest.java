package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PatrolStatisticsActivityTest extends ServerTestBase {

    private static String total(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_patrol_statistics_total)).getText().toString();
    }

    @Test
    public void countsThePatrolsOfThePickedMonth() {
        logIn();
        PatrolStatisticsActivity screen = start(PatrolStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolStatisticsActivity.class));
        String all = String.valueOf(server().store().list("patrolWorks").size());
        waitFor(() -> all.equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_time);
        pick(10);
        waitFor(() -> "1".equals(total(screen)));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_error)).getText().toString());
        assertEquals("0", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_ok)).getText().toString());
    }

    @Test
    public void aNewTimeTypeCountsAllPeriodsAsItsLabelSays() {
        logIn();
        PatrolStatisticsActivity screen = start(PatrolStatisticsActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolStatisticsActivity.class));
        String all = String.valueOf(server().store().list("patrolWorks").size());
        waitFor(() -> all.equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_time);
        pick(10);
        waitFor(() -> "1".equals(total(screen)));
        click(screen, R.id.tv_patrol_statistics_timeType);
        pick(1);
        assertEquals("全部", ((TextView) screen.findViewById(R.id.tv_patrol_statistics_time)).getText().toString());
        waitFor(() -> all.equals(total(screen)));
    }
}
