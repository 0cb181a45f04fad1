/*
 * Checks that the big-event details screen shows its title and that the top bar's back control
 * closes it.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class BigEventDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsItsTitleAndBackCloses() {
        logIn();
        BigEventDetailsActivity screen = start(BigEventDetailsActivity.class, new Intent());
        assertTrue(EnrolmentUi.shown(screen).contains("大事记详情"));
        ((TopBarView) screen.findViewById(R.id.topBar)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }
}
