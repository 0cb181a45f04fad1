/*
 * Tests the circles on the dynamic tab. A principal gets two tabs, and each page loads only its
 * own circle's posts, including when the first page is refreshed after the second has loaded. A
 * teacher gets only the first tab.
 */
package com.AlvaTix.home.tab_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import org.junit.Test;

public class DynamicFragmentTest extends ServerTestBase {

    @Test
    public void principalSwitchesToTheHeadsCircle() {
        Feed.seed(server(), 2, "李老师", 1, "中班的手工课", "");
        Feed.seed(server(), 11, "陈园长", 3, "园长们的读书会", "");
        MainActivity main = signIn();
        ViewPager pager = Feed.open(main);
        TabLayout tabs = main.findViewById(R.id.tl_dynamic_fragment);
        assertEquals(2, tabs.getTabCount());
        assertEquals("幼儿圈", tabs.getTabAt(0).getText().toString());
        assertEquals("园友圈", tabs.getTabAt(1).getText().toString());
        HomelandFragment children = Feed.page(pager, 0);
        waitFor(() -> Feed.shows(children, "中班的手工课"));

        HomelandFragment heads = Feed.page(pager, 1);
        waitFor(() -> Feed.shows(heads, "园长们的读书会"));
        // The name label combines the author's name, role and kindergarten in one text.
        assertEquals("陈园长*园长[阳光幼儿园]", Feed.text(Feed.row(heads, "园长们的读书会"), R.id.iv_item_homeland_name));
        assertFalse(Feed.shows(heads, "中班的手工课"));

        // the other tab keeps its own circle when it is refreshed later
        children.adapterList.clear();
        ((PullToRefreshLayout) children.getView().findViewById(R.id.pull_refresh_home)).autoRefresh();
        // The list was cleared before the refresh, so the post seen now comes from the new
        // request; the next assert checks that this page did not take the other circle's posts.
        waitFor(() -> Feed.shows(children, "中班的手工课"));
        assertFalse(Feed.shows(children, "园长们的读书会"));
    }

    @Test
    public void aTeacherSeesOnlyTheChildrenCircle() {
        // This account is a teacher, so the heads' circle tab must not be offered.
        MainActivity main = signIn("13800000002", PASSWORD);
        Feed.open(main);
        TabLayout tabs = main.findViewById(R.id.tl_dynamic_fragment);
        assertEquals(1, tabs.getTabCount());
        assertEquals("幼儿圈", tabs.getTabAt(0).getText().toString());
    }
}
