/*
 * Checks that the admissions guide screen splits its articles across tabs, each tab showing only
 * its own category, and that tapping an article opens WebActivity with that article's title. The
 * second test rebuilds the screen through an ActivityController and expects the same split after
 * recreation.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdmissionsGuideActivityTest extends ServerTestBase {

    @Test
    public void eachTabListsItsOwnArticlesAndOpensOne() {
        logIn();
        AdmissionsGuideActivity screen = start(AdmissionsGuideActivity.class, new Intent());
        // An article from another tab appearing shows that all the tabs have loaded.
        waitFor(() -> EnrolmentUi.shown(screen).contains("开放日活动方案"));
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("招生指南|"));
        assertTrue(shown, shown.contains("招生工作方针"));
        // The poster belongs to the promotion screen and must not leak into the guide's tabs.
        assertFalse(shown, shown.contains("春季招生海报"));

        // Fragment 0 is the policy tab, and it must hold exactly one article.
        Fragment policy = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = policy.getView().findViewById(R.id.rv_workpolicy);
        assertEquals(1, list.getAdapter().getItemCount());
        // Clicking the first child opens the article as a web page, with its title passed as an
        // extra.
        list.getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("招生工作方针", web.getStringExtra("title"));
    }

    @Test
    public void aRecreatedScreenKeepsEachTabsArticles() {
        logIn();
        // Built through a controller so the same screen can be recreated, as it would be after a
        // configuration change.
        ActivityController<AdmissionsGuideActivity> controller = Robolectric.buildActivity(AdmissionsGuideActivity.class, new Intent()).setup();
        waitFor(() -> EnrolmentUi.shown(controller.get()).contains("开放日活动方案"));
        // After recreation the tabs reload, and each must again show only its own articles.
        AdmissionsGuideActivity screen = controller.recreate().get();
        waitFor(() -> EnrolmentUi.shown(screen).contains("开放日活动方案"));
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("招生工作方针"));
        assertFalse(shown, shown.contains("春季招生海报"));
    }
}
