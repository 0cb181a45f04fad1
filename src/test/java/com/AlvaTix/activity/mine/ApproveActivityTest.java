/*
 * Drives the approval screen on seed application 9 and on an id that does not exist. A rejection
 * with a comment must finish with RESULT_OK. It must leave the record rejected, commented and with
 * approveAble 0, while the applicant's own reason stays as it was. A submit with no result chosen,
 * or one the server refuses, keeps the screen open.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ApproveActivityTest extends ServerTestBase {

    /**
     * Scans every stored application for the given numeric id and returns the first match, or null
     * if no record has it.
     */
    private static JsonObject apply(int id) {
        for (JsonObject a : server().store().list("applies")) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    /** The detail screen's extras for seed application 9 (a goods request awaiting the principal). */
    private ApproveActivity open() {
        logIn();
        Intent intent = new Intent().putExtra("applyId", "9").putExtra("applyType", "2")
                .putExtra("reason", "年终记账").putExtra("status", "0");
        return start(ApproveActivity.class, intent);
    }

    @Test
    public void rejectsWithACommentAndKeepsTheApplicantsReason() {
        ApproveActivity screen = open();
        click(screen, R.id.approve_name);
        // Option 1 of the result picker gives the rejection text checked next. Option 0 is used in
        // the unknown-application case.
        MineUi.pick("option", 1);
        assertEquals("驳回", ((TextView) screen.findViewById(R.id.approve_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.approve_cause_content)).setText("预算不足");
        click(screen, R.id.approve_commit);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject stored = apply(9);
        // A rejection is stored as status "2", and approveAble drops to 0.
        assertEquals("2", stored.get("status").getAsString());
        assertEquals("预算不足", stored.get("approveDesc").getAsString());
        // The reason extra is sent back unchanged, so the applicant's text survives the update.
        assertEquals("年终记账", stored.get("reason").getAsString());
        assertEquals(0, stored.get("approveAble").getAsInt());
    }

    @Test
    public void submitWithoutAResultSendsNothing() {
        ApproveActivity screen = open();
        click(screen, R.id.approve_commit);
        assertEquals("请选择审批结果", MineUi.toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUnknownApplicationIsRefusedWithTheServersMessage() {
        logIn();
        // Id 999 has no stored record, and no reason or status extras are passed. The refusal text
        // comes from the server's reply, hence the wait on the toast.
        ApproveActivity screen = start(ApproveActivity.class, new Intent().putExtra("applyId", "999").putExtra("applyType", "2"));
        click(screen, R.id.approve_name);
        MineUi.pick("option", 0);
        click(screen, R.id.approve_commit);
        waitFor(() -> "记录不存在".equals(MineUi.toast()));
        assertFalse(screen.isFinishing());
    }
}
