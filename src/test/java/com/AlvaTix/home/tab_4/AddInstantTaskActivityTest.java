/*
 * Exercises the same-day task form: fill() enters content, one person, a date and optionally an
 * urgency, and each test confirms and inspects the record the server stored. Launch extras decide
 * whether the stored task carries a link to its source.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddInstantTaskActivityTest extends ServerTestBase {

    /**
     * Callers pass a bare intent holding only extras, and setClass aims it at the screen.
     */
    private AddInstantTaskActivity open(Intent intent) {
        logIn();
        return start(AddInstantTaskActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), AddInstantTaskActivity.class));
    }

    /**
     * An urgency below zero skips the urgency picker, so the form is left without one.
     */
    private void fill(AddInstantTaskActivity screen, String content, String people, int urgency) {
        ((EditText) screen.findViewById(R.id.et_add_instant_Task_content)).setText(content);
        screen.findViewById(R.id.rl_add_instant_Task_item1).performClick();
        // The people picker must be opened in single-choice mode for this form.
        assertTrue(shadowOf(screen).peekNextStartedActivityForResult().intent.getBooleanExtra("isSingle", false));
        TaskUi.pickPeople(screen, people);
        screen.findViewById(R.id.rl_add_instant_Task_item2).performClick();
        TaskUi.pickDate(2027, 1, 8);
        if (urgency >= 0) {
            screen.findViewById(R.id.rl_add_instant_Task_item3).performClick();
            TaskUi.pickType(urgency);
        }
    }

    /** J28 (from ImpTaskActivity, age 1): the task goes to the picked person with the picked urgency. */
    @Test
    public void dispatchesASameDayTask() {
        AddInstantTaskActivity screen = open(new Intent().putExtra("age", 1));
        fill(screen, "午餐前消毒桌面", "3,", 2);
        assertEquals("高", ((TextView) screen.findViewById(R.id.tv_add_instant_Task_item3)).getText().toString());
        screen.findViewById(R.id.tv_add_instant_Task_confirm).performClick();
        waitFor(screen::isFinishing);
        JsonObject task = server().store().find("tasks", "content", "午餐前消毒桌面");
        assertEquals(3, task.get("userId").getAsInt());
        // The stored urgency is the picked index plus one: index 2, shown as "高", is stored as 3,
        // and index 0 is stored as 1 in the complaint test.
        assertEquals(3, task.get("urgent").getAsInt());
        assertEquals(1, task.get("createId").getAsInt());
        assertEquals(0, task.get("status").getAsInt());
        // Without a sourceId extra, the task must not carry the field at all.
        assertFalse(task.has("sourceId"));
    }

    /** The complaint screen's "即时应对" (age 1 and sourceId): the task keeps its link to the complaint. */
    @Test
    public void taskFromAComplaintKeepsItsSource() {
        // sourceId travels in a Bundle as an int, the way the complaint screen passes it.
        Bundle extras = new Bundle();
        extras.putInt("sourceId", 7);
        AddInstantTaskActivity screen = open(new Intent().putExtra("age", 1).putExtras(extras));
        fill(screen, "回复家长关于午睡的投诉", "2,", 0);
        screen.findViewById(R.id.tv_add_instant_Task_confirm).performClick();
        waitFor(screen::isFinishing);
        JsonObject task = server().store().find("tasks", "content", "回复家长关于午睡的投诉");
        assertEquals(7, task.get("sourceId").getAsInt());
        // A linked task is stored with sourceType 6 next to its sourceId.
        assertEquals(6, task.get("sourceType").getAsInt());
        assertEquals(1, task.get("urgent").getAsInt());
    }

    /** Without an urgency nothing is sent. */
    @Test
    public void missingUrgencyIsAskedFor() {
        AddInstantTaskActivity screen = open(new Intent().putExtra("age", 1));
        fill(screen, "没有紧急程度的任务", "2,", -1);
        screen.findViewById(R.id.tv_add_instant_Task_confirm).performClick();
        assertEquals("请选择紧急程度", ShadowToast.getTextOfLatestToast());
        // The condition holds at once. The store check that follows must still find nothing.
        waitFor(() -> true);
        assertNull(server().store().find("tasks", "content", "没有紧急程度的任务"));
    }
}
