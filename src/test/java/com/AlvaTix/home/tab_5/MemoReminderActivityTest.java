/*
 * Checks the memo reminder list and what opens from it. The first test uses the default login and
 * then taps the top bar's right button. The second seeds its own user with two notes, taps a list
 * row, and starts the detail screen from the captured intent.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.AlvaTix.R;
import com.AlvaTix.activity.mine.MemoDetailActivity;
import com.google.gson.JsonParser;

import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;

public class MemoReminderActivityTest extends ServerTestBase {

    @Test
    public void listsMyMemosAndOpensTheForm() {
        logIn();
        MemoReminderActivity screen = start(MemoReminderActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("下午三点家长会"));
        // Each memo's time text is shown as its own view, so it appears in the joined texts
        // followed by "|".
        assertTrue(MineUi.texts(screen).contains("12-25 09:00|"));
        Tab5Ui.right(screen);
        // Nothing actually launches under Robolectric, so the test reads the intent that the tap
        // recorded.
        assertEquals(AddMemoReminderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Of two memos, the tapped one opens with its time, content and picture. */
    @Test
    public void aTappedMemoOpensWithItsTimeContentAndPicture() {
        // The user id 211 matches the userId of both notes inserted next, so signing in with this
        // phone lists exactly those two memos.
        MineUi.ownUser(server(), "13900000211", 211, "陈老师", "教师");
        server().store().insert("notes", new JsonParser().parse("{\"id\": 2111, \"userId\": 211, \"noteType\": 2, \"content\": \"交教案\", \"imgUrls\": \"$url/files/stage-plan-2026.txt\", \"nodifyTime\": 1798189200000}").getAsJsonObject());
        server().store().insert("notes", new JsonParser().parse("{\"id\": 2112, \"userId\": 211, \"noteType\": 2, \"content\": \"开班会\", \"imgUrls\": \"\", \"nodifyTime\": 1798275600000}").getAsJsonObject());
        logIn("13900000211", PASSWORD);
        MemoReminderActivity screen = start(MemoReminderActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("开班会"));
        // Row 0 is the memo with content 交教案, so the list puts note 2111 before note 2112.
        MineUi.tapRow(screen, screen.findViewById(R.id.rv_memo_reminder), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The recorded intent is started by hand so that the detail screen gets exactly the extras
        // the list put in it.
        MemoDetailActivity detail = start(MemoDetailActivity.class, next);
        assertTrue(MineUi.texts(detail), MineUi.texts(detail).contains("12-25 09:00|交教案|"));
        // The first note has a single imgUrls entry, so the image row must hold exactly one child.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ll_memo_detail_images)).getChildCount());
    }
}
