package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;

public class MemoReminderActivityTest extends ServerTestBase {

    @Test
    public void listsMyMemosAndOpensTheForm() {
        logIn();
        MemoReminderActivity screen = start(MemoReminderActivity.class, new Intent());
        waitFor(() -> MineUi.texts(screen).contains("下午三点家长会"));
        assertTrue(MineUi.texts(screen).contains("12-25 09:00|"));
        Tab5Ui.right(screen);
        assertEquals(AddMemoReminderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
