/*
 * Works the fixed assets tab of the material management screen through its two selectors. open
 * logs in and waits for the first list. reloadAfter runs an action and waits until the list's
 * adapter is replaced, which is how each reload is detected. One test checks that the category
 * dialog offers only asset types and filters the rows; the other checks that an approval event
 * reloads the list for the chosen action.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.bean.EventFreshApprove;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FixedassetsFragmentTest extends ServerTestBase {

    /**
     * Set by open(), which each test calls first; both fields are null until then.
     */
    private View tab;
    private ListView list;

    private void open() {
        logIn();
        tab = MaterialTabs.tab(1);
        list = tab.findViewById(R.id.lv_fixedassets);
        waitFor(() -> list.getAdapter() != null);
    }

    private void reloadAfter(Runnable action) {
        ListAdapter before = list.getAdapter();
        action.run();
        // Only a new adapter instance ends this wait, so an action that refills the same adapter
        // would never satisfy it.
        waitFor(() -> list.getAdapter() != before);
    }

    @Test
    public void theCategoryChoiceOffersAssetTypesAndFiltersByThem() {
        open();
        assertTrue(ScreenViews.rows(list).contains("空调"));
        tab.findViewById(R.id.tv_approval_select_item2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String[] offered = new String[1];
        // The one-element array lets the lambda hand back the option text that pick read from the
        // dialog before choosing the second option.
        reloadAfter(() -> offered[0] = MaterialTabs.pick(1));

        assertTrue(offered[0], offered[0].contains("电器设备") && offered[0].contains("教学家具"));
        assertFalse(offered[0].contains("清洁用品"));
        assertEquals("教学家具", ((TextView) tab.findViewById(R.id.tv_approval_select_item2)).getText().toString());
        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("儿童桌椅/30"));
        assertFalse(rows.contains("空调"));
    }

    @Test
    public void anApprovalReloadsTheChosenAction() {
        open();
        tab.findViewById(R.id.tv_approval_select_item1).performClick();
        reloadAfter(() -> MaterialTabs.pick(2));
        assertTrue(ScreenViews.rows(list).contains("投影仪/2500元"));

        reloadAfter(() -> EventBus.getDefault().post(new EventFreshApprove()));

        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("投影仪/2500元") && rows.contains("点击审核"));
    }
}
