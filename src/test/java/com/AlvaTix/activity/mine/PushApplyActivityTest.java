/*
 * Drives the screen that forwards an application to the next approver, on seed application 10.
 * Picking a person and submitting must finish with RESULT_OK. It must store that person as the new
 * approver while the status stays "0" and the reason is kept. Submitting with no one picked is
 * refused on the device.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class PushApplyActivityTest extends ServerTestBase {

    /** The detail screen's extras for seed application 10 (an overtime request awaiting the principal). */
    private PushApplyActivity open() {
        logIn();
        Intent intent = new Intent().putExtra("applyId", "10").putExtra("applyType", "7")
                .putExtra("reason", "布置新年环创").putExtra("status", "0");
        return start(PushApplyActivity.class, intent);
    }

    @Test
    public void forwardsToTheNextApproverAndTellsTheDetailToReload() {
        PushApplyActivity screen = open();
        click(screen, R.id.push_name);
        // The picker answers with ids "4," and names "[赵会计]", and the field then shows the bare
        // name.
        MineUi.pickPeople(screen, "4,", "[赵会计]");
        assertEquals("赵会计", ((TextView) screen.findViewById(R.id.push_name)).getText().toString());
        click(screen, R.id.up_commit);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject stored = null;
        // Finds record 10 by scanning every stored application. With no break, the last record
        // with that id wins.
        for (JsonObject a : server().store().list("applies")) {
            if (a.get("id").getAsInt() == 10) {
                stored = a;
            }
        }
        // approverId "4" is the picked id without its trailing comma, and approveUser is the name
        // without its brackets.
        assertEquals("4", stored.get("approverId").getAsString());
        assertEquals("赵会计", stored.get("approveUser").getAsString());
        // Status stays "0", so forwarding neither approves nor rejects the application.
        assertEquals("0", stored.get("status").getAsString());
        assertEquals("布置新年环创", stored.get("reason").getAsString());
    }

    @Test
    public void submitWithoutAnApproverSendsNothing() {
        PushApplyActivity screen = open();
        click(screen, R.id.up_commit);
        assertEquals("请选择审批人", MineUi.toast());
        assertFalse(screen.isFinishing());
    }
}
