/*
 * Drives the notice publishing screen through text entry, a staff picker whose result is fed back
 * through Robolectric, and the confirm button. After a publish the notice is looked up in the test
 * server's store by its content, then a recipient logs in and must find it on the notice screen.
 * The other tests check that the validation toasts come in order, content before recipients, and
 * that a refused reply leaves the screen open with nothing stored.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.text;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ReleaseNoticeActivityTest extends ServerTestBase {

    /**
     * Each test logs in again before the screen opens, so no state carries over from another test.
     */
    private ReleaseNoticeActivity open() {
        logIn();
        return start(ReleaseNoticeActivity.class, new Intent());
    }

    /** Opens the staff picker and hands back its answer. */
    private static void chooseStaff(ReleaseNoticeActivity screen, String ids) {
        screen.findViewById(R.id.rl_release_notice_item2).performClick();
        // The click must have launched the picker; its intent is taken from the shadow so the
        // result can be delivered against that same request.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PeopleSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The result uses request code 2 and a people_ids extra of comma-separated ids with a
        // trailing comma; "2,3," is shown as two people and stored as "2,3".
        shadowOf(screen).receiveResult(picker, 2, new Intent().putExtra("people_ids", ids));
    }

    /**
     * Returns the first stored notice whose content equals the given text, or null when none does;
     * notices without a content field are skipped.
     */
    private static JsonObject storedWith(String content) {
        for (JsonObject notice : server().store().list("notices")) {
            if (notice.has("content") && content.equals(notice.get("content").getAsString())) {
                return notice;
            }
        }
        return null;
    }

    @Test
    public void publishesANoticeThatTheRecipientsReceive() {
        ReleaseNoticeActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_release_notice)).setText("下周一开始冬季作息");
        chooseStaff(screen, "2,3,");
        assertEquals("选择了2人", text(screen.getWindow().getDecorView(), R.id.tv_release_notice_item2));
        screen.findViewById(R.id.tv_release_notice_confirm).performClick();
        // The screen finishes only after the server has answered, so the wait must come before the
        // toast and the store are read.
        waitFor(screen::isFinishing);
        assertEquals("发布成功！", toast());
        JsonObject notice = storedWith("下周一开始冬季作息");
        assertEquals("2,3", notice.get("userIds").getAsString());
        // createId 1 is the user who logged in through open().
        assertEquals(1, notice.get("createId").getAsInt());

        // Logging in as another staff member, the third user, checks the notice from the
        // recipient's side.
        logIn("13800000003", PASSWORD);
        NoticeActivity notices = start(NoticeActivity.class, new Intent());
        // The NoticeActivityTest helpers are expected to find the stored notice for user 3 in the
        // RogerThatNoticeFragment tab.
        assertNotNull(NoticeActivityTest.tab(notices, RogerThatNoticeFragment.class, this::waitFor, NoticeActivityTest.stored(3, true)));
    }

    @Test
    public void asksForTextAndRecipientsFirst() {
        ReleaseNoticeActivity screen = open();
        // The parent row has no parents to offer in the test data, so it answers with a toast
        // instead of opening a picker.
        screen.findViewById(R.id.rl_release_notice_item1).performClick();
        assertEquals("暂无任何家长！", toast());
        screen.findViewById(R.id.tv_release_notice_confirm).performClick();
        assertEquals("别着急，请输入内容!", toast());
        ((EditText) screen.findViewById(R.id.et_release_notice)).setText("内容");
        screen.findViewById(R.id.tv_release_notice_confirm).performClick();
        assertEquals("请选择发送人员！", toast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedReplyIsNotReportedAsPublished() {
        ReleaseNoticeActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_release_notice)).setText("未登录时发布");
        chooseStaff(screen, "2,");
        // With the token replaced, the server refuses the request and the screen asks for a new
        // login instead of reporting success.
        HttpContact.taken = "";
        screen.findViewById(R.id.tv_release_notice_confirm).performClick();
        waitFor(() -> "请重新登录".equals(toast()));
        assertFalse(screen.isFinishing());
        assertEquals(null, storedWith("未登录时发布"));
    }
}
