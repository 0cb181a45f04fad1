/*
 * Tests the leave application form against the test server. open() logs in and waits for the
 * remaining time-off hours, pickTime() taps a time field and answers the date-time dialog, and
 * MineUi picks options and people. One test fills every field, submits, reads the stored
 * application back and then finds it in the approver's approval list. The other submits again and
 * again, adding one field at a time, and checks each refusal toast in the order the form checks
 * its fields.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.ApprovalActivity;
import com.AlvaTix.activity.manage.StaffUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddApplyActivityTest extends ServerTestBase {

    private AddApplyActivity open() {
        logIn();
        AddApplyActivity screen = start(AddApplyActivity.class, new Intent());
        // The hours label is filled by a server call, so the form is used only once it shows the
        // seeded 6.0 hours.
        waitFor(() -> ((TextView) screen.findViewById(R.id.tvtiaoxiu_time)).getText().toString().contains("6.0"));
        return screen;
    }

    private void pickTime(AddApplyActivity screen, int id, int day) {
        click(screen, id);
        // getLatestDialog can still return a dialog that has been dismissed, so the wait requires
        // one that is showing before MineUi.pick answers it.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Every time uses the same month at 9:00, so the day alone orders the times: day 8 comes
        // before day 9.
        MineUi.pick("year", 2027, "month", 3, "day", day, "hour", 9, "minute", 0);
    }

    @Test
    public void appliesForLeaveThatTheServerStores() {
        AddApplyActivity screen = open();
        assertEquals("可调休小时（6.0h)", ((TextView) screen.findViewById(R.id.tvtiaoxiu_time)).getText().toString());
        click(screen, R.id.add_apply_type_content);
        // Option index 2 comes back as leaveType 3 in the stored record checked below.
        MineUi.pick("option", 2);
        pickTime(screen, R.id.add_apply_start_time_content, 8);
        pickTime(screen, R.id.add_apply_end_time_content, 9);
        ((EditText) screen.findViewById(R.id.add_apply_cause_content)).setText("陪家人看病");
        ((EditText) screen.findViewById(R.id.et_add_apply_qsrqjxs)).setText("8");
        ((EditText) screen.findViewById(R.id.et_add_apply_qsrtxxs)).setText("2");
        click(screen, R.id.add_apply_approver_content);
        // The chosen approver's name must then show in the approver field.
        MineUi.pickPeople(screen, "6,", "[周阿姨]");
        click(screen, R.id.add_apply_copy_person_content);
        // The id string given here, "2,3,", reaches the store as bccIds "2,3", without the last
        // comma.
        MineUi.pickPeople(screen, "2,3,", "[李老师, 张师傅]");
        assertEquals("周阿姨", ((TextView) screen.findViewById(R.id.add_apply_approver_content)).getText().toString());
        // A single approver shows by name, while the copy field shows a count: two people picked
        // reads as 已选2人.
        assertEquals("已选2人", ((TextView) screen.findViewById(R.id.add_apply_copy_person_content)).getText().toString());
        click(screen, R.id.add_apply_commit);
        waitFor(screen::isFinishing);

        JsonObject stored = MineUi.last(server().store().list("applies"));
        assertEquals("陪家人看病", stored.get("reason").getAsString());
        assertEquals(3, stored.get("leaveType").getAsInt());
        assertEquals("8", stored.get("days").getAsString());
        assertEquals("2", stored.get("dayOff").getAsString());
        assertEquals("周阿姨", stored.get("approver").getAsString());
        assertEquals(1, stored.get("createId").getAsInt());
        assertEquals("2,3", stored.get("bccIds").getAsString());
        // The stored start must be earlier than the stored end, as the day 8 start and day 9 end
        // picked above require.
        assertTrue(stored.get("startDate").getAsLong() < stored.get("endDate").getAsLong());

        // the approver signs in and finds it in her 审批 list
        logIn("13800000006", PASSWORD);
        // After logging in as the approver, the new application must be the first row of the
        // approval list, titled with the applicant and the leave kind.
        ApprovalActivity approvals = start(ApprovalActivity.class, new Intent());
        ListView list = approvals.findViewById(R.id.lv_approval);
        waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("王园长的请假申请", StaffUi.text(StaffUi.row(list, 0), R.id.tv_item_approval_title));
    }

    @Test
    public void missingFieldsAreRefusedInOrder() {
        AddApplyActivity screen = open();
        // The count taken before the attempts lets the last check prove that no refused submit
        // reached the store.
        int before = server().store().list("applies").size();
        click(screen, R.id.add_apply_commit);
        // Only the first missing field is reported, in this order: reason, hours, type, start
        // time, time order, then approver.
        assertEquals("请输入请假事由", MineUi.toast());
        ((EditText) screen.findViewById(R.id.add_apply_cause_content)).setText("事由");
        click(screen, R.id.add_apply_commit);
        assertEquals("请输入请假小时", MineUi.toast());
        ((EditText) screen.findViewById(R.id.et_add_apply_qsrqjxs)).setText("4");
        click(screen, R.id.add_apply_commit);
        assertEquals("请选择请假类型", MineUi.toast());
        click(screen, R.id.add_apply_type_content);
        MineUi.pick("option", 0);
        click(screen, R.id.add_apply_commit);
        assertEquals("请选择开始时间", MineUi.toast());
        // A start on day 9 and an end on day 8 put the end first, and this is refused before the
        // approver check.
        pickTime(screen, R.id.add_apply_start_time_content, 9);
        pickTime(screen, R.id.add_apply_end_time_content, 8);
        click(screen, R.id.add_apply_commit);
        assertEquals("结束时间不能早于开始时间", MineUi.toast());
        // Start and end now both read day 8 at 9:00. Equal times pass the order check, which
        // refuses only an end earlier than the start, so the approver check is reached next.
        pickTime(screen, R.id.add_apply_start_time_content, 8);
        click(screen, R.id.add_apply_commit);
        assertEquals("审核人员不能为空", MineUi.toast());
        assertEquals(before, server().store().list("applies").size());
    }
}
