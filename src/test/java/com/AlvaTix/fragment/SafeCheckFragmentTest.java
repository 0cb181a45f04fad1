/*
 * Tests the public-area tab of the safety-check screen, finding it among the activity's fragments
 * by the type argument it was created with. Picking a week must relabel the week field and load
 * that week's log rows and rectification advice. The add button must then start the log-entry
 * screen with the same type. A second test checks the label before any pick.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.SafeCheckActivity;
import com.AlvaTix.activity.manage.AddSafeLogActivity;

public class SafeCheckFragmentTest extends ServerTestBase {

    /**
     * Returns the view of the first fragment whose arguments carry this type, skipping fragments
     * without arguments; a type no tab has throws an AssertionError, so the test fails at once.
     */
    public static View tab(SafeCheckActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void showsTheLogsOfThePickedWeekAndOpensTheEntry() {
        logIn();
        SafeCheckActivity screen = start(SafeCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckActivity.class));
        View publicArea = tab(screen, 2);
        TextView week = publicArea.findViewById(R.id.tv_week_select);
        week.performClick();
        // The label asserted next is 第2周, so index 1 here is expected to select the second week.
        pick(1);
        waitFor(() -> shows(publicArea.findViewById(R.id.lv_class_check), "大型玩具无破损"));
        assertEquals("第2周", week.getText().toString());
        waitFor(() -> shows(publicArea, "整改建议：滑梯扶手松动"));
        publicArea.findViewById(R.id.fab_add).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddSafeLogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }

    @Test
    public void theFirstWeekIsLabelledAsTheWeekItLoads() {
        logIn();
        SafeCheckActivity screen = start(SafeCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckActivity.class));
        assertEquals("第1周", ((TextView) tab(screen, 2).findViewById(R.id.tv_week_select)).getText().toString());
    }
}
