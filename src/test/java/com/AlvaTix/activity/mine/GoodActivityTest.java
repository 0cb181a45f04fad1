/*
 * Checks that the goods list shows the user's requests with their status text. A tapped row must
 * open ApplyDetailActivity with applyType "2", and the add button must open ApplyGoodsActivity.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class GoodActivityTest extends ServerTestBase {

    @Test
    public void listsMyGoodsRequestsAndOpensOne() {
        logIn();
        GoodActivity screen = start(GoodActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("打印纸"));
        String shown = MineUi.texts(screen);
        // Passing shown as the message prints every visible text if the check fails. The second
        // record named must be absent from this list.
        assertTrue(shown, shown.contains("待审批|") && !shown.contains("消毒柜"));
        MineUi.tapRow(screen, screen.findViewById(R.id.goods_list), 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("applyType"));
        click(screen, R.id.goods_add);
        assertEquals(ApplyGoodsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
