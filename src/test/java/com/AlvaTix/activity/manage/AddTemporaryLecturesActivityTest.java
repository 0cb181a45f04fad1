/*
 * Tests the form for recording a visit to a class, then follows the saved visit into the visits
 * list and its detail screen. scoreEveryItem taps one score circle in each row of a scored list,
 * scrolling each row into place first because a ListView holds child views only for the rows on
 * screen. The main test checks the stored item scores, the shown total and the score labels per
 * section. The second test checks that the time and then the class are demanded before saving.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.home.tab_4.TeachingUi.pickerRows;
import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static com.AlvaTix.home.tab_4.TeachingUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddTemporaryLecturesActivityTest extends ServerTestBase {

    static void scoreEveryItem(ListView list) {
        // Circle 0 in every row; the other overload lets a list be scored with a different circle.
        scoreEveryItem(list, 0);
    }

    /** Taps the given circle of every item as a finger does (scrolling each row into view). */
    static void scoreEveryItem(ListView list, int circle) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // setSelection scrolls row i into view and phone(list) lays it out, so the row's child
            // sits at i minus the first visible position; without that subtraction a scrolled list
            // would give the wrong row or null.
            list.setSelection(i);
            phone(list);
            LinearLayout circles = list.getChildAt(i - list.getFirstVisiblePosition()).findViewById(R.id.ll_item_common_score);
            // The circle index chooses that row's score; this test scores preparation with circle
            // 0, process with 1 and effect with 2.
            tap(circles.getChildAt(circle).findViewById(R.id.tv_common_score));
        }
    }

    @Test
    public void anAddedVisitIsStoredAndTheOpenListShowsIt() {
        logIn();
        // The host list is opened and loaded before the visit is added, so it must refresh
        // afterwards to show the new row.
        ListeningToClassActivity host = start(ListeningToClassActivity.class, new Intent());
        ListView visits = host.findViewById(R.id.lv_fragment_temporary_lectures);
        waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getCount() > 0);

        AddTemporaryLecturesActivity screen = start(AddTemporaryLecturesActivity.class, new Intent());
        ListView prepare = screen.findViewById(R.id.wl_add_temporary_1);
        // Scoring needs the preparation items, which arrive from the server after the screen
        // starts.
        waitFor(() -> prepare.getAdapter() != null);
        screen.findViewById(R.id.rl_add_temporary_lectures_item1).performClick();
        TeachingUi.pickDate(2026, 11, 20);
        TeachingUi.pickTime(9, 5);
        assertEquals("2026-11-20 09:05", text(screen, R.id.tv_add_temporary_lectures_item1));
        // The class options may still be loading, so the class row is clicked again until the
        // picker appears; the null check keeps a second click from opening another picker.
        waitFor(() -> {
            if (pickerRows() == null) {
                screen.findViewById(R.id.rl_add_temporary_lectures_item2).performClick();
            }
            return pickerRows() != null;
        });
        // Index 1 is the class later stored as visitClassName.
        TeachingUi.pick(1);
        screen.findViewById(R.id.rl_add_temporary_lectures_item3).performClick();
        TeachingUi.choosePeople(screen, "5,");
        // With a person chosen, the row shows a count of people instead of a name.
        assertEquals("选择了1人", text(screen, R.id.tv_add_temporary_lectures_item3));
        scoreEveryItem(prepare);
        scoreEveryItem(screen.findViewById(R.id.wl_add_temporary_2), 1);
        scoreEveryItem(screen.findViewById(R.id.wl_add_temporary_3), 2);
        ((EditText) screen.findViewById(R.id.et_add_temporary_lectures_item4)).setText("儿歌导入自然");
        ((EditText) screen.findViewById(R.id.et_add_temporary_lectures_item5)).setText("等待时间偏长");
        screen.findViewById(R.id.tv_add_temporary_lectures_confirm).performClick();
        waitFor(screen::isFinishing);

        JsonObject stored = server().store().find("visitLectures", "specialPoint", "儿歌导入自然");
        assertEquals("中一班", stored.get("visitClassName").getAsString());
        assertEquals("孙老师", stored.get("teacherName").getAsString());
        // 好 on both preparation items, 一般 on the process, 差 on the effect
        assertEquals("[{\"scoreId\":1,\"itemId\":1},{\"scoreId\":4,\"itemId\":2},{\"scoreId\":8,\"itemId\":3},{\"scoreId\":12,\"itemId\":4}]",
                stored.get("itemScoreList").toString());
        // The list row shows the time without the year, as month-day hour:minute.
        waitFor(() -> rows(visits, R.id.tv_temporary_lectures_time).contains("11-20 09:05"));
        // The filter still reads 全部, and the row count matches every stored visit, so the new
        // visit is shown alongside the seeded ones.
        assertEquals("全部", text(host, R.id.tv_fragment_temporary_lectures_select));
        assertEquals(server().store().list("visitLectures").size(), visits.getAdapter().getCount());

        // the detail shows the total and the lists of the chosen scores (5 + 5, 3, 1), the seeded visit its own
        int row = rows(visits, R.id.tv_temporary_lectures_time).indexOf("11-20 09:05");
        assertEquals("14", rows(visits, R.id.tv_temporary_lectures_total).get(row));
        assertEquals("孙老师", rows(visits, R.id.tv_temporary_lectures_teacher).get(row));
        // The seeded visit keeps its own total of 13 next to the new 14.
        assertTrue(rows(visits, R.id.tv_temporary_lectures_total).contains("13"));
        // performItemClick with a null view still runs the list's item listener; the intent it
        // starts is then passed to start() so the detail opens as the host asked.
        visits.performItemClick(null, row, row);
        TemporaryDetailsActivity detail = start(TemporaryDetailsActivity.class, shadowOf(host).getNextStartedActivity());
        // The score lists fill in once the detail has loaded, which the total signals.
        waitFor(() -> text(detail, R.id.tv_temporary_details_score).equals("14"));
        assertEquals("[教学目标明确, 教具准备充分]", rows(detail.findViewById(R.id.wl_temporary_details_1), R.id.tv_item_common_score_item).toString());
        assertEquals("[好, 好]", rows(detail.findViewById(R.id.wl_temporary_details_1), R.id.tv_item_common_score).toString());
        assertEquals("[一般]", rows(detail.findViewById(R.id.wl_temporary_details_2), R.id.tv_item_common_score).toString());
        assertEquals("[差]", rows(detail.findViewById(R.id.wl_temporary_details_3), R.id.tv_item_common_score).toString());
    }

    @Test
    public void eachRequiredChoiceIsAskedForInTurn() {
        logIn();
        AddTemporaryLecturesActivity screen = start(AddTemporaryLecturesActivity.class, new Intent());
        screen.findViewById(R.id.tv_add_temporary_lectures_confirm).performClick();
        assertEquals("请选择听课时间", TeachingUi.toast());
        screen.findViewById(R.id.rl_add_temporary_lectures_item1).performClick();
        TeachingUi.pickDate(2026, 11, 21);
        TeachingUi.pickTime(10, 0);
        // Once a time is set, the same confirm moves on to the next required choice, the class.
        screen.findViewById(R.id.tv_add_temporary_lectures_confirm).performClick();
        assertEquals("请选择听课班级", TeachingUi.toast());
    }
}
