/*
 * Checks the add-plan screen by filling class, subject, term and start date through pickers, then
 * completing or breaking the form. The first test expects the stored plan to carry the teacher,
 * the chosen names and dates written without zero padding, such as 2027-3-1. The second changes
 * the subject after a term was chosen and expects saving to be refused for lack of a term; the
 * third leaves the end date empty. Both refusals are checked by a toast and by an unchanged count
 * of stored plans.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.pick;
import static com.AlvaTix.home.tab_4.TeachingUi.pickDate;
import static com.AlvaTix.home.tab_4.TeachingUi.pickerRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StudyplanAddActivityTest extends ServerTestBase {

    /**
     * termRow is a row of the 语言 term picker, which has two rows, 0 and 1.
     */
    private StudyplanAddActivity fillAllButEndDate(int termRow) {
        logIn();
        StudyplanAddActivity screen = start(StudyplanAddActivity.class, new Intent());
        // The teacher's classes arrive after the screen opens; a class picker opened before lists none, so it is closed and opened again.
        waitFor(() -> {
            if (pickerRows() != null && pickerRows().getCount() == 3) {
                return true;
            }
            if (pickerRows() != null) {
                // Dismissing the open picker before clicking again leaves only the freshly opened
                // one for the next check.
                ShadowDialog.getLatestDialog().dismiss();
            }
            screen.findViewById(R.id.rl_add_banji).performClick();
            return false;
        });
        // Row 0 of the class picker is 小一班, which the first test finds stored as classdes.
        pick(0);
        screen.findViewById(R.id.rl_add_xueke).performClick();
        // The class picker also has three rows, so the first row must read 语言 to tell the subject
        // picker apart from a class picker still showing.
        waitFor(() -> pickerRows() != null && pickerRows().getCount() == 3 && "语言".equals(pickerRows().getAdapter().getItem(0)));
        pick(0);
        screen.findViewById(R.id.rl_add_qishu).performClick();
        waitFor(() -> pickerRows() != null && pickerRows().getCount() == 2);
        // With 语言 chosen, row 1 is 语言第二期 and row 0 is the first term.
        pick(termRow);
        screen.findViewById(R.id.tv_start_date).performClick();
        // Month 3, day 1 is stored as "2027-3-1", the value plan() looks for.
        pickDate(2027, 3, 1);
        return screen;
    }

    /**
     * Returns the first stored plan whose beginTime equals the given text, or null when none does.
     */
    private JsonObject plan(String begin) {
        return server().store().list("studyPlans").stream()
                .filter(p -> begin.equals(p.get("beginTime").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void addingAPlanStoresItsClassSubjectTermAndDates() {
        StudyplanAddActivity screen = fillAllButEndDate(1);
        screen.findViewById(R.id.tv_end_date).performClick();
        pickDate(2027, 6, 30);
        screen.findViewById(R.id.tv_add_confrim).performClick();
        waitFor(screen::isFinishing);
        JsonObject stored = plan("2027-3-1");
        assertEquals("2027-6-30", stored.get("endTime").getAsString());
        assertEquals("T1", stored.get("teachId").getAsString());
        assertEquals("小一班", stored.get("classdes").getAsString());
        assertEquals("语言", stored.get("subjectname").getAsString());
        assertEquals("语言第二期", stored.get("termname").getAsString());
    }

    @Test
    public void anotherSubjectDropsTheTermOfTheFirst() {
        StudyplanAddActivity screen = fillAllButEndDate(0);
        screen.findViewById(R.id.tv_end_date).performClick();
        pickDate(2027, 6, 30);
        // The count is taken with every field filled, so only the confirm click could add a plan.
        int before = server().store().list("studyPlans").size();
        screen.findViewById(R.id.rl_add_xueke).performClick();
        waitFor(() -> pickerRows() != null && pickerRows().getCount() == 3);
        // Row 1 is 数学; choosing it drops the 语言 term picked earlier, so the save has no term.
        pick(1);
        screen.findViewById(R.id.tv_add_confrim).performClick();
        assertEquals("请选择期数", TeachingUi.toast());
        assertEquals(before, server().store().list("studyPlans").size());
    }

    @Test
    public void aMissingEndDateIsAskedForAndNothingIsSent() {
        StudyplanAddActivity screen = fillAllButEndDate(0);
        // The count is taken before the click, so any plan sent without an end date would show as
        // a change.
        int before = server().store().list("studyPlans").size();
        screen.findViewById(R.id.tv_add_confrim).performClick();
        waitFor(() -> true);
        assertEquals("请选择结束", TeachingUi.toast());
        assertEquals(before, server().store().list("studyPlans").size());
        assertTrue(!screen.isFinishing());
    }
}
