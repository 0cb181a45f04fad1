/*
 * Checks that the repair list shows the user's requests with their status text and leaves out the
 * other record named. A tapped row must open ApplyDetailActivity with a non-empty applyId and
 * applyType "4", and the add button must open ApplyRepairActivity.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class RepairActivityTest extends ServerTestBase {

    @Test
    public void listsMyRepairRequestsAndOpensOne() {
        logIn();
        RepairActivity screen = start(RepairActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("空调"));
        String shown = MineUi.texts(screen);
        assertTrue(shown, shown.contains("审批未通过|") && !shown.contains("冰箱"));
        // tapRow lays the screen out first so that row 0 has a view to click.
        MineUi.tapRow(screen, screen.findViewById(R.id.repair_list), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(!detail.getStringExtra("applyId").isEmpty());
        assertEquals("4", detail.getStringExtra("applyType"));
        click(screen, R.id.repair_add);
        assertEquals(ApplyRepairActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
