/*
 * Tests the explanation dialog: the HTML it is given is loaded into its WebView, JavaScript is
 * enabled, and the close icon dismisses it.
 */
package com.AlvaTix.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.CheckApproveActivity;

import org.junit.Test;

public class ExplanationDialogTest extends ServerTestBase {

    @Test
    public void showsTheExplanationPageUntilClosed() {
        CheckApproveActivity screen = start(CheckApproveActivity.class, new Intent());
        ExplanationDialog dialog = new ExplanationDialog(screen, "<p>每日检查幼儿午睡情况</p>");
        dialog.show();
        WebView page = dialog.findViewById(R.id.tv_explanation_dialog_content);
        // Robolectric's shadow records the data last passed to loadDataWithBaseURL, which is
        // enough to check that the HTML reached the page.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("每日检查幼儿午睡情况"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        dialog.findViewById(R.id.iv_dialog_share_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
