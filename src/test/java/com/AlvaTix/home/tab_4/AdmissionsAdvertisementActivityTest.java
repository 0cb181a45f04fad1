/*
 * Checks that the admissions advert screen loads the stored HTML into its WebView.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class AdmissionsAdvertisementActivityTest extends ServerTestBase {

    @Test
    public void showsTheStoredAdvert() {
        logIn();
        AdmissionsAdvertisementActivity screen = start(AdmissionsAdvertisementActivity.class, new Intent());
        WebView web = screen.findViewById(R.id.web_admissions);
        // The content comes from the server asynchronously, so the test waits for the first
        // loadDataWithBaseURL call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The HTML is passed to the WebView exactly as stored.
        assertEquals("<p>阳光幼儿园2026秋季招生</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
