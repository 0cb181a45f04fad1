/*
 * Checks that the floating add button of ListeningToClassActivity follows the ViewPager: on page 0
 * it starts AddTemporaryLecturesActivity, and after switching to page 1 it starts
 * AddPublicClassActivity.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class ListeningToClassActivityTest extends ServerTestBase {

    @Test
    public void theAddButtonOpensTheFormOfTheShownPage() {
        logIn();
        ListeningToClassActivity screen = start(ListeningToClassActivity.class, new Intent());
        screen.findViewById(R.id.fab_listening_class).performClick();
        assertEquals(AddTemporaryLecturesActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        ((ViewPager) screen.findViewById(R.id.vp_listening_class)).setCurrentItem(1);
        screen.findViewById(R.id.fab_listening_class).performClick();
        assertEquals(AddPublicClassActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
