/*
 * Checks that the safety information screen fills its pager with one page per safety category; the
 * wait ends only once the adapter exists and holds two pages, and that wait is the whole
 * assertion.
 */
package com.AlvaTix.home.tab_4;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SafeinformationActivityTest extends ServerTestBase {

    @Test
    public void showsOneTabPerSafetyCategory() {
        logIn();
        SafeinformationActivity screen = start(SafeinformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeinformationActivity.class));
        ViewPager pager = screen.findViewById(R.id.vp_safeinformation);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
    }
}
