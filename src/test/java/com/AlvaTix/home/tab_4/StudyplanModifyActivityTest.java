/*
 * Checks the modify-plan screen, opened with a plan's id and names as extras after the test has
 * inserted that plan into the server store. open() waits until the end date label leaves its
 * placeholder 结束时间, which shows the plan's details have arrived. One test switches the subject,
 * has to pick a new term before saving, and checks the stored plan kept its own class id and name;
 * the other deletes the plan and checks it is gone.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.pick;
import static com.AlvaTix.home.tab_4.TeachingUi.pickerRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class StudyplanModifyActivityTest extends ServerTestBase {

    private StudyplanModifyActivity open(String planid, String classdes, String subject, String term) {
        logIn();
        // Extra keys are case-sensitive: Subjectname and Termname are capitalised while planid and
        // classdes are not.
        Intent intent = new Intent().putExtra("planid", planid).putExtra("teachId", "T1")
                .putExtra("classdes", classdes).putExtra("Subjectname", subject).putExtra("Termname", term);
        StudyplanModifyActivity screen = start(StudyplanModifyActivity.class, intent);
        waitFor(() -> !TeachingUi.text(screen, R.id.tv_end_date).equals("结束时间"));
        return screen;
    }

    /**
     * planid is compared as text, so a plan inserted with the number 901 matches "901" through
     * getAsString.
     */
    private JsonObject plan(String planid) {
        return server().store().list("studyPlans").stream()
                .filter(p -> planid.equals(p.get("planid").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void changingTheSubjectKeepsThePlansOwnClass() {
        // Gson's JsonParser reads leniently, which accepts the unquoted keys and single-quoted
        // values of this literal.
        server().store().insert("studyPlans", new JsonParser().parse("{planid: 901, teachId: 'T1', classId: '3', subjectId: 'S2', termId: 'M3',"
                + " classdes: '大一班', subjectname: '数学', termname: '数学第一期', beginTime: '2026-9-1', endTime: '2026-12-31'}").getAsJsonObject());
        StudyplanModifyActivity screen = open("901", "大一班", "数学", "数学第一期");
        assertEquals("大一班", TeachingUi.text(screen, R.id.tv_modify_banji));
        assertEquals("2026-12-31", TeachingUi.text(screen, R.id.tv_end_date));

        screen.findViewById(R.id.rl_modify_xueke).performClick();
        waitFor(() -> pickerRows() != null && pickerRows().getCount() == 3);
        // Row 2 of the subject picker is 艺术.
        pick(2);
        // the plan's term belongs to 数学, so 艺术 needs a term of its own before saving
        screen.findViewById(R.id.tv_modify_confrim).performClick();
        assertEquals("请选择期数", TeachingUi.toast());
        screen.findViewById(R.id.rl_modify_qishu).performClick();
        // The wait checks the first row's text instead of a count, since the subject picker just
        // closed also had rows.
        waitFor(() -> pickerRows() != null && "艺术第一期".equals(pickerRows().getAdapter().getItem(0)));
        pick(0);
        screen.findViewById(R.id.tv_modify_confrim).performClick();
        waitFor(screen::isFinishing);
        JsonObject stored = plan("901");
        assertEquals("艺术", stored.get("subjectname").getAsString());
        assertEquals("艺术第一期", stored.get("termname").getAsString());
        // classId 3 came only from the inserted plan, never from the extras, so this shows the
        // save kept the stored class.
        assertEquals("3", stored.get("classId").getAsString());
        assertEquals("大一班", stored.get("classdes").getAsString());
    }

    @Test
    public void deletingRemovesThePlan() {
        server().store().insert("studyPlans", new JsonParser().parse("{planid: 902, teachId: 'T1', classId: '2', subjectId: 'S1', termId: 'M1',"
                + " classdes: '中一班', subjectname: '语言', termname: '语言第一期', beginTime: '2026-9-1', endTime: '2026-10-1'}").getAsJsonObject());
        StudyplanModifyActivity screen = open("902", "中一班", "语言", "语言第一期");
        // The delete click needs no confirmation step before the screen finishes.
        screen.findViewById(R.id.tv_modify_delete).performClick();
        waitFor(screen::isFinishing);
        assertNull(plan("902"));
    }
}
