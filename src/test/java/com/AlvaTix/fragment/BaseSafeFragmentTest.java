/*
 * Checks that the first page of the safety information screen lists the articles of its item, and
 * that tapping an article starts the next screen with its title and content as extras. The test
 * logs in, starts the activity, waits for the first fragment to show the seeded title, and then
 * clicks the only row of that fragment's list.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.home.tab_4.SafeinformationActivity;

public class BaseSafeFragmentTest extends ServerTestBase {

    @Test
    public void listsTheArticlesOfItsSafetyItemAndOpensOne() {
        logIn();
        SafeinformationActivity screen = start(SafeinformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeinformationActivity.class));
        // The isEmpty check comes first so that get(0) is never called on an empty fragment list
        // while the screen is still being built.
        waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty()
                && shows(screen.getSupportFragmentManager().getFragments().get(0).getView(), "火灾逃生要点"));
        RecyclerView first = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_template);
        assertEquals(1, first.getAdapter().getItemCount());
        row(first, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("火灾逃生要点", next.getStringExtra("title"));
        assertTrue(next.getStringExtra("content").contains("安全通道"));
    }
}
