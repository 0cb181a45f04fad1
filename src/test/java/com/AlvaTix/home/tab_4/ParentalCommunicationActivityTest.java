/*
 * Checks that the parental communication pager has two pages titled 家长交流 and 回访病儿家长, and that the
 * first fragment is a ParrentalCommuniFragment. After moving to page 1 it waits until a
 * SolicituFragment is present. If none appears, the test fails by timing out.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ParrentalCommuniFragment;
import com.AlvaTix.fragment.SolicituFragment;

import org.junit.Test;

public class ParentalCommunicationActivityTest extends ServerTestBase {

    @Test
    public void showsTheTwoCommunicationPages() {
        logIn();
        ParentalCommunicationActivity screen = start(ParentalCommunicationActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("家长交流", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("回访病儿家长", pager.getAdapter().getPageTitle(1).toString());
        assertEquals(ParrentalCommuniFragment.class, screen.getSupportFragmentManager().getFragments().get(0).getClass());
        pager.setCurrentItem(1);
        waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SolicituFragment));
    }
}
