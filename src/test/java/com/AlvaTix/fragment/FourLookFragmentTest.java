/*
 * Opens the inspection rounds screen, moves its pager to the fourth page, and checks that the
 * round's title loads and that its list holds exactly one class.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.OneLookActivity;

public class FourLookFragmentTest extends ServerTestBase {

    @Test
    public void showsRoundFour() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ((ViewPager) screen.findViewById(R.id.vp_one_look)).setCurrentItem(3);
        waitFor(() -> "四巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_four_title)).getText().toString()));
        ListView classes = screen.findViewById(R.id.lv_fragment_four);
        // The count is read only after the title has loaded, which is the test's signal that the
        // list is filled; exactly one class is expected.
        assertEquals(1, classes.getAdapter().getCount());
        assertTrue(shows(classes, "小一班"));
    }
}
