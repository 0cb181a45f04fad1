/*
 * Tests the application detail screen. It is opened with createId, applyId and applyType String
 * extras and loads the application from the server. open() logs in and waits for the form title
 * that matches the type: 请假申请单 for type 1 and 维修申请单 for type 4. The tests cover what a leave and a
 * repair show, when the action buttons in apply_layout appear, and the round trip through the
 * approve screen, whose result makes the detail reload.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ApplyDetailActivityTest extends ServerTestBase {

    /** Opens an application as the list rows and the approval list open it. */
    private ApplyDetailActivity open(String createId, String applyId, String applyType, String title) {
        logIn();
        Intent intent = new Intent().putExtra("createId", createId).putExtra("applyId", applyId).putExtra("applyType", applyType);
        ApplyDetailActivity screen = start(ApplyDetailActivity.class, intent);
        // The title differs by type, so waiting for it means the right kind of application has
        // been loaded.
        waitFor(() -> MineUi.texts(screen).contains(title));
        return screen;
    }

    @Test
    public void showsALeaveApplicationAwaitingMyApproval() {
        ApplyDetailActivity screen = open("2", "1", "1", "请假申请单");
        String shown = MineUi.texts(screen);
        // Each pattern ends in "|", so it must end a whole shown text. This covers the applicant
        // and role, type, hours, reason, status, both approvers and the application number.
        assertTrue(shown, shown.contains("李老师 教师|") && shown.contains("病假|") && shown.contains("16小时|")
                && shown.contains("孩子生病需要照顾|") && shown.contains("该申请待审批|") && shown.contains("王园长|")
                && shown.contains("赵会计|") && shown.contains("SQ20261205001|"));
        // The buttons show for this pending leave when a different account views it, as the next
        // test does with the same ids.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.apply_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ll_1).getVisibility());
    }

    /** The applicant of that same application gets no 转交/审批 buttons on it. */
    @Test
    public void myOwnApplicationShowsNoApprovalButtons() {
        // Logging in with another account and opening the same application hides apply_layout, so
        // whether the buttons show depends on the viewer and not only on the application.
        logIn("13800000002", PASSWORD);
        ApplyDetailActivity screen = start(ApplyDetailActivity.class, new Intent().putExtra("createId", "2").putExtra("applyId", "1").putExtra("applyType", "1"));
        waitFor(() -> MineUi.texts(screen).contains("孩子生病需要照顾"));
        assertEquals(View.GONE, screen.findViewById(R.id.apply_layout).getVisibility());
    }

    @Test
    public void leaveOfTheThirdTypeShowsAsOther() {
        String shown = MineUi.texts(open("2", "8", "1", "请假申请单"));
        // Application 8 has the third leave type and must read 其他, and nothing in it may read 病假.
        assertTrue(shown, shown.contains("其他|") && !shown.contains("病假|"));
    }

    @Test
    public void aRejectedRepairShowsItsItemAndResultWithoutButtons() {
        ApplyDetailActivity screen = open("1", "5", "4", "维修申请单");
        String shown = MineUi.texts(screen);
        // A rejected repair shows its item, the 拒绝 result and the approver's comment, and keeps
        // its action buttons hidden.
        assertTrue(shown, shown.contains("物品名称|空调|") && shown.contains("拒绝|") && shown.contains("下周统一检修|"));
        assertEquals(View.GONE, screen.findViewById(R.id.apply_layout).getVisibility());
    }

    @Test
    public void approvingFromTheDetailReloadsIt() {
        ApplyDetailActivity screen = open("3", "11", "4", "维修申请单");
        click(screen, R.id.apply_button);
        // apply_button starts the approve screen for a result. Robolectric records the request but
        // does not run it or send a result back.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ApproveActivity.class.getName(), request.intent.getComponent().getClassName());

        // The approve screen is built from the recorded intent, so it gets the same extras the
        // detail screen sent.
        ApproveActivity approve = start(ApproveActivity.class, request.intent);
        click(approve, R.id.approve_name);
        // Option 0 of the approve screen's picker shows as 同意 on the detail afterwards.
        MineUi.pick("option", 0);
        ((EditText) approve.findViewById(R.id.approve_cause_content)).setText("尽快修好");
        click(approve, R.id.approve_commit);
        waitFor(approve::isFinishing);
        // The approve screen's result code is handed to the detail screen by hand. Without this
        // step, no reload would follow and the comment would never show.
        shadowOf(screen).receiveResult(request.intent, shadowOf(approve).getResultCode(), null);

        waitFor(() -> MineUi.texts(screen).contains("尽快修好"));
        String shown = MineUi.texts(screen);
        // After approval the status reads 已审批, the comment and the repair's description show, and
        // apply_layout is hidden because the application is no longer pending.
        assertTrue(shown, shown.contains("同意|") && shown.contains("该申请已审批|") && shown.contains("冷藏室结霜|"));
        assertEquals(View.GONE, screen.findViewById(R.id.apply_layout).getVisibility());
    }

    @Test
    public void forwardOpensThePushScreenWithTheApplication() {
        ApplyDetailActivity screen = open("2", "1", "1", "请假申请单");
        click(screen, R.id.up_button);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PushApplyActivity.class.getName(), request.intent.getComponent().getClassName());
        // up_button starts the forward screen for a result with request code 1. Its intent carries
        // the application id, reason and status "0" of this pending leave.
        assertEquals(1, request.requestCode);
        assertEquals("1", request.intent.getStringExtra("applyId"));
        assertEquals("孩子生病需要照顾", request.intent.getStringExtra("reason"));
        assertEquals("0", request.intent.getStringExtra("status"));
    }
}
