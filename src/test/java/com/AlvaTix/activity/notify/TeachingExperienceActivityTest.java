/*
 * Checks the teaching-experience screen opened through the extra "activityId=1". A written
 * reflection must be stored in eduExperiences with activity id 1 and the logged-in user's name. An
 * empty one is refused with a prompt.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class TeachingExperienceActivityTest extends ServerTestBase {

    /**
     * The title is loaded from the server, so the helper waits for it before a test reads the
     * fields.
     */
    private TeachingExperienceActivity open() {
        logIn();
        TeachingExperienceActivity screen = start(TeachingExperienceActivity.class, new Intent().putExtra(NotifyListActivity.EXTRA, "activityId=1"));
        waitFor(() -> TeachingUi.text(screen, R.id.tv_teaching_experience_title).equals("绘本教学研讨"));
        return screen;
    }

    @Test
    public void aReflectionIsStoredUnderTheActivityWithTheWritersName() {
        TeachingExperienceActivity screen = open();
        assertEquals("会议室", TeachingUi.text(screen, R.id.tv_teaching_experience_address));
        ((EditText) screen.findViewById(R.id.et_teaching_experience)).setText("提问要留等待时间");
        screen.findViewById(R.id.tv_teaching_experience_confirm).performClick();
        waitFor(screen::isFinishing);
        // The record is looked up by its unique text rather than by position in the store.
        JsonObject stored = server().store().find("eduExperiences", "experience", "提问要留等待时间");
        assertEquals(1, stored.get("activityId").getAsInt());
        // The writer's name comes from the logged-in account, not from anything typed on the
        // screen.
        assertEquals("王园长", stored.get("joinerName").getAsString());
    }

    @Test
    public void anEmptyReflectionIsRefused() {
        TeachingExperienceActivity screen = open();
        // Nothing was typed, so confirm only shows the prompt.
        screen.findViewById(R.id.tv_teaching_experience_confirm).performClick();
        assertEquals("请输入个人心得", TeachingUi.toast());
    }
}
