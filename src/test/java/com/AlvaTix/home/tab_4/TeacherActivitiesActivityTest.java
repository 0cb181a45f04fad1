/*
 * Checks the teacher-activity list against the test server's stored staff records. It waits until
 * the ListView shows one row per staff record, then reads the name and count columns with
 * TeachingUi.rows. Each row's count text is compared with a string that counts(int) rebuilds
 * straight from three stored collections, so the expected value never comes from the screen
 * itself.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class TeacherActivitiesActivityTest extends ServerTestBase {

    @Test
    public void everyStaffMemberIsListedInPinyinOrderWithTheirCounts() {
        logIn();
        TeacherActivitiesActivity screen = start(TeacherActivitiesActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_teacher_activities);
        List<JsonObject> staff = server().store().list("staff");
        // Waiting for the row count to equal the staff count matters because the name lookups
        // below would hit -1 on a row that had not yet loaded.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == staff.size());
        List<String> names = rows(list, R.id.tv_item_teacher_activities_name);
        // Besides presence, the index comparison requires 李老师 to come before 王园长, which is the
        // ordering this test pins.
        assertTrue(names.toString(), names.contains("孙老师") && names.contains("张师傅") && names.indexOf("李老师") < names.indexOf("王园长"));
        // each one's research activities, lectures and public classes as stored
        List<String> counts = rows(list, R.id.tv_item_teacher_activities_item3);
        for (JsonObject one : staff) {
            // Rows are matched by name rather than position, so the staff store's order need not
            // follow the list's. A staff name missing from the list gives indexOf -1, and get(-1)
            // throws.
            assertEquals(counts(one.get("id").getAsInt()), counts.get(names.indexOf(one.get("userName").getAsString())));
        }
    }

    private static String counts(int userId) {
        // joinerIds is a comma-joined id string, and the split is matched element by element. For
        // user 1, "3,12" splits to ["3","12"] and does not match, although "12" contains the
        // character 1.
        long research = server().store().list("eduStudyActivities").stream()
                .filter(a -> a.has("joinerIds") && !a.get("joinerIds").isJsonNull() && java.util.Arrays.asList(a.get("joinerIds").getAsString().split(",")).contains("" + userId)).count();
        long lectures = server().store().list("visitLectures").stream().filter(v -> is(v.get("teacherId"), userId)).count();
        long classes = server().store().list("lectures").stream().filter(l -> is(l.get("teacherId"), userId)).count();
        // With 2 research activities, 0 lectures and 1 class, this yields "计划2次 反思0次 心得1次".
        return "计划" + research + "次 反思" + lectures + "次 心得" + classes + "次";
    }

    private static boolean is(com.google.gson.JsonElement id, int userId) {
        // The comparison is made on strings, so a teacherId stored as the number 5 or as the
        // string "5" both match user 5. A missing id or JSON null counts as no match.
        return id != null && !id.isJsonNull() && id.getAsString().equals("" + userId);
    }
}
