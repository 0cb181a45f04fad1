/*
 * Tests the canteen inventory screen's two tabs, stock-in and stock-out, each a pager fragment
 * with its own records list. list switches the pager to a tab, forces a layout so the tab's
 * fragment has a view, and finds it by the tag FragmentPagerAdapter gives its pages.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class CanteenInventoryActivityTest extends ServerTestBase {

    @Test
    public void theTwoTabsListStockInsAndStockOuts() {
        logIn();
        CanteenInventoryActivity activity = start(CanteenInventoryActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("食品入库", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("食品出库", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView in = list(activity, 0);
        waitFor(() -> in.getAdapter().getItemCount() > 0);
        // A row's whole text is checked, so the label and the person can be in any of its views.
        String first = ScreenViews.text(ScreenViews.row(in, 0));
        assertTrue(first, first.contains("入库记录") && first.contains("李厨师"));

        RecyclerView out = list(activity, 1);
        waitFor(() -> out.getAdapter().getItemCount() > 0);
        for (int i = 0; i < out.getAdapter().getItemCount(); i++) {
            // No stock-out row may carry the stock-in label, so the two tabs do not show the same
            // records.
            assertFalse(ScreenViews.text(ScreenViews.row(out, i)).contains("入库记录"));
        }
    }

    /** The records list of a tab (0 食品入库, 1 食品出库). */
    static RecyclerView list(CanteenInventoryActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        // The forced layout creates the selected page's fragment and its view before it is looked
        // up.
        ScreenViews.layout(activity.getWindow().getDecorView());
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index).getView().findViewById(R.id.recyclerview);
    }
}
