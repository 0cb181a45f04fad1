/*
 * Checks that the material management screen has two pages and that the first page's list shows
 * stock-in records such as "洗手液/20" and "标准入库" but not "空调". The first page's fragment is found by
 * the tag FragmentPagerAdapter gives position 0, and the test then waits for its list adapter.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class MaterialmanagementActivityTest extends ServerTestBase {

    @Test
    public void theConsumablesTabListsStockIns() {
        logIn();
        MaterialmanagementActivity activity = start(MaterialmanagementActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_materialmanagement);
        assertEquals(2, pager.getAdapter().getCount());
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives each
        // fragment it adds.
        ListView list = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_materialmanagement + ":0").getView().findViewById(R.id.lv_consunbles);
        waitFor(() -> list.getAdapter() != null);

        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("洗手液/20") && rows.contains("标准入库"));
        assertFalse(rows.contains("空调"));
    }
}
