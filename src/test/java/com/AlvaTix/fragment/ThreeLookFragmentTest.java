/*
 * Works on the kitchen list of the inspection screen's third pager page. The first test fails one
 * item with a typed reason and checks both the row text and the stored item's patrol time. The
 * second test taps pass on a row. For about two seconds of looper runs, the adapter's count must
 * stay the same.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.AlvaTix.activity.manage.OneLookActivity;

public class ThreeLookFragmentTest extends ServerTestBase {

    @Test
    public void recordsAFailWithItsReason() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ((ViewPager) screen.findViewById(R.id.vp_one_look)).setCurrentItem(2);
        // The pager was turned to index 2 above; waiting for this title confirms the third page's
        // view is showing before its list is read.
        waitFor(() -> "三巡厨房".equals(((TextView) screen.findViewById(R.id.tv_fragment_three_title)).getText().toString()));
        ListView kitchen = screen.findViewById(R.id.lv_fragment_three);
        waitFor(() -> kitchen.getAdapter().getCount() == 2);
        row(kitchen, 0).findViewById(R.id.tv_item_two_look_item2).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_dialog_shuttle)).setText("消毒柜未开");
        reason.findViewById(R.id.tv_dialog_shuttle_confirm).performClick();
        waitFor(() -> shows(row(kitchen, 0), "不合格 消毒柜未开"));
        // Item 3 of the kitchenItems store is expected to be the one failed here; its patrolTime
        // of 3, against 2 in the second-round test, ties the record to this page.
        JsonObject failed = server().store().list("kitchenItems").get(3);
        assertEquals(3, failed.get("patrolTime").getAsInt());
    }

    @Test
    public void theReloadedListChangesOnlyOnTheMainThread() throws InterruptedException {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ((ViewPager) screen.findViewById(R.id.vp_one_look)).setCurrentItem(2);
        ListView kitchen = screen.findViewById(R.id.lv_fragment_three);
        waitFor(() -> kitchen.getAdapter().getCount() == 2);
        row(kitchen, 1).findViewById(R.id.tv_item_two_look_item1).performClick();
        // Forty rounds of idling plus a 50 ms sleep cover about two seconds, for example 40 × 50
        // ms = 2000 ms. The count is checked after every round, so any moment it is not 2 fails
        // the test.
        for (int i = 0; i < 40; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
            assertEquals(2, kitchen.getAdapter().getCount());
        }
    }
}
