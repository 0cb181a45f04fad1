/*
 * Works on the lunch kitchen list that the inspection screen shows without turning its pager. The
 * main test passes one item. It then tries to fail another with an empty reason, gets a prompt,
 * and fails it with a typed reason. It checks the stored status and patrol time and finally passes
 * the general item, which hides its pass control. The second test checks that after a pass the
 * adapter's count stays 2 across about two seconds of looper runs.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.AlvaTix.activity.manage.OneLookActivity;

public class TwoLookFragmentTest extends ServerTestBase {

    @Test
    public void recordsPassAndFailOfTheKitchenItemsAndTheGeneralItem() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ListView kitchen = screen.findViewById(R.id.lv_fragment_two);
        waitFor(() -> kitchen.getAdapter().getCount() == 2);
        assertEquals("午餐", ((TextView) screen.findViewById(R.id.tv_fragment_two_title_name)).getText().toString());
        row(kitchen, 0).findViewById(R.id.tv_item_two_look_item1).performClick();
        waitFor(() -> shows(row(kitchen, 0), "合格"));
        row(kitchen, 1).findViewById(R.id.tv_item_two_look_item2).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // Confirming with the reason field empty must only raise the toast and keep the same
        // dialog usable, since the reason is typed into it next.
        reason.findViewById(R.id.tv_dialog_shuttle_confirm).performClick();
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.et_dialog_shuttle)).setText("生熟案板混用");
        reason.findViewById(R.id.tv_dialog_shuttle_confirm).performClick();
        waitFor(() -> shows(row(kitchen, 1), "不合格 生熟案板混用"));
        // Index 1 of kitchenItems is expected to be the row failed here; status 2 is the value
        // asserted for a fail and patrolTime 2 the value for this round.
        JsonObject failed = server().store().list("kitchenItems").get(1);
        assertEquals(2, failed.get("status").getAsInt());
        assertEquals(2, failed.get("patrolTime").getAsInt());
        // Tapping tv_fragment_two_item1 passes the general item: item3 must then read 合格, and the
        // tapped control itself must be hidden.
        screen.findViewById(R.id.tv_fragment_two_item1).performClick();
        waitFor(() -> "合格".equals(((TextView) screen.findViewById(R.id.tv_fragment_two_item3)).getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_fragment_two_item1).getVisibility());
    }

    @Test
    public void theReloadedListChangesOnlyOnTheMainThread() throws InterruptedException {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ListView kitchen = screen.findViewById(R.id.lv_fragment_two);
        waitFor(() -> kitchen.getAdapter().getCount() == 2);
        row(kitchen, 0).findViewById(R.id.tv_item_two_look_item1).performClick();
        // The count is read after each of forty idle-and-sleep rounds, about two seconds in all,
        // so any moment the reloaded list does not hold 2 rows fails the test.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
            assertEquals(2, kitchen.getAdapter().getCount());
        }
    }
}
