/*
 * Exercises InterestClassPeopleActivity, which is started with a class id in child_id and a name
 * in class_name and lists that class's children from the test server. Both tests go through the
 * open helper, which logs in, starts the screen and waits for rows. One test checks the title, the
 * order of names and the extras a tapped row passes to StudentDetailsActivity. The other confirms
 * a child's attendance, checks the stored record, and reopens the screen to see the status kept.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.sudent.StudentDetailsActivity;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class InterestClassPeopleActivityTest extends ServerTestBase {

    /**
     * rows is a lower bound (>=), so extra children in the store do not make the wait hang.
     */
    private InterestClassPeopleActivity open(int classId, String name, int rows) {
        logIn();
        InterestClassPeopleActivity screen = start(InterestClassPeopleActivity.class,
                new Intent().putExtra("child_id", classId).putExtra("class_name", name));
        RecyclerView list = screen.findViewById(R.id.lv_interest_class_people);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        return screen;
    }

    @Test
    public void listsTheClassMembersByNameAndOpensAProfileWithTheChildsDetails() {
        InterestClassPeopleActivity screen = open(1, "美术班", 3);
        // The title is the class name followed by a fixed suffix, here 美术班 + 在班幼儿.
        assertEquals("美术班在班幼儿", ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        RecyclerView list = screen.findViewById(R.id.lv_interest_class_people);
        assertEquals("[王小刚, 张小明, 赵小丽]", "[" + text(row(list, 0), R.id.tv_interest_people_name) + ", "
                + text(row(list, 1), R.id.tv_interest_people_name) + ", " + text(row(list, 2), R.id.tv_interest_people_name) + "]");

        // Row 2 is 赵小丽, the third name in the order checked above.
        row(list, 2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Every extra, including id, sex and age, is passed as a string.
        assertEquals("4", next.getStringExtra("id"));
        assertEquals("园长", next.getStringExtra("job"));
        // The profile's action screens read the child's name and sex (Integer.valueOf(sex) on an injury).
        assertEquals("赵小丽", next.getStringExtra("name"));
        assertEquals("2", next.getStringExtra("sex"));
        assertEquals("3", next.getStringExtra("age"));
    }

    @Test
    public void confirmsAttendanceThatTheListThenShows() {
        InterestClassPeopleActivity screen = open(2, "舞蹈班", 2);
        RecyclerView list = screen.findViewById(R.id.lv_interest_class_people);
        assertEquals("确认出勤", text(row(list, 0), R.id.tv_interest_people_stauts));
        row(list, 0).findViewById(R.id.tv_interest_people_stauts).performClick();
        waitFor(() -> "已经出勤".equals(text(row(list, 0), R.id.tv_interest_people_stauts)));

        List<JsonObject> attns = server().store().list("hobbyAttns");
        // The last hobbyAttns record is taken to be the one the tap created.
        JsonObject attn = attns.get(attns.size() - 1);
        assertEquals("5", attn.get("babyId").getAsString());
        assertEquals(2, attn.get("hobbyClassId").getAsInt());
        assertEquals(1, attn.get("status").getAsInt());

        // A fresh screen reloads from the server, so the 已经出勤 label here comes from the stored
        // record rather than from the first screen's state.
        InterestClassPeopleActivity again = open(2, "舞蹈班", 2);
        RecyclerView relisted = again.findViewById(R.id.lv_interest_class_people);
        assertEquals("已经出勤", text(row(relisted, 0), R.id.tv_interest_people_stauts));
    }
}
