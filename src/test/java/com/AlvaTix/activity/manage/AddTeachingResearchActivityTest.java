/*
 * Drives the form for adding a teaching research activity against the test server. The static
 * helper fills every field in the order a user taps them, leaving the joiners' picker open, so
 * each caller must answer it with TeachingUi.choosePeople before confirming. The main test submits
 * the form, reads the stored record back, then logs in as a joiner to check that both notices open
 * the right screens with the activity id. The other test confirms an untouched form and checks the
 * prompt that refuses it.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static com.AlvaTix.home.tab_4.TeachingUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.activity.notify.TeachingExperienceActivity;
import com.AlvaTix.activity.notify.TeachingReflectionActivity;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddTeachingResearchActivityTest extends ServerTestBase {

    /** Fills in the form as a user does (王园长 organizes, 李老师 takes notes) and opens the joiners' picker, which the caller answers. */
    public static void fillInUpToTheJoiners(AddTeachingResearchActivity screen, String title) {
        ((EditText) screen.findViewById(R.id.et_add_teaching_research_item1)).setText(title);
        screen.findViewById(R.id.rl_add_teaching_research_item2).performClick();
        // The date is answered before the time, so the pickers are expected to appear in that
        // order.
        TeachingUi.pickDate(2026, 12, 8);
        TeachingUi.pickTime(15, 0);
        ((EditText) screen.findViewById(R.id.et_add_teaching_research_item3)).setText("多功能厅");
        screen.findViewById(R.id.rl_add_teaching_research_item4).performClick();
        // Index 3 of the method list is read back as the label in item4 and stored as method 4,
        // one above the index.
        TeachingUi.pick(3);
        screen.findViewById(R.id.rl_add_teaching_research_item5).performClick();
        // People answers are comma-terminated id lists; id 1 becomes the organizer here and id 2
        // the note taker, as the stored names show.
        TeachingUi.choosePeople(screen, "1,");
        screen.findViewById(R.id.rl_add_teaching_research_item6).performClick();
        TeachingUi.choosePeople(screen, "2,");
        // Clicked without an answer, so the joiners' picker is still open when the helper returns.
        screen.findViewById(R.id.rl_add_teaching_research_item7).performClick();
    }

    @Test
    public void aCreatedActivityIsStoredWithItsPeople() {
        logIn();
        AddTeachingResearchActivity screen = start(AddTeachingResearchActivity.class, new Intent());
        fillInUpToTheJoiners(screen, "户外游戏安全研讨");
        assertEquals("大型活动研讨", text(screen, R.id.tv_add_teaching_research_item4));
        // Ids 2 and 3; the stored joinerNames keep this order and are joined by a comma with no
        // trailing comma.
        TeachingUi.choosePeople(screen, "2,3,");
        screen.findViewById(R.id.tv_add_teaching_research_confirm).performClick();
        // The save is asynchronous, so the store is read only once the screen has finished.
        waitFor(screen::isFinishing);

        JsonObject stored = server().store().find("eduStudyActivities", "title", "户外游戏安全研讨");
        assertEquals(4, stored.get("method").getAsInt());
        assertEquals("王园长", stored.get("organizerName").getAsString());
        assertEquals("李老师", stored.get("noteTakerNames").getAsString());
        assertEquals("李老师,张师傅", stored.get("joinerNames").getAsString());

        // a participant is asked for the reflection and the experience of it
        logIn("13800000003", PASSWORD);
        // The notices are fetched from the server, so rows are looked up by their text only after
        // the wait below.
        NotifyListActivity notices = start(NotifyListActivity.class, new Intent());
        ListView list = notices.findViewById(R.id.lv_notify_list);
        // Both rows are located with indexOf, which gives -1 for a row not yet shown, so the wait
        // must come first.
        waitFor(() -> rows(list, R.id.tv_notify_content).contains("教研活动心得：户外游戏安全研讨"));
        TaskUi.tapRow(list, rows(list, R.id.tv_notify_content).indexOf("教研活动反思：户外游戏安全研讨"));
        // getNextStartedActivity removes the intent it returns, so the second tap's intent is read
        // fresh further down.
        Intent reflection = shadowOf(notices).getNextStartedActivity();
        assertEquals(TeachingReflectionActivity.class.getName(), reflection.getComponent().getClassName());
        // The reflection screen gets the bare activity id as the notice id, while the experience
        // screen gets it as an activityId= query in EXTRA.
        assertEquals(stored.get("id").getAsString(), reflection.getStringExtra(NotifyListActivity.NOTIFY_ID));
        TaskUi.tapRow(list, rows(list, R.id.tv_notify_content).indexOf("教研活动心得：户外游戏安全研讨"));
        Intent experience = shadowOf(notices).getNextStartedActivity();
        assertEquals(TeachingExperienceActivity.class.getName(), experience.getComponent().getClassName());
        assertEquals("activityId=" + stored.get("id").getAsString(), experience.getStringExtra(NotifyListActivity.EXTRA));
    }

    @Test
    public void aMissingTopicIsAskedFor() {
        logIn();
        AddTeachingResearchActivity screen = start(AddTeachingResearchActivity.class, new Intent());
        // Nothing has been filled in, so the first check the confirm button makes is the one that
        // answers.
        screen.findViewById(R.id.tv_add_teaching_research_confirm).performClick();
        assertEquals("请选择教研议题", TeachingUi.toast());
    }
}
