/*
 * Checks that the overtime list shows the user's records with their approver and status texts. A
 * tapped row must open ApplyDetailActivity with a non-empty applyId and applyType "7", and the add
 * button must open ApplyDutyActivity.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class DutyActivityTest extends ServerTestBase {

    @Test
    public void listsMyOvertimeAndOpensIt() {
        logIn();
        DutyActivity screen = start(DutyActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("整理期末材料"));
        String shown = MineUi.texts(screen);
        // "布置新年环创" is the reason of seed application 10, which PushApplyActivityTest treats as an
        // overtime request, yet it must not appear in this list.
        assertTrue(shown, shown.contains("赵会计|") && shown.contains("审批通过|") && !shown.contains("布置新年环创"));
        MineUi.tapRow(screen, screen.findViewById(R.id.datu_list), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(!detail.getStringExtra("applyId").isEmpty());
        assertEquals("7", detail.getStringExtra("applyType"));

        click(screen, R.id.datu_add);
        assertEquals(ApplyDutyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
