/*
 * Opens SafeCheckActivity and checks that its ViewPager has three pages, with page 1 titled 班级.
 * After switching to that page, it finds the class selector in the page's fragment through
 * SafeCheckFragmentTest.tab and waits for the first class name from the server.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SafeCheckActivityTest extends ServerTestBase {

    @Test
    public void hostsThePublicAreaClassAndKitchenChecks() {
        logIn();
        SafeCheckActivity screen = start(SafeCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckActivity.class));
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("班级", pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        TextView cls = com.AlvaTix.fragment.SafeCheckFragmentTest.tab(screen, 3).findViewById(R.id.tv_class_select);
        waitFor(() -> "小一班".equals(cls.getText().toString()));
    }
}
