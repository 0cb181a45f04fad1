/*
 * Checks that the admissions promotion screen lists posters and kindergarten-style entries on
 * separate tabs, keeps out the guide's articles, and opens a poster in WebActivity with its title.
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

public class AdmissionsPromotionActivityTest extends ServerTestBase {

    @Test
    public void postersAndKindergartenStyleAreListedApartAndOpenInAWebPage() {
        logIn();
        AdmissionsPromotionActivity screen = start(AdmissionsPromotionActivity.class, new Intent());
        // Waiting for an entry from the style tab shows that both lists have loaded.
        waitFor(() -> EnrolmentUi.shown(screen).contains("园所风采：新操场"));
        String shown = EnrolmentUi.shown(screen);
        assertTrue(shown, shown.contains("招生宣传|"));
        assertFalse(shown, shown.contains("招生工作方针"));

        // Fragment 0 is the poster tab, and it holds exactly one poster.
        Fragment posters = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = posters.getView().findViewById(R.id.rv_admissionsPromotion);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The tapped poster's title is handed to the web page as the title extra.
        assertEquals("春季招生海报", web.getStringExtra("title"));
    }
}
