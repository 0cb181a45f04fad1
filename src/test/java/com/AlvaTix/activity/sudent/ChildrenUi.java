package com.AlvaTix.activity.sudent;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Shared steps of the children area's tests: the caller's extras, date-time pickers, stored records. */
public final class ChildrenUi {

    private ChildrenUi() {
    }

    /** The extras StudentDetailsActivity hands its action screens for a child (UserAdapter's values). */
    public static Intent child(String id, String name, String sex, String job) {
        return new Intent().putExtra("id", id).putExtra("name", name).putExtra("sex", sex)
                .putExtra("age", "3").putExtra("imgUrl", "").putExtra("img", "").putExtra("job", job);
    }

    /** Picks a day (month from 1) in the open DatePickerDialog, then a time in the TimePickerDialog it opens. */
    public static void pickDateTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last record of a collection, or null. */
    public static JsonObject last(StubServer server, String collection) {
        List<JsonObject> all = server.store().list(collection);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }
}
