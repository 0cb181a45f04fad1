/*
 * Starts PromotionPlanningActivity with the parentPosition and position extras the management menu
 * uses, then checks its heading and four row labels. Each row is clicked in turn and must start
 * its own screen; the rows and targets arrays pair up by index.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.AdmissionsAdvertisementActivity;

import org.junit.Test;

public class PromotionPlanningActivityTest extends ServerTestBase {

    @Test
    public void eachRowOpensItsScreen() {
        logIn();
        // as the management menu starts it (code 1100116)
        Intent intent = new Intent().putExtra("parentPosition", 2).putExtra("position", 2);
        PromotionPlanningActivity screen = start(PromotionPlanningActivity.class, intent);
        assertTrue(EnrolmentUi.shown(screen).contains("招生宣传策划|竞争分析|招生激励|招生广告|发布渠道"));
        int[] rows = {R.id.ll_promotion_planning_item1, R.id.ll_promotion_planning_item2,
                R.id.ll_promotion_planning_item3, R.id.ll_promotion_planning_item4};
        Class<?>[] targets = {CompetitiveAnalysisActivity.class, EnrollmentIncentivesActivity.class,
                AdmissionsAdvertisementActivity.class, PublishingChannelActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass reads only the
        // activity started by that row's click.
        for (int i = 0; i < rows.length; i++) {
            screen.findViewById(rows[i]).performClick();
            assertEquals(targets[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
