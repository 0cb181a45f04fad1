/*
 * Checks the fee-call feedback screen for a child. A test opens it with the child extras, picks a
 * parent in the dialog, sets the time through the date and time pickers, types the two texts and
 * confirms. Each saved callFeeRecords record is then checked field by field. The last test checks
 * that a missing time is reported first, then a missing parent, and that nothing is stored.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.last;
import static com.AlvaTix.activity.sudent.ChildrenUi.pickDateTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class CallFeedbackActivityTest extends ServerTestBase {

    /**
     * The parent list loads from the server, so the lambda taps the parent row on each poll until
     * a dialog is showing. Tests pick from that dialog next.
     */
    private CallFeedbackActivity open(String id, String name) {
        logIn();
        CallFeedbackActivity screen = start(CallFeedbackActivity.class, child(id, name, "2", "教师"));
        waitFor(() -> {
            screen.findViewById(R.id.rl_call_feedback_parent).performClick();
            return latestDialog() != null && latestDialog().isShowing();
        });
        return screen;
    }

    /**
     * Sets the call time to 2026-12-08 10:30, types both texts and confirms.
     */
    private static void fill(CallFeedbackActivity screen) {
        screen.findViewById(R.id.rl_call_feedback_time).performClick();
        pickDateTime(2026, 12, 8, 10, 30);
        ((EditText) screen.findViewById(R.id.et_call_feedback_call)).setText("月底前缴清");
        ((EditText) screen.findViewById(R.id.et_call_feedback_content)).setText("月底再电话确认");
        screen.findViewById(R.id.tv_call_feedback_confirm).performClick();
    }

    @Test
    public void recordsTheCallWithTheChosenParent() throws Exception {
        // The count is taken before opening, so the check below expects exactly one new record.
        int before = server().store().list("callFeeRecords").size();
        CallFeedbackActivity screen = open("1", "张小明");
        assertEquals("张小明", ((TextView) screen.findViewById(R.id.tv_call_feedback_name)).getText().toString());
        // The second option is 妈妈 王丽, whose family id the record must carry as 2.
        pick(1);
        assertEquals("妈妈 王丽", ((TextView) screen.findViewById(R.id.tv_call_feedback_parent)).getText().toString());
        fill(screen);
        waitFor(screen::isFinishing);

        assertEquals(before + 1, server().store().list("callFeeRecords").size());
        JsonObject call = last(server(), "callFeeRecords");
        assertEquals(1, call.get("babyId").getAsInt());
        assertEquals(2, call.get("familyId").getAsInt());
        assertEquals("月底前缴清", call.get("feedback").getAsString());
        assertEquals("月底再电话确认", call.get("followUp").getAsString());
        // callTime is stored as epoch milliseconds, so the expected value parses the same local
        // time in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-08 10:30").getTime(), call.get("callTime").getAsLong());
    }

    @Test
    public void aParentWithAnUnlistedRelationshipDoesNotShiftTheIds() {
        // 刘小芳's first relative has relationship 5, which gets no label: 周敏 (id 102) is the only choice.
        CallFeedbackActivity screen = open("6", "刘小芳");
        pick(0);
        assertEquals("妈妈 周敏", ((TextView) screen.findViewById(R.id.tv_call_feedback_parent)).getText().toString());
        fill(screen);
        waitFor(screen::isFinishing);
        assertEquals(102, last(server(), "callFeeRecords").get("familyId").getAsInt());
    }

    @Test
    public void timeAndParentAreAskedForBeforeTheTexts() {
        int before = server().store().list("callFeeRecords").size();
        CallFeedbackActivity screen = open("1", "张小明");
        // Dismissing the parent dialog leaves the parent unchosen for the validation steps below.
        latestDialog().dismiss();
        screen.findViewById(R.id.tv_call_feedback_confirm).performClick();
        // The time is checked first, so with neither chosen only the time prompt appears.
        assertEquals("请选择催缴时间", toast());
        screen.findViewById(R.id.rl_call_feedback_time).performClick();
        pickDateTime(2026, 12, 8, 10, 30);
        screen.findViewById(R.id.tv_call_feedback_confirm).performClick();
        assertEquals("请选择沟通家长", toast());
        assertFalse(screen.isFinishing());
        // Both refused confirms left the store untouched and the screen open.
        assertEquals(before, server().store().list("callFeeRecords").size());
    }
}
