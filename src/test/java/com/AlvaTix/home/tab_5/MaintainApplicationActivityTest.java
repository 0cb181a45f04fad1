/*
 * Tests the maintenance request form. open() signs in with signInForUploads, picks question type 1
 * and fills in the description and phone number. The tests then check a submit with an email and a
 * photo, a refused server reply that keeps the form open and an empty description that is not
 * sent.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;

public class MaintainApplicationActivityTest extends ServerTestBase {

    private MaintainApplicationActivity open() {
        signInForUploads();
        MaintainApplicationActivity screen = start(MaintainApplicationActivity.class, new Intent());
        // The screen is given time to settle before its type picker is used.
        MineUi.settle(500);
        click(screen, R.id.rl_maintain_application_question_type);
        Tab5Ui.pickType(screen, 1);
        // The label confirms that choice 1 of the picker is "软件问题".
        assertEquals("软件问题", ((TextView) screen.findViewById(R.id.tv_maintain_application_question_type)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_maintain_application_content)).setText("考勤机无法同步");
        ((EditText) screen.findViewById(R.id.et_maintain_application_question_phone_number)).setText("13800000001");
        return screen;
    }

    @Test
    public void submitsARequestWithAPhoto() throws Exception {
        MaintainApplicationActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_maintain_application_question_mailbox)).setText("wang@example.com");
        click(screen, R.id.iv_add_memo_reminder_add);
        // Any file serves as the photo, so three bytes are enough for the upload.
        java.io.File photo = java.io.File.createTempFile("photo", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getPath());
        // -1 is Activity.RESULT_OK, and the picked paths come back in the "photos" list extra.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, -1, new Intent().putExtra("photos", photos));
        // The form is left to settle after receiving the photo and before it is submitted.
        MineUi.settle(1000);
        click(screen, R.id.submit_tv);
        waitFor(screen::isFinishing);
        JsonObject stored = MineUi.last(server().store().list("safeguards"));
        // The record stores 52 for the question type picked in open().
        assertEquals(52, stored.get("categoryId").getAsInt());
        assertEquals("考勤机无法同步", stored.get("reason").getAsString());
        assertEquals("wang@example.com", stored.get("email").getAsString());
        // A non-empty imgUrls shows that the photo was uploaded and linked to the request.
        assertFalse(stored.get("imgUrls").getAsString().isEmpty());
    }

    @Test
    public void aRefusedReplyKeepsTheFormOpenWithTheServersMessage() {
        MaintainApplicationActivity screen = open();
        // The static token is saved and restored around the refused submit, so later tests keep a
        // valid token.
        String kept = HttpContact.taken;
        HttpContact.taken = "expired";
        click(screen, R.id.submit_tv);
        waitFor(() -> "请重新登录".equals(MineUi.toast()));
        HttpContact.taken = kept;
        // After a refused reply, the form stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anEmptyDescriptionIsNotSent() {
        MaintainApplicationActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_maintain_application_content)).setText("");
        // The store size is taken before the submit so it can be compared afterwards.
        int before = server().store().list("safeguards").size();
        click(screen, R.id.submit_tv);
        // Empty content is rejected with a toast.
        assertEquals("请输入内容！", MineUi.toast());
        // The tick gives any request time to reach the server before the store is counted again.
        MineUi.tick();
        assertEquals(before, server().store().list("safeguards").size());
    }
}
