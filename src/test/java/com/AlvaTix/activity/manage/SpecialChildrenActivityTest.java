/*
 * Logs in, opens the special-children screen and checks that its pager holds exactly two pages,
 * which the test's name reads as today's children and the special cases.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SpecialChildrenActivityTest extends ServerTestBase {

    @Test
    public void hostsTodaysChildrenAndTheSpecialCases() {
        logIn();
        SpecialChildrenActivity screen = start(SpecialChildrenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialChildrenActivity.class));
        assertEquals(2, ((ViewPager) screen.findViewById(R.id.vp_special_children)).getAdapter().getCount());
    }
}
