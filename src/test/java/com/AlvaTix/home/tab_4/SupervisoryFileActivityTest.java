/*
 * Checks that clicking the first child of the top bar, its back button, finishes the supervisory
 * file screen at once, without waiting for any reply.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class SupervisoryFileActivityTest extends ServerTestBase {

    @Test
    public void theBackButtonOfTheShownBarCloses() {
        logIn();
        SupervisoryFileActivity activity = start(SupervisoryFileActivity.class, new Intent());

        ((TopBarView) activity.findViewById(R.id.topBar)).getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
    }
}
