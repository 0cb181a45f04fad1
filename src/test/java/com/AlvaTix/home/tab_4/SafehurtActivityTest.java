/*
 * Checks the injury guidance screen: its web view first shows the guidance of the first injury
 * kind, and tapping another row of the kind list loads that kind's guidance. page() reads the HTML
 * last handed to loadDataWithBaseURL through the Robolectric shadow and returns "" before any
 * load, so contains() can be polled without a null check.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SafehurtActivityTest extends ServerTestBase {

    private static String page(SafehurtActivity screen) {
        android.webkit.WebView web = screen.findViewById(R.id.web_safehut);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheGuidanceOfThePickedInjury() {
        logIn();
        SafehurtActivity screen = start(SafehurtActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafehurtActivity.class));
        waitFor(() -> page(screen).contains("冷水冲洗"));
        RecyclerView kinds = screen.findViewById(R.id.rv_safe);
        assertTrue(shows(kinds, "骨折"));
        // Row 1 is 骨折, whose guidance contains 固定伤处.
        row(kinds, 1).performClick();
        waitFor(() -> page(screen).contains("固定伤处"));
    }
}
