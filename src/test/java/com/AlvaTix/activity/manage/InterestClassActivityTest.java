/*
 * Opens InterestClassActivity, waits for its two class rows from the test server, and checks the
 * name, room and teacher fields through StaffUi's row and text helpers. Tapping the children field
 * of the second row must start InterestClassPeopleActivity with that class's id in child_id and
 * its name in class_name.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class InterestClassActivityTest extends ServerTestBase {

    @Test
    public void listsTheClassesAndOpensTheChildrenOfOne() {
        logIn();
        InterestClassActivity screen = start(InterestClassActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_interest_class);
        // The adapter can still be null before the response arrives, so null is checked before
        // counting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("美术班", text(row(list, 0), R.id.tv_item_interest_class_hobbyName));
        assertEquals("舞蹈室", text(row(list, 1), R.id.tv_item_interest_class_room));
        assertEquals("张老师", text(row(list, 1), R.id.tv_item_interest_class_teacher));

        row(list, 1).findViewById(R.id.tv_item_interest_class_baby).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InterestClassPeopleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("child_id", 0));
        assertEquals("舞蹈班", next.getStringExtra("class_name"));
    }
}
