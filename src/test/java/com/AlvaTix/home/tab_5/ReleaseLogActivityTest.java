/*
 * Exercises the log release form in three cases. A full post with a picture must be stored as a
 * note with noteType 1, finish with result code 1, and appear in WorkLogActivity. A refused token
 * must close the loading dialog and keep the form open. Empty content must send nothing.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ReleaseLogActivityTest extends ServerTestBase {

    @Test
    public void writesALogWithAPictureThatTodaysListShows() {
        logIn();
        ReleaseLogActivity screen = start(ReleaseLogActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_log_release_content)).setText("今天组织了消防演练");
        // The visibility row is clicked once. The stored note is later expected to carry authType
        // 2.
        click(screen, R.id.rl_log_release_visible);
        RecyclerView images = screen.findViewById(R.id.rv_log_release_image);
        MineUi.texts(screen);
        // Position 0 of the image grid is the cell that starts picking. After one pick the adapter
        // holds two items, the new image and that cell.
        images.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_img).performClick();
        MineUi.pickImage(screen);
        assertEquals(2, images.getAdapter().getItemCount());
        click(screen, R.id.tv_log_release_confirm);
        waitFor(() -> {
            // Ticking lets the upload and the save reply run. The screen finishes only after the
            // server accepts the note.
            MineUi.tick();
            return screen.isFinishing();
        });
        assertEquals(1, shadowOf(screen).getResultCode());
        // The note is taken as the last one in the store, so the test assumes nothing else inserts
        // notes while it runs.
        JsonObject stored = MineUi.last(server().store().list("notes"));
        assertEquals("今天组织了消防演练", stored.get("content").getAsString());
        assertEquals(1, stored.get("noteType").getAsInt());
        assertEquals(2, stored.get("authType").getAsInt());
        assertFalse(stored.get("imgUrls").getAsString().isEmpty());

        // A freshly started work log defaults to today, so the new note shows up without picking a
        // day.
        WorkLogActivity list = start(WorkLogActivity.class, new Intent());
        waitFor(() -> MineUi.texts(list).contains("今天组织了消防演练"));
    }

    @Test
    public void aRefusedReplyClosesTheLoadingDialogAndKeepsTheForm() {
        logIn();
        ReleaseLogActivity screen = start(ReleaseLogActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_log_release_content)).setText("会被拒绝的日志");
        // HttpContact.taken is static and shared by every test. It is saved here and put back
        // after the refusal so that later requests use the real value.
        String kept = HttpContact.taken;
        HttpContact.taken = "expired";
        click(screen, R.id.tv_log_release_confirm);
        // The latest dialog right after the click is the loading dialog. It is captured now,
        // before anything else opens a dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "请重新登录".equals(MineUi.toast()));
        HttpContact.taken = kept;
        assertFalse(loading.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyContentIsNotSent() {
        logIn();
        ReleaseLogActivity screen = start(ReleaseLogActivity.class, new Intent());
        // The count before the click lets the check ignore notes other tests left in the store.
        int before = server().store().list("notes").size();
        click(screen, R.id.tv_log_release_confirm);
        assertEquals("请输入发布内容", MineUi.toast());
        assertEquals(before, server().store().list("notes").size());
    }
}
