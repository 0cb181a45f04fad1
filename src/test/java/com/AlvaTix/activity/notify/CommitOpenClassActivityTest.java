/*
 * Checks the open-class scoring screen. It starts CommitOpenClassActivity with the DETAIL JSON as
 * its "result" extra and scores one item per ViewPager page. The first test taps a score on each
 * item page and reads the total from the page after the last item. The second test checks that
 * after the activity is recreated, page 1 still shows the second item's name. The page helper is
 * shared with the confirm-fragment tests.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class CommitOpenClassActivityTest extends ServerTestBase {

    /** The detail JSON OpenClassActivity forwards: a class with two items to score. */
    static final String DETAIL = "{code: 200001, data: {id: 1, courseName: '快乐的小鸭子', itemList: [{id: 1, courseId: 1, itemName: '教学目标'},"
            + " {id: 2, courseId: 1, itemName: '教学方法'}]}}";

    /**
     * Gets the pager's FragmentPagerAdapter, asks it for the fragment at that position and returns
     * that fragment's view. The view can be null before the page has been built, so callers wait
     * for a non-null page before reading from it.
     */
    static View page(CommitOpenClassActivity screen, int position) {
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).getView();
    }

    @Test
    public void eachPageScoresItsItemAndTheLastShowsTheTotal() {
        logIn();
        CommitOpenClassActivity screen = start(CommitOpenClassActivity.class, new Intent().putExtra("result", DETAIL));
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        assertEquals("教学目标", TeachingUi.text(page(screen, 0), R.id.tv_fragment_commit_open_title));
        page(screen, 0).findViewById(R.id.tv_fragment_commit_open_title_item4).performClick();
        // Tapping a score moves the pager on to the next page, but not at once, so the test polls
        // the current item before it touches page 1.
        waitFor(() -> pages.getCurrentItem() == 1);
        page(screen, 1).findViewById(R.id.tv_fragment_commit_open_title_item5).performClick();
        // Page 2 is the summary page, and the test also waits for its view to exist, because the
        // pager may switch before that fragment is laid out.
        waitFor(() -> pages.getCurrentItem() == 2 && page(screen, 2) != null);
        // The confirm test shows that this tap on the first page stores 4, so this tap on the
        // second page adds 5, and 4 + 5 = 9.
        assertEquals("9", TeachingUi.text(page(screen, 2), R.id.tv_fragment_commit_open_score));
        // The summary title expects a maximum of 10 for the two items.
        assertEquals("评分结果（总分10)", TeachingUi.text(page(screen, 2), R.id.tv_fragment_commit_open_title));
    }

    @Test
    public void aRecreatedScreenKeepsEachPagesItem() {
        logIn();
        ActivityController<CommitOpenClassActivity> controller = Robolectric.buildActivity(CommitOpenClassActivity.class,
                new Intent().putExtra("result", DETAIL)).setup();
        // Page 1 is reached before the recreate, so the check below covers a page that existed
        // when the activity was torn down.
        ScreenViews.page(controller.get(), R.id.vp_commit_open_class, 1);
        CommitOpenClassActivity screen = controller.recreate().get();
        View second = ScreenViews.page(screen, R.id.vp_commit_open_class, 1);
        assertEquals("教学方法", TeachingUi.text(second, R.id.tv_fragment_commit_open_title));
    }
}
