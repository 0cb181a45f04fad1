/*
 * Checks the assessment home screen: its title is the school name, it shows the caller's name and
 * department, and it opens the caller's score record.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class AssessmentManagementActivityTest extends ServerTestBase {

    @Test
    public void showsMyProfileUnderTheSchoolNameAndOpensMyRecord() {
        logIn();
        AssessmentManagementActivity screen = start(AssessmentManagementActivity.class, new Intent());
        // The profile comes from the server, so the test waits for the name before it reads the
        // title and department.
        waitFor(() -> Screens.texts(screen.findViewById(android.R.id.content)).contains("王园长"));
        assertEquals("阳光幼儿园", ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        assertTrue(Screens.texts(screen.findViewById(android.R.id.content)).contains("行政部"));
        click(screen, R.id.rl_assessment_myRecord);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScoreRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record opens with userId 1, the caller's id. ScoreRecordActivity titles that id as
        // the caller's own record.
        assertEquals(1, next.getIntExtra("userId", 0));
    }
}
