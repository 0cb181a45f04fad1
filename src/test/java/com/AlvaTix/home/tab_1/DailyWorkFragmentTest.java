/*
 * Drives the daily work page of the task tab. The test waits for the two groups and checks the
 * first group's items. It taps the second group to swap the item list, then taps an item and
 * checks the intent that opens its plan.
 */
package com.AlvaTix.home.tab_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.DailyWorkDetailActivity;
import com.AlvaTix.home.MainActivity;

import org.junit.Test;

public class DailyWorkFragmentTest extends ServerTestBase {

    /** J07: the groups, the first group's items; another group's items after a tap; an item opens its plan. */
    @Test
    public void browsesGroupsAndOpensAnItem() {
        MainActivity main = signIn();
        ((ViewPager) main.findViewById(R.id.vp_fragment_task)).setCurrentItem(2);
        waitFor(() -> TaskUi.page(main, DailyWorkFragment.class) != null);
        View page = TaskUi.page(main, DailyWorkFragment.class).getView();
        RecyclerView groups = page.findViewById(R.id.rv_daily_work_1);
        waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2);
        // texts joins labels with "|" in tree order, so this checks both group names next to each
        // other and in that order.
        assertTrue(TaskUi.texts(groups).contains("保教工作|后勤工作|"));
        View items = page.findViewById(R.id.rv_daily_work_3);
        assertTrue(TaskUi.texts(items).contains("晨检流程"));

        TaskUi.row(groups, 1).performClick();
        waitFor(() -> TaskUi.texts(items).contains("食材验收"));
        // The first group's item must be gone, which shows the item list was replaced rather than
        // added to.
        assertFalse(TaskUi.texts(items).contains("晨检流程"));

        View item = find(items, "食材验收");
        item.performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(DailyWorkDetailActivity.class.getName(), plan.getComponent().getClassName());
        // The default 0 would mean the extra is missing; 4 is the id that item must carry.
        assertEquals(4, plan.getIntExtra("workListItemId", 0));
    }

    /** The deepest shown view whose text or whose child's text is the given one, made clickable. */
    private static View find(View view, String text) {
        // Children are searched before the view itself, so an inner clickable row wins over any
        // clickable container around it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.hasOnClickListeners() && TaskUi.texts(view).contains(text) ? view : null;
    }
}
