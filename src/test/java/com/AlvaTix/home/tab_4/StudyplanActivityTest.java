/*
 * Checks the study plan list. subjects() turns the adapter's data into "class/subject" strings
 * such as 大一班/数学 and returns an empty list while the adapter is unset, so waits can poll it from
 * the start. The first test picks a class, expects every row to belong to it, and checks the
 * extras handed to the modify screen. The second checks that the term picker refuses to open
 * before a subject is chosen and then lists only that subject's terms.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.StudyListAdapter;
import com.AlvaTix.bean.response.StudyListBean;
import com.AlvaTix.fragment.ScreenViews;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StudyplanActivityTest extends ServerTestBase {

    static List<String> subjects(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() != null) {
            for (StudyListBean.DataBean row : ((StudyListAdapter) list.getAdapter()).getData()) {
                out.add(row.getClassdes() + "/" + row.getSubjectname());
            }
        }
        return out;
    }

    @Test
    public void pickingAClassListsItsPlansAndModifyOpensThePlan() {
        logIn();
        StudyplanActivity screen = start(StudyplanActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_studyplan);
        waitFor(() -> subjects(list).contains("大一班/数学"));

        screen.findViewById(R.id.tv_studyplan_banji).performClick();
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 3);
        // A fixed 500 ms of wall-clock time passes between the picker filling and pick(2),
        // measured by polling the clock through waitFor.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        // Row 2 of the class picker is 大一班.
        pick(2);
        // The list must be non-empty as well, since allMatch is true on an empty list and an empty
        // reload would otherwise pass.
        waitFor(() -> !subjects(list).isEmpty() && subjects(list).stream().allMatch(s -> s.startsWith("大一班")));
        assertEquals("大一班", TeachingUi.text(screen, R.id.tv_studyplan_banji));

        // The modify button of the first row must pass teachId T1, the class name and a non-empty
        // planid.
        tap(ScreenViews.row(list, 0).findViewById(R.id.tv_studyplan_recycler_xiugai));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudyplanModifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T1", next.getStringExtra("teachId"));
        assertEquals("大一班", next.getStringExtra("classdes"));
        assertTrue(next.getStringExtra("planid").length() > 0);
    }

    @Test
    public void theTermPickerNeedsASubjectAndListsThatSubjectsTerms() {
        logIn();
        StudyplanActivity screen = start(StudyplanActivity.class, new Intent());
        screen.findViewById(R.id.tv_studyplan_qishu).performClick();
        // The toast is read without a wait, so the refusal happens at once on the click.
        assertEquals("请先选择学科", TeachingUi.toast());

        screen.findViewById(R.id.tv_studyplan_xueke).performClick();
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 3);
        // Row 1 of the subject picker is 数学, whose term picker has a single row, 数学第一期.
        pick(1);
        assertEquals("数学", TeachingUi.text(screen, R.id.tv_studyplan_xueke));
        screen.findViewById(R.id.tv_studyplan_qishu).performClick();
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 1);
        assertEquals("数学第一期", TeachingUi.pickerRows().getAdapter().getItem(0));
    }
}
