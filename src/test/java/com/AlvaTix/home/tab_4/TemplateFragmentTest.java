/*
 * Opens the supervisory template screen and reads the first group on the first ViewPager page. It
 * checks that group's text, then clicks the second template inside it. That click must start
 * TemplateDetailsActivity with that template's dupId, name and an isJindu of false.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TemplateFragmentTest extends ServerTestBase {

    @Test
    public void aTemplateOfTheGroupOpensItsQuestions() {
        logIn();
        SupervisoryTemplateActivity activity = start(SupervisoryTemplateActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_template);
        // The pager's adapter exists only after loading, and its pages are read only after that
        // point.
        waitFor(() -> pager.getAdapter() != null);
        // Page 0 of vp_template holds the group list whose first row is inspected.
        RecyclerView groups = ScreenViews.page(activity, R.id.vp_template, 0).findViewById(R.id.rv_template);
        View group = ScreenViews.row(groups, 0);
        String text = ScreenViews.text(group);
        // The group row shows the ★-marked group name together with the names of its templates.
        assertTrue(text, text.contains("★园舍设施") && text.contains("户外场地"));
        // The first group's text must not contain "已完成".
        assertFalse(text.contains("已完成"));

        // Each group row holds its own nested RecyclerView of templates.
        RecyclerView templates = group.findViewById(R.id.rv_item_fragment);
        // The click goes to the content text view of row 1 rather than the row itself, because
        // that view is where the click is handled.
        ScreenViews.row(templates, 1).findViewById(R.id.tv_item_recycler_content).performClick();

        // The start is read from the application's shadow rather than the activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12, next.getIntExtra("dupId", 0));
        assertEquals("户外场地", next.getStringExtra("name"));
        // The default of true means a missing extra fails, so false must actually be sent.
        assertFalse(next.getBooleanExtra("isJindu", true));
    }
}
