/*
 * Tests the add-memo screen. open(content, year) fills the memo text, opens the time row, picks a
 * day through Tab5Ui, sets 14:30 on the time dialog that follows and lets MineUi.tick run. The
 * tests then check that a saved memo is stored and listed, that empty text or a past time is
 * refused, that a refused server reply keeps the form open and that cancelling the photo pick
 * brings back the add button.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddMemoReminderActivityTest extends ServerTestBase {

    private AddMemoReminderActivity open(String content, int year) {
        logIn();
        AddMemoReminderActivity screen = start(AddMemoReminderActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_add_memo_reminder)).setText(content);
        click(screen, R.id.rl_add_memo_reminder_time);
        // The day is picked first, because the time dialog is read next as the latest dialog.
        Tab5Ui.pickDay(year, 3, 8);
        // After the day is picked, the latest dialog must be the time picker.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MineUi.tick();
        return screen;
    }

    @Test
    public void addsAMemoThatTheListShows() throws Exception {
        AddMemoReminderActivity screen = open("给家长发期末通知", 2027);
        // The chosen time is shown with month and day written without leading zeros.
        assertTrue(MineUi.texts(screen).contains("2027-3-8 14:30|"));
        Tab5Ui.right(screen);
        waitFor(screen::isFinishing);
        // The newest stored note is taken to be the one just saved.
        JsonObject stored = MineUi.last(server().store().list("notes"));
        assertEquals("给家长发期末通知", stored.get("content").getAsString());
        assertEquals(2, stored.get("noteType").getAsInt());
        // The expected time is parsed in the JVM's default time zone and compared in epoch
        // milliseconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2027-03-08 14:30").getTime(), stored.get("nodifyTime").getAsLong());
        // A fresh list screen must show the new memo, proving the note was stored where the list
        // reads.
        MemoReminderActivity list = start(MemoReminderActivity.class, new Intent());
        waitFor(() -> MineUi.texts(list).contains("给家长发期末通知"));
    }

    @Test
    public void emptyTextOrAPastTimeIsNotSent() {
        // An earlier year puts the chosen time in the past, and the content starts empty.
        AddMemoReminderActivity screen = open("", 2020);
        int before = server().store().list("notes").size();
        Tab5Ui.right(screen);
        // Empty content is rejected first, before the time is checked.
        assertEquals("请输入发布内容！", MineUi.toast());
        ((EditText) screen.findViewById(R.id.et_add_memo_reminder)).setText("过期提醒");
        Tab5Ui.right(screen);
        // With text present, the past time is rejected next.
        assertEquals("请设置大于现在的时间!", MineUi.toast());
        // Neither refused attempt added a note to the store.
        assertEquals(before, server().store().list("notes").size());
    }

    @Test
    public void aRefusedReplyKeepsTheFormOpenWithTheServersMessage() {
        AddMemoReminderActivity screen = open("会被拒绝的备忘", 2027);
        // HttpContact.taken is static, so its value is saved here and restored below to keep later
        // tests unaffected.
        String kept = HttpContact.taken;
        // Setting "expired" makes the server refuse the request, and the reply's message then
        // appears as a toast.
        HttpContact.taken = "expired";
        Tab5Ui.right(screen);
        waitFor(() -> "请重新登录".equals(MineUi.toast()));
        HttpContact.taken = kept;
        // A refused save leaves the form open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aCancelledPhotoPickBringsTheAddButtonBack() {
        AddMemoReminderActivity screen = open("带图备忘", 2027);
        click(screen, R.id.iv_add_memo_reminder_add);
        // The add button hides while a photo pick is under way.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add_memo_reminder_add).getVisibility());
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled result carries no data, and the button must come back.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_add_memo_reminder_add).getVisibility());
    }
}
