/*
 * Opens the inspection rounds screen, moves its pager to the fifth page, and checks that the
 * round's title loads and that its list shows a class.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.OneLookActivity;

public class FiveLookFragmentTest extends ServerTestBase {

    @Test
    public void showsRoundFive() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        ((ViewPager) screen.findViewById(R.id.vp_one_look)).setCurrentItem(4);
        waitFor(() -> "五巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_five_title)).getText().toString()));
        assertTrue(shows(screen.findViewById(R.id.lv_fragment_five), "大一班"));
    }
}
