/*
 * Opens the parent school screen and checks that it lists a parent course but not 如何带好教师团队.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;

public class ParentschoolActivityTest extends ServerTestBase {

    @Test
    public void listsTheParentSchoolCourses() {
        logIn();
        ParentschoolActivity screen = start(ParentschoolActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("孩子入园焦虑怎么办"));
        String shown = MineUi.texts(screen);
        // The excluded title is a course from another list, so its absence shows the screen
        // filtered by category.
        assertTrue(shown, shown.contains("家长学校|") && !shown.contains("如何带好教师团队"));
    }
}
