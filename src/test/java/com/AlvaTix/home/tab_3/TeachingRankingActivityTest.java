/*
 * Tests TeachingRankingActivity for three kinds of intent: type 13 for the total ranking, a
 * category type, and -1 for a custom ranking with ids, a time span and titleNum. The title and the
 * rows must follow from the intent. Row taps open a dialog whose items start the comparison screen
 * or the score record for that person.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.EmployeeComparisonActivity;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class TeachingRankingActivityTest extends ServerTestBase {

    /**
     * Returns only once the list has rows, because they come from the server after start.
     */
    private TeachingRankingActivity open(Intent intent) {
        logIn();
        TeachingRankingActivity screen = start(TeachingRankingActivity.class, intent);
        ListView list = screen.findViewById(R.id.lv_teacher_environment);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return screen;
    }

    /**
     * Reads the title shown in the top bar.
     */
    private static String title(TeachingRankingActivity screen) {
        return ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString();
    }

    @Test
    public void totalRankingRowOpensPkWithThatTeacher() {
        // Type 13 is the total ranking. It holds four rows, and the dialog's second item opens the
        // comparison screen for the tapped person, user id 2.
        TeachingRankingActivity screen = open(new Intent().putExtra("type", 13));
        ListView list = screen.findViewById(R.id.lv_teacher_environment);
        assertEquals("总排行", title(screen));
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(Screens.texts(Screens.row(list, 0)).contains("李老师|"));
        Screens.tapRow(list, 0);
        Dialog dialog = Screens.latestDialog();
        dialog.findViewById(R.id.tv_dialog_teaching_item2).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EmployeeComparisonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("userId", 0));
    }

    @Test
    public void categoryRankingListsThatCategoryAndOpensAScoreRecord() {
        // Type 8 ranks one category. Row 1 has 3 points and belongs to user id 3.
        TeachingRankingActivity screen = open(new Intent().putExtra("type", 8));
        ListView list = screen.findViewById(R.id.lv_teacher_environment);
        assertEquals("后勤工作排行", title(screen));
        assertEquals("1|赵会计|6分|2|张师傅|3分|", Screens.texts(list));
        Screens.tapRow(list, 1);
        Screens.latestDialog().findViewById(R.id.tv_dialog_teaching_item3).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScoreRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张师傅", next.getStringExtra("userName"));
        assertEquals(3, next.getIntExtra("userId", 0));
    }

    @Test
    public void customRankingAsksForTheChosenType() {
        // The ids extra ends with a comma, as custom lists may. The two times are 2,592,000,000 ms
        // apart, the same 30 days that CustomtActivityTest checks.
        TeachingRankingActivity screen = open(new Intent().putExtra("type", -1).putExtra("ids", "1,3,")
                .putExtra("startResponseTime", 1764547200000L).putExtra("endResponseTime", 1767139200000L).putExtra("titleNum", 8));
        assertEquals("自定义排行", title(screen));
        // The title follows type -1, while the rows follow titleNum 8. Of ids 1 and 3, only one
        // row comes back.
        assertEquals("1|张师傅|3分|", Screens.texts(screen.findViewById(R.id.lv_teacher_environment)));
    }
}
