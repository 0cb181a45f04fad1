/*
 * Robolectric tests that drive the add-meeting form of AddDayCleanActivity against the test
 * server's store. fill logs in and fills every field, with the date optional. The first test
 * submits the form, reads the newest workSummaries record, and then checks that DayCleanActivity
 * lists the meeting for the chosen day. The second leaves out the date and checks that a toast
 * asks for it and that no record is added.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddDayCleanActivityTest extends ServerTestBase {

    /**
     * Passing false leaves the date row untouched so the missing-date check is reached; every
     * other field is filled the same way in both cases.
     */
    private AddDayCleanActivity fill(boolean withDate) {
        logIn();
        AddDayCleanActivity screen = start(AddDayCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddDayCleanActivity.class));
        if (withDate) {
            click(screen, R.id.rl_add_day_clean_date);
            pickDate(2026, 3, 9);
        }
        click(screen, R.id.rl_add_day_clean_time);
        // The time row opens a platform TimePickerDialog, taken as the latest dialog; setting
        // 16:05 and pressing the positive button is what makes the stored meetingTime read
        // "16:05".
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(16, 5);
        time.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen, R.id.rl_add_day_clean_people);
        // The people row starts another activity; returning its intent with result code 2 and
        // "people_ids" "2,3" stands for the picker, giving the two-person label and the stored
        // userIds.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(asked, 2, new Intent().putExtra("people_ids", "2,3"));
        click(screen, R.id.rl_add_day_clean_type);
        // Position 1 in the type dialog is expected to be stored as method 2.
        pick(1);
        ((EditText) screen.findViewById(R.id.et_add_day_clean_item1)).setText("无");
        ((EditText) screen.findViewById(R.id.et_add_day_clean_item2)).setText("户外活动");
        ((EditText) screen.findViewById(R.id.et_add_day_clean_item3)).setText("午睡");
        ((EditText) screen.findViewById(R.id.et_add_day_clean_item4)).setText("降温");
        return screen;
    }

    @Test
    public void addsAMeetingThatTheDayListShows() {
        AddDayCleanActivity screen = fill(true);
        assertEquals("选择了2人", ((TextView) screen.findViewById(R.id.tv_add_day_clean_item3)).getText().toString());
        click(screen, R.id.tv_add_day_clean_confirm);
        waitFor(screen::isFinishing);
        // The newest record is used, so this relies on the submit having appended it last.
        JsonObject stored = last("workSummaries");
        assertEquals("16:05", stored.get("meetingTime").getAsString());
        assertEquals(2, stored.get("method").getAsInt());
        assertEquals("2,3", stored.get("userIds").getAsString());

        DayCleanActivity days = start(DayCleanActivity.class, new Intent(RuntimeEnvironment.getApplication(), DayCleanActivity.class));
        ListView list = days.findViewById(R.id.lv_day_clean);
        click(days, R.id.tv_day_clean_time_select);
        pickDate(2026, 3, 9);
        // The day list loads after the date pick, so wait until it holds exactly the one meeting.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "户外活动"));
        assertTrue(shows(list, "电话"));
    }

    @Test
    public void aMissingDateIsAskedForAndNothingIsSent() {
        // The count is taken before the form is filled so the final comparison shows the refused
        // submit stored nothing.
        int before = server().store().list("workSummaries").size();
        AddDayCleanActivity screen = fill(false);
        click(screen, R.id.tv_add_day_clean_confirm);
        assertEquals("请选择开会日期", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("workSummaries").size());
    }

    /**
     * Fails with an index error on an empty collection, since the index would be -1.
     */
    private static JsonObject last(String collection) {
        List<JsonObject> all = server().store().list(collection);
        return all.get(all.size() - 1);
    }
}
