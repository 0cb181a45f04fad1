/*
 * Tests the growth-file screen, whose list holds three rating items for the child. open waits
 * until the adapter reports all three rows. rate taps a row's evaluation area, picks a grade and
 * types the measures into that row. The first test rates every row and checks the babyScores
 * records added on confirm. The second leaves rows incomplete and checks the per-item messages and
 * that nothing is stored.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class GrowthFileActivityTest extends ServerTestBase {

    /**
     * The one-element array hands the list back to the caller, since the return value is the
     * screen; the lambda can use it because the array reference never changes.
     */
    private GrowthFileActivity open(RecyclerView[] list) {
        logIn();
        GrowthFileActivity screen = start(GrowthFileActivity.class, child("4", "赵小丽", "2", "教师"));
        list[0] = screen.findViewById(R.id.rv_grow_file);
        waitFor(() -> list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 3);
        return screen;
    }

    /**
     * grade is a position in the picker, not the stored value: the first test picks 4 and expects
     * grade 5, and picks 2 and expects grade 3.
     */
    private static void rate(RecyclerView list, int i, int grade, String measures) {
        row(list, i).findViewById(R.id.rl_item_growth_file_evaluation).performClick();
        pick(grade);
        ((EditText) row(list, i).findViewById(R.id.et_item_growth_file_content)).setText(measures);
    }

    @Test
    public void ratesEveryItemOfTheChild() {
        int before = server().store().list("babyScores").size();
        RecyclerView[] list = new RecyclerView[1];
        GrowthFileActivity screen = open(list);
        rate(list[0], 0, 4, "多鼓励发言");
        rate(list[0], 1, 2, "多做手工");
        rate(list[0], 2, 3, "多参加集体游戏");
        screen.findViewById(R.id.tv_grow_file_confirm).performClick();
        waitFor(screen::isFinishing);

        List<JsonObject> scores = server().store().list("babyScores");
        // Confirm adds exactly one record per row, in row order, so the first new record sits at
        // index before and the second at before + 1.
        assertEquals(before + 3, scores.size());
        JsonObject first = scores.get(before);
        assertEquals(4, first.get("babyId").getAsInt());
        assertEquals("语言表达", first.get("itemName").getAsString());
        assertEquals(5, first.get("grade").getAsInt());
        assertEquals("多鼓励发言", first.get("measures").getAsString());
        assertEquals(3, scores.get(before + 1).get("grade").getAsInt());
    }

    @Test
    public void everyItemNeedsAGradeAndMeasures() {
        int before = server().store().list("babyScores").size();
        RecyclerView[] list = new RecyclerView[1];
        GrowthFileActivity screen = open(list);
        rate(list[0], 0, 4, "多鼓励发言");
        screen.findViewById(R.id.tv_grow_file_confirm).performClick();
        // Only the first row was rated, so the message names the second item's missing grade.
        // After that row gets a grade, its missing content is reported next, before the third row
        // is mentioned.
        assertEquals("请选择动手能力的评级", toast());
        row(list[0], 1).findViewById(R.id.rl_item_growth_file_evaluation).performClick();
        pick(1);
        screen.findViewById(R.id.tv_grow_file_confirm).performClick();
        assertEquals("请输入动手能力的内容", toast());
        // Neither failed confirm closes the screen or adds a score.
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("babyScores").size());
    }
}
