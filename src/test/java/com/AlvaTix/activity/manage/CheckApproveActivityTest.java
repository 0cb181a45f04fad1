/*
 * Checks that the approval assessment screen opens for a logged-in user and shows its title. Its
 * list must have no adapter at all, and tapping the top bar's first child must close the screen.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class CheckApproveActivityTest extends ServerTestBase {

    @Test
    public void showsTheEmptyApprovalAssessmentPageAndGoesBack() {
        logIn();
        CheckApproveActivity screen = start(CheckApproveActivity.class, new Intent());
        TopBarView topBar = screen.findViewById(R.id.topBar);
        assertEquals("审批考核", topBar.getTvTitleText().getText().toString());
        // The list must have no adapter set at all, not merely an empty one.
        assertNull(((ListView) screen.findViewById(R.id.lv_check_approve)).getAdapter());
        // Child 0 of the top bar is used as its back control, so the click must finish the
        // activity.
        topBar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }
}
