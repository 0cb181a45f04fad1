/*
 * Checks that the add button on PatrolActivity starts AddPatrolActivity and finishes the patrol
 * screen.
 */
package com.AlvaTix.activity.patrol;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PatrolActivityTest extends ServerTestBase {

    @Test
    public void opensTheAddScreenAndCloses() {
        logIn();
        PatrolActivity screen = start(PatrolActivity.class, new Intent(RuntimeEnvironment.getApplication(), PatrolActivity.class));
        click(screen, R.id.patrol_add);
        assertEquals(AddPatrolActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The patrol screen closes itself after starting the add screen.
        assertTrue(screen.isFinishing());
    }
}
