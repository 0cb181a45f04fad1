/*
 * Checks the task tab's pager: three pages and their titles, the first page created and filled
 * with stage work after sign-in, and the notice icon starting NoticeActivity.
 */
package com.AlvaTix.home.tab_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_4.NoticeActivity;

import org.junit.Test;

public class TaskFragmentTest extends ServerTestBase {

    /** J04: the first tab shows the three work pages, loads the first one and opens the notices. */
    @Test
    public void showsTheWorkPagesAndOpensNotices() {
        MainActivity main = signIn();
        ViewPager pager = main.findViewById(R.id.vp_fragment_task);
        // Page 2 is the daily work page that DailyWorkFragmentTest switches to.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("阶段工作", pager.getAdapter().getPageTitle(0));
        assertEquals("日常工作", pager.getAdapter().getPageTitle(2));
        assertNotNull(TaskUi.page(main, StageWorkFragment.class));
        // The wait reads the whole window's texts, so it passes once the first page shows the
        // loaded stage work.
        waitFor(() -> TaskUi.texts(main).contains("秋季运动会筹备"));

        main.findViewById(R.id.iv_fragment_task).performClick();
        assertEquals(NoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
