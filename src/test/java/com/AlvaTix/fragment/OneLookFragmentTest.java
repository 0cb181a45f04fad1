/*
 * Opens the inspection rounds screen on its first page and checks the round's title and time
 * range, and that it lists two classes, one of them a given class.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.OneLookActivity;

public class OneLookFragmentTest extends ServerTestBase {

    @Test
    public void showsRoundOneWithItsClasses() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        // No page change is needed because the pager opens on the first round, so the wait only
        // watches the title.
        waitFor(() -> "一巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_one_title)).getText().toString()));
        assertEquals("8:00-8:30", ((TextView) screen.findViewById(R.id.tv_fragment_one_time)).getText().toString());
        ListView classes = screen.findViewById(R.id.lv_fragment_one);
        assertEquals(2, classes.getAdapter().getCount());
        assertTrue(shows(classes, "中一班"));
    }
}
