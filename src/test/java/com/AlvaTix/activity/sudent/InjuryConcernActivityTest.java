/*
 * Tests the injury screen. Its time row opens a date-and-time picker whose result is shown as
 * text, three text fields take the cause, the degree and the handling, and commit sends the
 * record. One test checks the stored babyInjuries entry, including the time as milliseconds since
 * the epoch. The other checks that a missing time is reported before a missing degree and that
 * nothing is saved.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.last;
import static com.AlvaTix.activity.sudent.ChildrenUi.pickDateTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class InjuryConcernActivityTest extends ServerTestBase {

    @Test
    public void recordsTheInjuryAtThePickedTime() throws Exception {
        logIn();
        InjuryConcernActivity screen = start(InjuryConcernActivity.class, child("3", "王小刚", "1", "园医"));
        assertEquals("王小刚", ((TextView) screen.findViewById(R.id.tv_injury_concern_name)).getText().toString());
        screen.findViewById(R.id.rl_injury_concern_time).performClick();
        pickDateTime(2026, 12, 3, 9, 5);
        // The label pads the hour and minute to two digits but leaves the day unpadded: day 3
        // stays 3, while minute 5 becomes 05.
        assertEquals("2026-12-3 09:05", ((TextView) screen.findViewById(R.id.tv_injury_concern_time)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_injury_concern_reason)).setText("滑梯上摔倒");
        ((EditText) screen.findViewById(R.id.et_injury_concern_degree)).setText("膝盖擦伤");
        ((EditText) screen.findViewById(R.id.et_injury_concern_result)).setText("已消毒");
        screen.findViewById(R.id.tv_injury_concern_commit).performClick();
        waitFor(screen::isFinishing);

        JsonObject injury = last(server(), "babyInjuries");
        assertEquals(3, injury.get("babyId").getAsInt());
        assertEquals("王小刚", injury.get("babyName").getAsString());
        assertEquals("滑梯上摔倒", injury.get("injuredReason").getAsString());
        assertEquals("膝盖擦伤", injury.get("injuredLevel").getAsString());
        // The expected value is the picked moment parsed in the JVM's default time zone, turned
        // into epoch milliseconds and compared as a string.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-03 09:05").getTime()),
                injury.get("injuredTime").getAsString());
    }

    @Test
    public void theTimeComesFirstAmongTheRequiredFields() {
        int before = server().store().list("babyInjuries").size();
        logIn();
        InjuryConcernActivity screen = start(InjuryConcernActivity.class, child("3", "王小刚", "1", "园医"));
        ((EditText) screen.findViewById(R.id.et_injury_concern_reason)).setText("摔倒");
        screen.findViewById(R.id.tv_injury_concern_commit).performClick();
        // Only the reason is filled here, yet the missing time is reported first. Once a time is
        // picked, the missing degree comes next.
        assertEquals("你选择受伤时间", toast());
        screen.findViewById(R.id.rl_injury_concern_time).performClick();
        pickDateTime(2026, 12, 3, 9, 5);
        screen.findViewById(R.id.tv_injury_concern_commit).performClick();
        assertEquals("你输入受伤程度", toast());
        // A failed commit leaves the screen open and the babyInjuries count unchanged.
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("babyInjuries").size());
    }
}
