/*
 * Starts FecordFileActivity with an empty intent, taps the first child of its top bar, and checks
 * that the activity is finishing.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class FecordFileActivityTest extends ServerTestBase {

    @Test
    public void theEmptyPageClosesWithItsBackButton() {
        FecordFileActivity activity = start(FecordFileActivity.class, new Intent());

        ((TopBarView) activity.findViewById(R.id.topBar)).getChildAt(0).performClick();

        // isFinishing turns true once finish() has run, so it is the visible result of the back
        // tap.
        assertTrue(activity.isFinishing());
    }
}
