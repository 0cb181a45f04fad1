/*
 * Tests one day's page of the weekly menu. day() opens the menu screen, moves the pager to the
 * given index, lays out the window and returns the view of the fragment the pager made for that
 * position. dishes() joins the text of every row in that page's list. Monday is expected to list
 * dishes with nutrition advice, and Thursday none.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class FoodListFragmentTest extends ServerTestBase {

    private View day(int index) {
        logIn();
        FoodListActivity activity = start(FoodListActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_food);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // Layout is forced so the selected page and its list rows exist before they are read.
        ScreenViews.layout(activity.getWindow().getDecorView());
        // The tag follows the form FragmentPagerAdapter gives its fragments: android:switcher, the
        // pager's id and the position. Index 3, for example, gives the fourth day.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_food + ":" + index).getView();
    }

    private static String dishes(View page) {
        RecyclerView list = page.findViewById(R.id.rv_food_list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            sb.append(ScreenViews.text(ScreenViews.row(list, i)));
        }
        return sb.toString();
    }

    @Test
    public void aDayShowsItsDishesAndTheNutritionAdvice() {
        View monday = day(0);
        String dishes = dishes(monday);
        // Each row's text joins the dish name and its energy with a newline, as the 番茄炒蛋 entry
        // shows.
        assertTrue(dishes, dishes.contains("番茄炒蛋\n320千卡") && dishes.contains("米饭"));
        // The placeholder text must not appear when the day has dishes.
        assertFalse(dishes.contains("暂未添加"));
        assertEquals("营养建议: 多吃蔬菜", ((TextView) monday.findViewById(R.id.tv_yyjy)).getText().toString());
    }

    @Test
    public void aDayWithNoDishesHidesTheAdvice() {
        View thursday = day(3);
        assertEquals(0, ((RecyclerView) thursday.findViewById(R.id.rv_food_list)).getAdapter().getItemCount());
        // With no dishes, the advice line is hidden entirely rather than left empty.
        assertEquals(View.GONE, thursday.findViewById(R.id.tv_yyjy).getVisibility());
    }
}
