/*
 * Tests the three-level library screen: a category list, a subcategory tab list and an article
 * list, all fed by the test server. Once the article adapter appears, it checks seeded names
 * across all three lists and clicks the second category. It then checks that the tabs and articles
 * switch to that category's children. Finally it taps an article title inside a nested list and
 * expects the detail activity to be started.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class DatabaseActivityTest extends ServerTestBase {

    @Test
    public void choosingACategoryShowsItsSubcategoriesAndArticles() {
        logIn();
        DatabaseActivity activity = start(DatabaseActivity.class, new Intent());
        RecyclerView categories = activity.findViewById(R.id.recycler_one);
        RecyclerView tabs = activity.findViewById(R.id.recycler_two);
        RecyclerView articles = activity.findViewById(R.id.recycler_three);
        // The article list is the last one filled, so its adapter stands for all three lists
        // having loaded.
        waitFor(() -> articles.getAdapter() != null);
        String shown = ScreenViews.rows(categories) + ScreenViews.rows(tabs) + ScreenViews.rows(articles);
        assertTrue(shown, shown.contains("教育政策") && shown.contains("保育知识") && shown.contains("国家政策") && shown.contains("幼儿园工作规程"));

        // The assertions that follow read the lists without waitFor, so the category switch must
        // update them at once.
        ScreenViews.row(categories, 1).performClick();

        String tabsNow = ScreenViews.rows(tabs);
        String articlesNow = ScreenViews.rows(articles);
        assertTrue(tabsNow, tabsNow.contains("卫生保健") && tabsNow.contains("膳食营养"));
        assertFalse(tabsNow.contains("国家政策"));
        assertTrue(articlesNow, articlesNow.contains("春季传染病预防") && articlesNow.contains("幼儿膳食搭配要点"));

        // Each article row holds its own RecyclerView; the tapped article is the first item of the
        // first row's inner list.
        View article = ScreenViews.row((RecyclerView) ScreenViews.row(articles, 0).findViewById(R.id.recyclerview), 0);
        tap(article.findViewById(R.id.iv_item_daily_title));
        // Only the target of the started intent is checked; the detail screen itself is not run.
        assertEquals(DatabaseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
