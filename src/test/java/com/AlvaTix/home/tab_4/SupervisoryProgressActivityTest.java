/*
 * Checks the supervisory progress screen: its title joins the school name held in EduApplication
 * with 督评进度, its pager holds one page, and the first group row reports 已完成60%. Tapping the first
 * question row inside that group must start a screen for question 11 with isJindu set.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SupervisoryProgressActivityTest extends ServerTestBase {

    @Test
    public void theSchoolsProgressIsShownAndOpensTheQuestionsForThisSchool() {
        logIn();
        SupervisoryProgressActivity activity = start(SupervisoryProgressActivity.class, new Intent());
        assertEquals(EduApplication.schoolname + "督评进度", ((TopBarView) activity.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        ViewPager pager = activity.findViewById(R.id.vp_schedule);
        waitFor(() -> pager.getAdapter() != null);
        // The count is read only after the adapter appears, so one page means the reply held a
        // single group set.
        assertEquals(1, pager.getAdapter().getCount());
        RecyclerView groups = ScreenViews.page(activity, R.id.vp_schedule, 0).findViewById(R.id.rv_template);
        View group = ScreenViews.row(groups, 0);
        assertTrue(ScreenViews.text(group).contains("已完成60%"));

        // The question rows sit in a list nested inside each group row, so the tap goes through
        // the group's own rv_item_fragment.
        ScreenViews.row((RecyclerView) group.findViewById(R.id.rv_item_fragment), 0).findViewById(R.id.tv_item_recycler_content).performClick();

        // The started screen is checked only by its extras, not by its class.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(11, next.getIntExtra("dupId", 0));
        assertTrue(next.getBooleanExtra("isJindu", false));
    }
}
