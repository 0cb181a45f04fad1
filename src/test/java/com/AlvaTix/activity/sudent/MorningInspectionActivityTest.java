/*
 * Tests the morning-check screen. open logs in, starts the screen and keeps tapping the symptom
 * row until a picker shows, which means the symptoms have loaded; it returns with that picker
 * still open. Picking a symptom fills the disease and nursing-measure labels. Confirm stores a
 * babyRechecks record without drug entrustment, while commit stores one with it and moves on to
 * the drug-entrustment screen. The other tests cover the required fields and a screen started
 * without a child, neither of which may store anything.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MorningInspectionActivityTest extends ServerTestBase {

    /**
     * The picker is left open on return, so callers call pick straight away instead of tapping the
     * row themselves.
     */
    private MorningInspectionActivity open(Intent intent) {
        logIn();
        MorningInspectionActivity screen = start(MorningInspectionActivity.class, intent);
        // The symptoms have arrived once the symptom row opens a picker.
        waitFor(() -> {
            screen.findViewById(R.id.rl_morning_inspection_symptom).performClick();
            return latestDialog() != null && latestDialog().isShowing();
        });
        return screen;
    }

    private static String text(MorningInspectionActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsTheCheckOfTheChildWithTheChosenSymptom() {
        int before = server().store().list("babyRechecks").size();
        MorningInspectionActivity screen = open(child("1", "张小明", "1", "园医"));
        assertEquals("张小明", text(screen, R.id.tv_morning_inspection_children));
        // Position 1 of the picker fills the symptom label and also the disease and nursing
        // measures that belong to it; the measures are shown one per line.
        pick(1);
        assertEquals("咳嗽", text(screen, R.id.tv_morning_inspection_symptom));
        assertEquals("上呼吸道感染", text(screen, R.id.tv_morning_inspection_disease));
        assertEquals("多喝温水\n观察精神状态", text(screen, R.id.tv_morning_inspection_nursing_measures));
        ((EditText) screen.findViewById(R.id.et_morning_inspection_description)).setText("夜里咳了两次");
        screen.findViewById(R.id.tv_morning_inspection_confirm).performClick();
        waitFor(screen::isFinishing);

        assertEquals(before + 1, server().store().list("babyRechecks").size());
        JsonObject check = last(server(), "babyRechecks");
        assertEquals(1, check.get("babyId").getAsInt());
        assertEquals("张小明", check.get("babyName").getAsString());
        assertEquals("咳嗽", check.get("abnormal").getAsString());
        // The symptom is stored as an illness item id: picker position 1 is saved as id 2.
        assertEquals(2, check.get("illnessItemId").getAsInt());
        assertEquals("夜里咳了两次", check.get("parentsDescribe").getAsString());
        // Confirm stores entrustMedicine as 0 and starts no further screen, which the null next
        // activity confirms.
        assertEquals(0, check.get("entrustMedicine").getAsInt());
        assertEquals("王园长", check.get("examineTeacher").getAsString());
        assertTrue(shadowOf(screen).getNextStartedActivity() == null);
    }

    @Test
    public void commitContinuesToTheDrugEntrustmentOfTheSameChild() {
        MorningInspectionActivity screen = open(child("4", "赵小丽", "2", "园医"));
        pick(0);
        ((EditText) screen.findViewById(R.id.et_morning_inspection_description)).setText("早上体温偏高");
        // Commit, unlike confirm, saves entrustMedicine as 1 and starts the drug-entrustment
        // screen.
        screen.findViewById(R.id.tv_morning_inspection_commit).performClick();
        waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DrugEntrustmentActivity.class.getName(), next.getComponent().getClassName());
        // The child's id and name travel on as string extras, matching the arguments given to
        // child.
        assertEquals("4", next.getStringExtra("id"));
        assertEquals("赵小丽", next.getStringExtra("name"));
        assertEquals(1, last(server(), "babyRechecks").get("entrustMedicine").getAsInt());
    }

    @Test
    public void aSymptomAndTheParentsDescriptionAreRequired() {
        int before = server().store().list("babyRechecks").size();
        logIn();
        // This screen is started without open, so confirm is tapped before any symptom could be
        // chosen.
        MorningInspectionActivity screen = start(MorningInspectionActivity.class, child("1", "张小明", "1", "园医"));
        screen.findViewById(R.id.tv_morning_inspection_confirm).performClick();
        assertEquals("请选择症状", toast());
        // open starts a second screen, and screen now refers to it; the assertions below are about
        // this one.
        screen = open(child("1", "张小明", "1", "园医"));
        // backing out of the picker chooses nothing
        latestDialog().findViewById(R.id.rl_dialog_address_cancel).performClick();
        screen.findViewById(R.id.tv_morning_inspection_confirm).performClick();
        assertEquals("请选择症状", toast());
        // Tapping the row again reopens the picker, and position 0 sets a symptom, so commit now
        // fails only on the empty description.
        screen.findViewById(R.id.rl_morning_inspection_symptom).performClick();
        pick(0);
        screen.findViewById(R.id.tv_morning_inspection_commit).performClick();
        assertEquals("请输入描述", toast());
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("babyRechecks").size());
    }

    @Test
    public void openedFromTheMenuWithoutAChildItRecordsNothing() {
        int before = server().store().list("babyRechecks").size();
        // An intent with no child extras still loads the symptom picker, but both buttons refuse
        // to store anything.
        MorningInspectionActivity screen = open(new Intent());
        pick(0);
        ((EditText) screen.findViewById(R.id.et_morning_inspection_description)).setText("发热");
        screen.findViewById(R.id.tv_morning_inspection_confirm).performClick();
        assertEquals("请从幼儿详情进入", toast());
        // Only confirm's toast is checked; for commit the test checks only that the screen stays
        // open and no record is added.
        screen.findViewById(R.id.tv_morning_inspection_commit).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("babyRechecks").size());
    }
}
