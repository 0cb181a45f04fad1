/*
 * Checks the parent-communication screen for child 1. The open helper waits until a parent is
 * chosen, and a test then picks a status, a day and the three texts. A confirmed talk is read back
 * from familyChats. The second test checks that refused confirms store nothing and leave no
 * loading dialog showing.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class CommunicateActivityTest extends ServerTestBase {

    /**
     * The parent list loads over the network, so each poll taps the row and picks the second
     * option once the dialog shows. The loop stops when the label has left its placeholder "请选择".
     */
    private CommunicateActivity open() {
        logIn();
        CommunicateActivity screen = start(CommunicateActivity.class, child("1", "张小明", "1", "教师"));
        TextView parent = screen.findViewById(R.id.tv_communication_parent_name);
        waitFor(() -> {
            screen.findViewById(R.id.rl_communication_parent_name).performClick();
            if (latestDialog() != null && latestDialog().isShowing()) {
                pick(1);
            }
            return !"请选择".equals(parent.getText().toString());
        });
        return screen;
    }

    /**
     * Fills the method, content and result fields in one step. Empty strings clear them.
     */
    private static void type(CommunicateActivity screen, String method, String content, String result) {
        ((EditText) screen.findViewById(R.id.et_communication_type)).setText(method);
        ((EditText) screen.findViewById(R.id.et_communication_content)).setText(content);
        ((EditText) screen.findViewById(R.id.et_communication_result)).setText(result);
    }

    @Test
    public void recordsTheTalkThatTheChildsRecordsThenList() {
        CommunicateActivity screen = open();
        assertEquals("王丽", ((TextView) screen.findViewById(R.id.tv_communication_parent_name)).getText().toString());
        screen.findViewById(R.id.rl_communication_status).performClick();
        // The second status option shows 受伤关注, and the record below expects issueType 2 for it.
        pick(1);
        assertEquals("受伤关注", ((TextView) screen.findViewById(R.id.tv_communication_status)).getText().toString());
        screen.findViewById(R.id.rl_communication_time).performClick();
        // The time dialog is an AlertDialog holding a NumberPicker tagged "day". Idling the main
        // looper runs the OK handler before the texts are typed.
        AlertDialog picker = (AlertDialog) latestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("day")).setValue(9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen, "当面", "户外活动时擦伤手肘", "家长表示理解");
        screen.findViewById(R.id.tv_communication_confirm).performClick();
        // Finishing is the sign that the save succeeded, so the record is read only after it.
        waitFor(screen::isFinishing);

        JsonObject chat = last(server(), "familyChats");
        assertEquals(1, chat.get("babyId").getAsInt());
        assertEquals(2, chat.get("familyId").getAsInt());
        assertEquals("王丽", chat.get("familyName").getAsString());
        assertEquals(2, chat.get("issueType").getAsInt());
        assertEquals("户外活动时擦伤手肘", chat.get("issueContent").getAsString());
        // createrName comes from the logged-in account.
        assertEquals("王园长", chat.get("createrName").getAsString());
    }

    @Test
    public void aRefusedCheckLeavesNoLoadingDialogUp() {
        int before = server().store().list("familyChats").size();
        CommunicateActivity screen = open();
        // With all three texts empty, the method check fails first.
        type(screen, "", "", "");
        screen.findViewById(R.id.tv_communication_confirm).performClick();
        assertEquals("请输入沟通方式", toast());
        type(screen, "电话", "挑食", "多鼓励");
        screen.findViewById(R.id.tv_communication_confirm).performClick();
        // The texts are now set, but no status was chosen, so the type check fails next.
        assertEquals("请选择沟通类型", toast());
        // A refused check must not leave a loading dialog showing.
        assertFalse(latestDialog() != null && latestDialog().isShowing());
        assertEquals(before, server().store().list("familyChats").size());
    }
}
