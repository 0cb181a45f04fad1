/*
 * Drives two pages of the canteen inventory screen's view pager against the test server's store.
 * On the first tab, scrolling must page in every stock-in record. On the second tab, the add
 * button must start the add-or-remove activity with type 2. The page helper selects a tab, lays
 * out the window, and fetches that tab's fragment by the tag a fragment pager adapter gives it.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddOrRemoveCanteenActivity;
import com.AlvaTix.activity.manage.CanteenInventoryActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CanteenInventoryFragmentTest extends ServerTestBase {

    /**
     * Selects the tab and lays out the decor view before the lookup, so the pager has created that
     * page. The tag has the form android:switcher:<pager id>:<index>, so index 0 is the first tab.
     */
    private View page(CanteenInventoryActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        ScreenViews.layout(activity.getWindow().getDecorView());
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + index).getView();
    }

    @Test
    public void scrollingDownLoadsEveryPageUpToTheLast() {
        // enough stock-ins for a third page, which is asked for only once the second is in
        for (int i = 1; i <= 10; i++) {
            // Each pass copies an existing stock-in row (stockType 1) and inserts it again under
            // ids 901 to 910, which adds ten records in all.
            JsonObject stockIn = server().store().find("canteenStocks", "stockType", 1);
            stockIn.addProperty("id", 900 + i);
            server().store().insert("canteenStocks", stockIn);
        }
        logIn();
        CanteenInventoryActivity activity = start(CanteenInventoryActivity.class, new Intent());
        RecyclerView list = page(activity, 0).findViewById(R.id.recyclerview);
        // Counted from the store after the inserts, so the expected total covers the seeded rows
        // and the ten added ones.
        long stockIns = server().store().list("canteenStocks").stream().filter(r -> r.get("stockType").getAsInt() == 1).count();
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        waitFor(() -> {
            // The last row is fetched on each poll so the list reaches its end and can ask for the
            // next page. Polling stops once the adapter holds every stock-in.
            ScreenViews.row(list, list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == stockIns;
        });
        // One more pass at the end, followed by settling, checks that no page arrives beyond the
        // last one and changes the count.
        ScreenViews.row(list, list.getAdapter().getItemCount() - 1);
        ScreenViews.settle();
        assertEquals(stockIns, list.getAdapter().getItemCount());
    }

    @Test
    public void theAddButtonOfTheStockOutTabOpensAStockOutRecord() {
        logIn();
        CanteenInventoryActivity activity = start(CanteenInventoryActivity.class, new Intent());
        page(activity, 1).findViewById(R.id.fab_add).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddOrRemoveCanteenActivity.class.getName(), next.getComponent().getClassName());
        // The second tab has index 1, and its add button passes type 2.
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
