/*
 * Opens OneLookActivity after logging in and checks that its ViewPager adapter holds five pages.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OneLookActivityTest extends ServerTestBase {

    @Test
    public void hostsTheFivePatrolRounds() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ViewPager pager = screen.findViewById(R.id.vp_one_look);
        // The count is read right after start, with no wait, so the pages cannot depend on a
        // server reply.
        assertEquals(5, pager.getAdapter().getCount());
    }
}
