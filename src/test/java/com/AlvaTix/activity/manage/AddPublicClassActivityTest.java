/*
 * Robolectric tests for AddPublicClassActivity, which schedules an open class with a lesson,
 * teacher, class, time and visiting teachers. pickIn keeps tapping a row until its picker has
 * rows, since options load from the server. The first test first opens ListeningToClassActivity
 * and then fills and submits the form. It checks the stored lectures record and that the already
 * open list picks the new class up. It then signs in as a visitor to follow both notifications to
 * their screens. The second test leaves out the lesson name and checks the toast and that no
 * lecture is added.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.home.tab_4.TeachingUi.pickerRows;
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
import com.AlvaTix.activity.notify.OpenClassActivity;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddPublicClassActivityTest extends ServerTestBase {

    private void pickIn(AddPublicClassActivity screen, int row, int position) {
        // The row is tapped only while no picker rows are present, so a slow load is not answered
        // by opening a second picker.
        waitFor(() -> {
            if (pickerRows() == null) {
                screen.findViewById(row).performClick();
            }
            return pickerRows() != null;
        });
        TeachingUi.pick(position);
    }

    @Test
    public void aScheduledClassIsStoredAndTheOpenListShowsIt() {
        logIn();
        ListeningToClassActivity host = start(ListeningToClassActivity.class, new Intent());
        ListView classes = host.findViewById(R.id.lv_fragment_public_class);
        // The host list is opened and loaded first so the test can later watch the new class
        // appear in it without reopening it.
        waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getCount() > 0);

        AddPublicClassActivity screen = start(AddPublicClassActivity.class, new Intent());
        pickIn(screen, R.id.rl_add_public_class_item1, 0);
        assertEquals("快乐的小鸭子", text(screen, R.id.tv_add_public_class_item1));
        screen.findViewById(R.id.rl_add_public_class_item2).performClick();
        // Ids "2," pick the single teacher stored as 李老师.
        TeachingUi.choosePeople(screen, "2,");
        pickIn(screen, R.id.rl_add_public_class_item3, 2);
        screen.findViewById(R.id.rl_add_public_class_item4).performClick();
        TeachingUi.pickDate(2026, 11, 25);
        TeachingUi.pickTime(14, 30);
        screen.findViewById(R.id.rl_add_public_class_item5).performClick();
        // The ids "3,4," name two people, giving the 选择了2人 label and the stored visitor names
        // 张师傅,赵会计.
        TeachingUi.choosePeople(screen, "3,4,");
        assertEquals("选择了2人", text(screen, R.id.tv_add_public_class_item5));
        ((EditText) screen.findViewById(R.id.et_lesson_name)).setText("认识秋天");
        screen.findViewById(R.id.tv_add_public_class_confirm).performClick();
        waitFor(screen::isFinishing);

        JsonObject stored = server().store().find("lectures", "className", "认识秋天");
        assertEquals(3, stored.get("classId").getAsInt());
        assertEquals("李老师", stored.get("teacherName").getAsString());
        assertEquals("张师傅,赵会计", stored.get("visitorTeacherNames").getAsString());
        // The host list refreshes with the new class while its filter stays on 全部.
        waitFor(() -> rows(classes, R.id.tv_public_class_name).contains("认识秋天"));
        assertEquals("全部", text(host, R.id.tv_fragment_public_class_select));

        // each visitor is asked to score it and can open its page
        logIn("13800000003", PASSWORD);
        NotifyListActivity notices = start(NotifyListActivity.class, new Intent());
        ListView list = notices.findViewById(R.id.lv_notify_list);
        waitFor(() -> rows(list, R.id.tv_notify_content).contains("公开课：快乐的小鸭子"));
        // The scoring notification opens OpenClassActivity with the extra "lectureId=" plus the
        // stored id.
        TaskUi.tapRow(list, rows(list, R.id.tv_notify_content).indexOf("公开课听课评分：快乐的小鸭子"));
        Intent scoring = shadowOf(notices).getNextStartedActivity();
        assertEquals(OpenClassActivity.class.getName(), scoring.getComponent().getClassName());
        assertEquals("lectureId=" + stored.get("id").getAsString(), scoring.getStringExtra(NotifyListActivity.EXTRA));
        // The plain notification opens PublicClassDetailsActivity with the stored id as the int
        // extra "lecturerId".
        TaskUi.tapRow(list, rows(list, R.id.tv_notify_content).indexOf("公开课：快乐的小鸭子"));
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(PublicClassDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(stored.get("id").getAsInt(), page.getIntExtra("lecturerId", 0));
    }

    @Test
    public void aMissingLessonNameIsAskedFor() {
        logIn();
        AddPublicClassActivity screen = start(AddPublicClassActivity.class, new Intent());
        pickIn(screen, R.id.rl_add_public_class_item1, 1);
        screen.findViewById(R.id.rl_add_public_class_item2).performClick();
        TeachingUi.choosePeople(screen, "2,");
        pickIn(screen, R.id.rl_add_public_class_item3, 0);
        screen.findViewById(R.id.rl_add_public_class_item4).performClick();
        TeachingUi.pickDate(2026, 11, 26);
        TeachingUi.pickTime(9, 0);
        screen.findViewById(R.id.rl_add_public_class_item5).performClick();
        TeachingUi.choosePeople(screen, "1,");
        // The count is taken just before confirm so an unchanged size shows the refused submit
        // stored nothing.
        int before = server().store().list("lectures").size();
        screen.findViewById(R.id.tv_add_public_class_confirm).performClick();
        assertEquals("请输入课程名称", TeachingUi.toast());
        assertEquals(before, server().store().list("lectures").size());
    }
}
