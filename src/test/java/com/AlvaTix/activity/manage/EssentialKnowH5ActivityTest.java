/*
 * Checks that the H5 screen shows the HTML it receives in its Intent extra, keyed by the constant
 * from EssentialKnowledgeActivity.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EssentialKnowH5ActivityTest extends ServerTestBase {

    @Test
    public void showsTheArticleItWasGiven() {
        logIn();
        // The extra key comes from EssentialKnowledgeActivity, so both screens must use the same
        // key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EssentialKnowH5Activity.class)
                .putExtra(com.AlvaTix.home.tab_4.EssentialKnowledgeActivity.WEB_H5, "<p>幼儿一日生活</p>");
        EssentialKnowH5Activity screen = start(EssentialKnowH5Activity.class, intent);
        android.webkit.WebView web = screen.findViewById(R.id.web_h5);
        // The screen may load its HTML with or without a base URL, and the shadow records these
        // calls separately, so the base URL record is tried first and the plain one otherwise.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL() != null ? shadowOf(web).getLastLoadDataWithBaseURL().data : shadowOf(web).getLastLoadData().data;
        assertTrue(shown.contains("幼儿一日生活"));
    }
}
