/*
 * Tests the return-from-leave follow-up screen. It starts for a child, waits until the parent
 * picker can open, then fills every row: parent, two pickers, two text fields and a date and time.
 * After confirm it finds the saved solicitudes record by its disease text and checks its ids and
 * flags. It then opens the parental communication screen and expects the follow-up to appear there
 * as a conversation with the chosen parent.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.pickDateTime;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EnrolmentUi;
import com.AlvaTix.home.tab_4.ParentalCommunicationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ReturningParentsActivityTest extends ServerTestBase {

    @Test
    public void recordsTheLeaveFollowUpWithTheChosenParent() {
        logIn();
        ReturningParentsActivity screen = start(ReturningParentsActivity.class, child("6", "刘小芳", "2", "园医"));
        // The parent row opens a picker only after the child's relatives have loaded, so it is
        // tapped on each poll until a dialog shows.
        waitFor(() -> {
            screen.findViewById(R.id.rl_returning_parents_item2).performClick();
            return latestDialog() != null && latestDialog().isShowing();
        });
        // Only 周敏 has a labelled relationship; her id (102) is sent, not the unlabelled relative's.
        pick(0);
        // The label joins the relationship and the parent's name with a space.
        assertEquals("妈妈 周敏", ((TextView) screen.findViewById(R.id.tv_returning_parents_item2)).getText().toString());
        screen.findViewById(R.id.rl_returning_parents_item3).performClick();
        pick(1);
        ((EditText) screen.findViewById(R.id.tv_returning_parents_item4)).setText("水痘");
        ((EditText) screen.findViewById(R.id.tv_returning_parents_item5)).setText("痊愈证明后返园");
        screen.findViewById(R.id.rl_returning_parents_item6).performClick();
        pickDateTime(2026, 12, 20, 8, 0);
        screen.findViewById(R.id.rl_returning_parents_item7).performClick();
        pick(0);
        screen.findViewById(R.id.tv_returning_parents_confirm).performClick();
        // The save is asynchronous, so the test waits until a solicitudes record with the typed
        // disease exists and uses that text as the lookup key.
        waitFor(() -> server().store().find("solicitudes", "disease", "水痘") != null);

        JsonObject leave = server().store().find("solicitudes", "disease", "水痘");
        assertEquals(6, leave.get("babyId").getAsInt());
        assertEquals(102, leave.get("familyId").getAsInt());
        assertEquals("周敏", leave.get("familyName").getAsString());
        assertEquals(2, leave.get("leaveType").getAsInt());
        assertEquals(1, leave.get("trace").getAsInt());

        // The second tab of the parental communication screen is selected by setting the
        // ViewPager's current item to 1.
        ParentalCommunicationActivity tabs = start(ParentalCommunicationActivity.class, new Intent());
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The wait passes once the shown text of that tab contains an entry naming the child and
        // the chosen parent.
        waitFor(() -> EnrolmentUi.shown(tabs).contains("与 刘小芳 妈妈 沟通|周敏|"));
    }
}
