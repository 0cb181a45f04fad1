/*
 * Checks that the guideline screen fetches its HTML from the test server and loads it into its
 * WebView.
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

public class DiseaseControlGuidelineActivityTest extends ServerTestBase {

    @Test
    public void showsTheGuidelineFromTheServer() {
        logIn();
        DiseaseControlGuidelineActivity screen = start(DiseaseControlGuidelineActivity.class, new Intent(RuntimeEnvironment.getApplication(), DiseaseControlGuidelineActivity.class));
        android.webkit.WebView web = screen.findViewById(R.id.webview);
        // The WebView shadow records each loadDataWithBaseURL call, so a non-null record means the
        // server reply was loaded; its data must then contain the guideline heading.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("疾病防控指南"));
    }
}
