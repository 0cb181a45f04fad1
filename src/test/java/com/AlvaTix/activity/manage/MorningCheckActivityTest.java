/*
 * Opens MorningCheckActivity and waits for the class selector to show the first class from the
 * server, then picks a date and a second class and checks how the list changes. The click,
 * pickDate and pick helpers come from SafetyScreens.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MorningCheckActivityTest extends ServerTestBase {

    @Test
    public void showsTheChecksOfTheClassAndDay() {
        logIn();
        MorningCheckActivity screen = start(MorningCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), MorningCheckActivity.class));
        TextView cls = screen.findViewById(R.id.tv_morning_check_class_select);
        waitFor(() -> "小一班".equals(cls.getText().toString()));
        ListView list = screen.findViewById(R.id.lv_morning_check);
        click(screen, R.id.tv_morning_check_time_select);
        pickDate(2026, 12, 1);
        // For the picked day the first class has one check, for 张小明; the class at index 1 in the
        // picker, 中一班, has none that day.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "张小明"));
        click(screen, R.id.tv_morning_check_class_select);
        pick(1);
        waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals("中一班", cls.getText().toString());
    }
}
