/*
 * Drives the overtime application screen as a signed-in user against the stub server. A full
 * submission is checked both in the stored record and in DutyActivity's list. An empty form is
 * checked to be refused one field at a time. Times come from a picker dialog, and the approver
 * comes from a faked people-picker result.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ApplyDutyActivityTest extends ServerTestBase {

    /**
     * Clicks a time field and waits until a dialog is up and showing. It then sets the wheels to
     * 2027, 1, 15, the given hour and minute 0, and confirms. The wait matters because MineUi.pick
     * reads the latest dialog and would otherwise get a stale or missing one.
     */
    private void pickTime(ApplyDutyActivity screen, int id, int hour) {
        click(screen, id);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        MineUi.pick("year", 2027, "month", 1, "day", 15, "hour", hour, "minute", 0);
    }

    @Test
    public void appliesForOvertimeThatMyListShows() {
        logIn();
        ApplyDutyActivity screen = start(ApplyDutyActivity.class, new Intent());
        pickTime(screen, R.id.duty_star_hour, 17);
        pickTime(screen, R.id.duty_end_hour, 20);
        ((EditText) screen.findViewById(R.id.duty_hour)).setText("3");
        ((EditText) screen.findViewById(R.id.add_duty_cause_content)).setText("迎新年布置教室");
        click(screen, R.id.add_duty_approver_content);
        // The picker answers with ids "4," and names "[赵会计]", joined the way it joins them. The
        // stored approver checked below is "赵会计", so the brackets are stripped before sending.
        MineUi.pickPeople(screen, "4,", "[赵会计]");
        click(screen, R.id.add_duty_commit);
        waitFor(screen::isFinishing);
        JsonObject stored = MineUi.last(server().store().list("applies"));
        // applyType 7 is the same type that DutyActivityTest expects DutyActivity to pass to the
        // detail screen for these records.
        assertEquals(7, stored.get("applyType").getAsInt());
        assertEquals("3", stored.get("hourNum").getAsString());
        assertEquals("赵会计", stored.get("approver").getAsString());

        DutyActivity list = start(DutyActivity.class, new Intent());
        waitFor(() -> MineUi.texts(list).contains("迎新年布置教室"));
    }

    @Test
    public void missingFieldsAreRefusedInOrder() {
        logIn();
        ApplyDutyActivity screen = start(ApplyDutyActivity.class, new Intent());
        click(screen, R.id.add_duty_commit);
        // With every field empty, the hours prompt comes first, so hours are checked before the
        // start time and the approver. Each refusal is a toast shown at once, so it is read
        // without waiting.
        assertEquals("请输入加班小时数", MineUi.toast());
        ((EditText) screen.findViewById(R.id.duty_hour)).setText("2");
        ((EditText) screen.findViewById(R.id.add_duty_cause_content)).setText("值班");
        click(screen, R.id.add_duty_commit);
        assertEquals("请选择开始时间", MineUi.toast());
        pickTime(screen, R.id.duty_star_hour, 17);
        pickTime(screen, R.id.duty_end_hour, 19);
        click(screen, R.id.add_duty_commit);
        assertEquals("请选择审批人", MineUi.toast());
        assertFalse(screen.isFinishing());
    }
}
