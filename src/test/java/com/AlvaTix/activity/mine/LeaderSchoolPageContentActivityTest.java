/*
 * Checks that the article screen loads the HTML given in its content extra into its WebView.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class LeaderSchoolPageContentActivityTest extends ServerTestBase {

    @Test
    public void showsTheArticleOfTheRow() {
        logIn();
        LeaderSchoolPageContentActivity screen = start(LeaderSchoolPageContentActivity.class,
                new Intent().putExtra("content", "<p>团队建设从沟通开始。</p>"));
        String html = shadowOf((WebView) screen.findViewById(R.id.leader_school_page_content_web)).getLastLoadDataWithBaseURL().data;
        // The check uses containment rather than equality, so the screen may wrap the extra in its
        // own page markup.
        assertTrue(html, html.contains("团队建设从沟通开始。"));
    }
}
