/*
 * Tests the screen listing the user's own leave applications for one term. The list loads from the
 * server after the screen starts, so each test waits until a known reason appears in MineUi.texts,
 * which joins the screen's texts. Rows of another user or of the other term must be absent. A term
 * picker swaps the list, a row opens the detail screen with its ids as String extras, and the add
 * button opens the form.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class ApplyActivityTest extends ServerTestBase {

    @Test
    public void listsMyLeaveOfTheTermAndOpensOne() {
        logIn();
        ApplyActivity screen = start(ApplyActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("外出参加培训"));
        String shown = MineUi.texts(screen);
        assertTrue(shown, shown.contains("事假|") && shown.contains("赵会计") && shown.contains("待审批"));
        // Another user's seeded leave must not appear, so the list holds only the logged-in
        // applicant's applications.
        assertFalse("another user's leave", shown.contains("孩子生病需要照顾"));
        assertFalse("the other term", shown.contains("感冒发烧"));

        RecyclerView list = screen.findViewById(R.id.apply_list);
        // The row is found by its text, not by a fixed position. The wait above has already shown
        // that the row exists.
        int row = 0;
        while (!ScreenViews.text(list.getLayoutManager().findViewByPosition(row)).contains("外出参加培训")) {
            row++;
        }
        MineUi.tapRow(screen, list, row);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // All three extras are Strings: the application id, the type code (1, which the detail
        // screen shows as a leave form) and the applicant's id.
        assertEquals("3", detail.getStringExtra("applyId"));
        assertEquals("1", detail.getStringExtra("applyType"));
        assertEquals("1", detail.getStringExtra("createId"));
    }

    @Test
    public void pickingTheOtherTermListsItsLeave() {
        logIn();
        ApplyActivity screen = start(ApplyActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("外出参加培训"));
        click(screen, R.id.select_semester);
        // Option 1 of the term picker is the other term, and after the switch the first term's
        // rows must be gone.
        MineUi.pick("option", 1);
        waitFor(() -> MineUi.texts(screen).contains("感冒发烧"));
        String shown = MineUi.texts(screen);
        assertTrue(shown, shown.contains("2026年第2学期") && shown.contains("病假|") && shown.contains("审批通过"));
        assertFalse(shown.contains("外出参加培训"));
    }

    @Test
    public void addOpensTheLeaveForm() {
        logIn();
        ApplyActivity screen = start(ApplyActivity.class, new Intent());
        // The add button works without waiting for the list and starts the leave form at once.
        click(screen, R.id.apply_add);
        assertEquals(AddApplyActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
