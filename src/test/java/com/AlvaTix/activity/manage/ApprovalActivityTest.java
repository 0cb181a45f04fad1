/*
 * Tests the approvals list. An application made by a teacher reaches only the approver picked for
 * it, opens its detail with the apply id and type, and shows a new status once approved; the
 * status and type filters narrow the list on the server. open logs in and waits for at least one
 * row, so it only suits users who have something awaiting them. Test records are created either
 * through the app's own screens or by inserting them straight into the server's store.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.ApplyDetailActivity;
import com.AlvaTix.activity.mine.ApplyGoodsActivity;
import com.AlvaTix.activity.mine.ApproveActivity;
import com.AlvaTix.activity.mine.MineUi;
import com.google.gson.JsonParser;

import org.junit.Test;

public class ApprovalActivityTest extends ServerTestBase {

    private ApprovalActivity open(String phone) {
        logIn(phone, PASSWORD);
        ApprovalActivity screen = start(ApprovalActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_approval);
        // A user with nothing to approve never satisfies this wait.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return screen;
    }

    private int count(ApprovalActivity screen) {
        ListView list = screen.findViewById(R.id.lv_approval);
        return list.getAdapter().getCount();
    }

    /** An application made in the mine screens is listed to its approver alone, with its status after approval. */
    @Test
    public void listsTheApplicationsAwaitingMeWithTheirStatus() {
        // Two users made for this test, one applicant and one approver; ids 231 and 232 are what
        // the people picker answers with.
        MineUi.ownUser(server(), "13900000231", 231, "冯老师", "教师");
        MineUi.ownUser(server(), "13900000232", 232, "陈主任", "主任");
        logIn("13900000231", PASSWORD);
        ApplyGoodsActivity apply = start(ApplyGoodsActivity.class, new Intent());
        ((EditText) apply.findViewById(R.id.et_goods_name)).setText("投影仪");
        ((EditText) apply.findViewById(R.id.goods_count)).setText("1");
        ((EditText) apply.findViewById(R.id.add_goods_cause_content)).setText("公开课用");
        click(apply, R.id.add_goods_approver_content);
        MineUi.pickPeople(apply, "232,", "[陈主任]");
        click(apply, R.id.add_goods_commit);
        waitFor(apply::isFinishing);
        // The id is taken from the store so it can be compared with the one the list passes on.
        String id = server().store().find("applies", "goodName", "投影仪").get("id").getAsString();

        ApprovalActivity screen = open("13900000232");
        ListView list = screen.findViewById(R.id.lv_approval);
        assertEquals(1, count(screen));
        assertEquals("冯老师的物品申请", text(row(list, 0), R.id.tv_item_approval_title));
        assertEquals("待审批", text(row(list, 0), R.id.tv_item_approval_status));
        list.performItemClick(row(list, 0), 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("applyId"));
        // Type 2 is the goods application, the kind whose title is checked above.
        assertEquals("2", next.getStringExtra("applyType"));

        // The approve screen is started directly with hand-built extras instead of through the
        // detail screen.
        ApproveActivity approve = start(ApproveActivity.class, new Intent().putExtra("applyId", id).putExtra("applyType", "2")
                .putExtra("reason", "公开课用").putExtra("status", "0"));
        click(approve, R.id.approve_name);
        MineUi.pick("option", 0);
        click(approve, R.id.approve_commit);
        waitFor(approve::isFinishing);
        // Opening the list again loads it fresh, so the status comes from the server after
        // approval.
        ApprovalActivity again = open("13900000232");
        assertEquals("已审批", text(row((ListView) again.findViewById(R.id.lv_approval), 0), R.id.tv_item_approval_status));

        // The principal is another approver, so no row there may be the teacher's application.
        ListView principals = open(PRINCIPAL_PHONE).findViewById(R.id.lv_approval);
        for (int i = 0; i < principals.getAdapter().getCount(); i++) {
            assertFalse(text(row(principals, i), R.id.tv_item_approval_title).startsWith("冯老师"));
        }
    }

    /**
     * Inserts an application from user 234 waiting on approver 233, with the given type, status
     * and creation time in epoch milliseconds.
     */
    private static void seed(int id, int applyType, int status, long time) {
        server().store().insert("applies", new JsonParser().parse("{\"id\": " + id + ", \"applyType\": " + applyType + ", \"status\": " + status
                + ", \"userId\": 234, \"userName\": \"孙老师\", \"approverId\": 233, \"reason\": \"准备元旦汇演\", \"createTime\": " + time + "}").getAsJsonObject());
    }

    @Test
    public void statusAndTypeFiltersAreSentAsTheServerCodes() {
        MineUi.ownUser(server(), "13900000233", 233, "韩主任", "主任");
        // The check on id 2331 stops a second run from inserting the seeds again into a store that
        // already holds them.
        if (server().store().find("applies", "id", 2331) == null) {
            seed(2331, 7, 2, 1795740800000L);
            seed(2332, 1, 0, 1795654400000L);
            seed(2333, 1, 1, 1795568000000L);
        }
        ApprovalActivity screen = open("13900000233");
        ListView list = screen.findViewById(R.id.lv_approval);
        screen.findViewById(R.id.tv_approval_select_item1).performClick();
        // Status index 3 shows 已拒绝 and leaves only the seed with status 2, the overtime
        // application of type 7.
        pick(3);
        waitFor(() -> count(screen) == 1);
        assertEquals("已拒绝", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item1));
        assertEquals("孙老师的加班申请", text(row(list, 0), R.id.tv_item_approval_title));

        screen.findViewById(R.id.tv_approval_select_item1).performClick();
        // The status filter goes back to index 0 so that only the type filter narrows the next
        // list.
        pick(0);
        screen.findViewById(R.id.tv_approval_select_item2).performClick();
        pick(3);
        waitFor(() -> count(screen) == 1 && text(row(list, 0), R.id.tv_item_approval_title).contains("加班"));
        assertEquals("加班申请", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item2));

        screen.findViewById(R.id.tv_approval_select_item2).performClick();
        // Index 1 matches the two type 1 seeds, statuses 0 and 1, giving two rows.
        pick(1);
        waitFor(() -> count(screen) == 2);
        assertEquals("请假申请", text(screen.getWindow().getDecorView(), R.id.tv_approval_select_item2));
    }
}
