/*
 * Tests IssueMessageActivity, where a message is typed, recipients are picked through
 * PeopleSelectActivity, and the commit button publishes a notice. The first test feeds back a
 * picker result, then checks the count label, the toast and the stored notice. The second shows
 * the two checks commit makes before anything is sent: message first, then recipients.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.text;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class IssueMessageActivityTest extends ServerTestBase {

    @Test
    public void sendsTheMessageToTheChosenStaff() {
        logIn();
        IssueMessageActivity screen = start(IssueMessageActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.et_message)).setText("请各位老师下午三点开会");
        screen.findViewById(R.id.tv_office).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PeopleSelectActivity.class.getName(), picker.getComponent().getClassName());
        // Result code 2 with people_ids "2,5," is the shape PeopleSelectActivity returns; despite
        // the trailing comma the label must count two people.
        shadowOf(screen).receiveResult(picker, 2, new Intent().putExtra("people_ids", "2,5,"));
        assertEquals("已选2人", text(screen.getWindow().getDecorView(), R.id.tv_office));
        screen.findViewById(R.id.bt_commit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("发布成功", toast());
        boolean stored = false;
        for (JsonObject notice : server().store().list("notices")) {
            // The notice must store userIds as 2,5 with the picker's trailing comma gone; |= keeps
            // the flag true once any notice matches.
            stored |= notice.get("content").getAsString().equals("请各位老师下午三点开会") && notice.get("userIds").getAsString().equals("2,5");
        }
        assertTrue(stored);
    }

    @Test
    public void needsAMessageAndRecipients() {
        logIn();
        IssueMessageActivity screen = start(IssueMessageActivity.class, new Intent());
        // Nothing has been typed or picked yet, so the message check fires first.
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("还没填写要发布的消息...", toast());
        ((EditText) screen.findViewById(R.id.et_message)).setText("开会");
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择要发送的人...", toast());
        assertFalse(screen.isFinishing());
    }
}
