/*
 * Checks the two modes of the dispatched-task screen, chosen by the int extra type. Type 0 hosts
 * the stage-work fragment, and its add button starts AddImpTaskActivvity. With no extra, the
 * screen hosts the same-day task fragment, and its add button starts AddInstantTaskActivity with
 * age 1. The title bar text is checked in both modes.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.InstantTaskFragment;
import com.AlvaTix.home.tab_1.ManageStageWorkFragment;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImpTaskActivityTest extends ServerTestBase {

    private ImpTaskActivity open(Intent intent) {
        logIn();
        // setClass points the caller's intent, extras included, at ImpTaskActivity.
        return start(ImpTaskActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), ImpTaskActivity.class));
    }

    private static String title(ImpTaskActivity screen) {
        return ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString();
    }

    /** J26: from the stage page (type 0): dispatched stage work, and the button adds a stage work. */
    @Test
    public void stageWorkTypeListsStageWorkAndAddsOne() {
        ImpTaskActivity screen = open(new Intent().putExtra("type", 0));
        assertEquals("派发的阶段工作", title(screen));
        // The fragment is looked up by container id, so only the one in frame_layout is checked.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof ManageStageWorkFragment);
        screen.findViewById(R.id.fab_task_work).performClick();
        assertEquals(AddImpTaskActivvity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a type (menu 2000005, same-day page): dispatched same-day tasks, and the button adds one (age 1). */
    @Test
    public void noTypeListsSameDayTasksAndAddsOne() {
        ImpTaskActivity screen = open(new Intent());
        assertEquals("派发的即日工作", title(screen));
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof InstantTaskFragment);
        screen.findViewById(R.id.fab_task_work).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddInstantTaskActivity.class.getName(), add.getComponent().getClassName());
        // The default of 0 means a missing age extra fails the check rather than passing.
        assertEquals(1, add.getIntExtra("age", 0));
    }
}
