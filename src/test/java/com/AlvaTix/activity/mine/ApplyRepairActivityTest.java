/*
 * Drives the repair request screen. The use date comes from a DatePickerDialog and the approver
 * from a faked people-picker result, then the stored record is checked and looked for in
 * RepairActivity's list. A second case shows that a request with a name but no date is refused
 * before anything is sent.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ApplyRepairActivityTest extends ServerTestBase {

    @Test
    public void appliesForARepairThatMyListShows() throws Exception {
        logIn();
        ApplyRepairActivity screen = start(ApplyRepairActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_goods_name)).setText("滑梯");
        // On this screen the goods_count view holds the use date and opens a date dialog instead
        // of taking a typed count.
        click(screen, R.id.goods_count);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 0 is January. The field shows the date with the
        // month unpadded, as "2027-1-20".
        date.updateDate(2027, 0, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main-thread work queued by the positive button run before the field is read.
        MineUi.tick();
        assertEquals("2027-1-20", ((TextView) screen.findViewById(R.id.goods_count)).getText().toString());
        ((EditText) screen.findViewById(R.id.add_goods_cause_content)).setText("扶手松动");
        click(screen, R.id.add_goods_approver_content);
        MineUi.pickPeople(screen, "4,", "[赵会计]");
        click(screen, R.id.add_goods_commit);
        waitFor(screen::isFinishing);
        JsonObject stored = MineUi.last(server().store().list("applies"));
        assertEquals(4, stored.get("applyType").getAsInt());
        assertEquals("滑梯", stored.get("goodName").getAsString());
        // No picture was picked, so imgUrls is left out of the record entirely rather than stored
        // empty.
        assertFalse(stored.has("imgUrls"));
        // The expected value is the milliseconds of midnight on 2027-01-20 in the test's default
        // time zone. It matches only if the screen converts the picked date in the same zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2027-01-20").getTime(), stored.get("useTime").getAsLong());

        RepairActivity list = start(RepairActivity.class, new Intent());
        waitFor(() -> MineUi.texts(list).contains("滑梯"));
    }

    @Test
    public void aRepairWithoutADateIsRefused() {
        logIn();
        ApplyRepairActivity screen = start(ApplyRepairActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_goods_name)).setText("滑梯");
        click(screen, R.id.add_goods_commit);
        assertEquals("选择使用时间", MineUi.toast());
        assertFalse(screen.isFinishing());
    }
}
