/*
 * Works the consumables tab of the material management screen. Choosing the purchase action in the
 * first selector reloads the list. A row's status button then starts the approval screen with that
 * application's id and type.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.ApproveActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ConsumablesFragmentTest extends ServerTestBase {

    @Test
    public void choosingPurchasesListsThemWithAnApproveButton() {
        logIn();
        View tab = MaterialTabs.tab(0);
        ListView list = tab.findViewById(R.id.lv_consunbles);
        waitFor(() -> list.getAdapter() != null);
        // Kept so the wait below detects the reload by a new adapter instance rather than by
        // content.
        ListAdapter first = list.getAdapter();

        tab.findViewById(R.id.tv_approval_select_item1).performClick();
        // Picks the third option in the selector dialog that the click above opened, then confirms
        // it.
        MaterialTabs.pick(2);
        waitFor(() -> list.getAdapter() != first);

        assertEquals("申购", ((TextView) tab.findViewById(R.id.tv_approval_select_item1)).getText().toString());
        // The row is built directly from the adapter, so it does not have to be laid out on
        // screen.
        View row = list.getAdapter().getView(0, null, list);
        String text = ScreenViews.text(row);
        assertTrue(text, text.contains("A4纸/25元") && text.contains("大一班") && text.contains("申购方"));
        row.findViewById(R.id.tv_status).performClick();
        Intent approve = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApproveActivity.class.getName(), approve.getComponent().getClassName());
        // Both extras are strings; type 8 is the value this screen passes for a purchase
        // application.
        assertEquals("3", approve.getStringExtra("applyId"));
        assertEquals("8", approve.getStringExtra("applyType"));
    }
}
