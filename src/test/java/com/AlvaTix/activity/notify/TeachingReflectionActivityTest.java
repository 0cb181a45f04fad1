/*
 * Saves a problem and its solutions onto a study activity. The test seeds activity 904, opens
 * TeachingReflectionActivity on it, types both fields, confirms, and reads them back from the same
 * stored record.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class TeachingReflectionActivityTest extends ServerTestBase {

    @Test
    public void problemsAndSolutionsAreSavedOnTheActivity() {
        // The record is seeded with empty issue and solutions, so the stored values can only come
        // from this save. method 5 is the value the label check below expects.
        server().store().insert("eduStudyActivities", new JsonParser().parse("{id: 904, title: '数学区材料投放', activityTime: 1796738400000,"
                + " address: '中一班', method: 5, organizerName: '王园长', noteTakerNames: '李老师', joinerNames: '李老师', issue: '', solutions: '', status: 1}").getAsJsonObject());
        logIn();
        // This screen receives the activity id as a string under NOTIFY_ID.
        TeachingReflectionActivity screen = start(TeachingReflectionActivity.class, new Intent().putExtra(NotifyListActivity.NOTIFY_ID, "904"));
        waitFor(() -> TeachingUi.text(screen, R.id.tv_teaching_experience_title).equals("数学区材料投放"));
        // For method 5 the screen must show these two type labels joined by a comma.
        assertEquals("家长工作研讨，实际问题解决研讨", TeachingUi.text(screen, R.id.tv_teaching_experience_type));
        ((EditText) screen.findViewById(R.id.et_problem)).setText("材料层次不够");
        ((EditText) screen.findViewById(R.id.et_solutions)).setText("按能力分三层投放");
        screen.findViewById(R.id.tv_teaching_experience_confirm).performClick();
        waitFor(screen::isFinishing);
        JsonObject stored = server().store().find("eduStudyActivities", "id", 904);
        assertEquals("材料层次不够", stored.get("issue").getAsString());
        assertEquals("按能力分三层投放", stored.get("solutions").getAsString());
    }
}
