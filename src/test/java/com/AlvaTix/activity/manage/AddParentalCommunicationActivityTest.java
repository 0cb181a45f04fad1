/*
 * Robolectric tests for AddParentalCommunicationActivity, which records a parent's feedback
 * against a class, a child, the child's contact and a responsible person. open logs in and keeps
 * the screen in a field. pick taps a row, waits for its TypeSelectorDialog, and confirms one
 * option. fillAndSubmit completes the whole form, and the tests check three things: the stored
 * solicitudes record, the list row on ParentalCommunicationActivity, how the contact follows the
 * child picked last, and the order in which missing fields are reported.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.home.tab_4.ParentalCommunicationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddParentalCommunicationActivityTest extends ServerTestBase {

    /**
     * Set by open; pick, label and fillAndSubmit all read it, so open must run first in each test.
     */
    private AddParentalCommunicationActivity screen;

    private AddParentalCommunicationActivity open() {
        logIn();
        screen = start(AddParentalCommunicationActivity.class, new Intent());
        return screen;
    }

    /** Taps a row, waits for its picker (some load first) and confirms the option at position. */
    private void pick(int row, int position) {
        // The dialog that is current before the tap is kept so the wait can tell a newly opened
        // picker from one left by an earlier pick.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        click(screen, row);
        // Some pickers fetch their options from the server before showing, so wait until a new
        // TypeSelectorDialog is the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof TypeSelectorDialog);
        TypeSelectorDialog dialog = (TypeSelectorDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dialog_type_select);
        // The row view is built from the adapter at that position and clicked, then the dialog's
        // confirm button applies the choice.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
    }

    private String label(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void fillAndSubmit(String issue) {
        // Class 0, child 1 and issue-type position 3 lead to the stored class, the 赵小丽 child and
        // issueType 4 checked in addAFeedbackRecord.
        pick(R.id.rl_add_parental_communication_item1, 0);
        pick(R.id.rl_add_parental_communication_item2, 1);
        pick(R.id.rl_add_parental_communication_item4, 3);
        ((EditText) screen.findViewById(R.id.et_add_parental_communication_content)).setText(issue);
        click(screen, R.id.rl_add_parental_communication_item5);
        Intent people = shadowOf(screen).getNextStartedActivity();
        assertEquals(PeopleSelectActivity.class.getName(), people.getComponent().getClassName());
        // Result code 2 with "people_ids" "2," stands for the people picker; the trailing comma
        // still yields the single assignee id 2.
        shadowOf(screen).receiveResult(people, 2, new Intent().putExtra("people_ids", "2,"));
        pick(R.id.rl_add_parental_communication_item6, 0);
        click(screen, R.id.tv_add_parental_communication_confirm);
    }

    @Test
    public void addAFeedbackRecord() {
        open();
        fillAndSubmit("孩子说午饭不够吃");
        // The submit runs asynchronously, so wait until a record with this issue text exists
        // before reading it.
        waitFor(() -> server().store().find("solicitudes", "issue", "孩子说午饭不够吃") != null);
        JsonObject record = server().store().find("solicitudes", "issue", "孩子说午饭不够吃");
        waitFor(screen::isFinishing);
        assertEquals("小一班", label(R.id.tv_add_parental_communication_item1));
        assertEquals("赵小丽", record.get("babyName").getAsString());
        assertEquals("赵强", record.get("familyName").getAsString());
        assertEquals(3, record.get("familyId").getAsInt());
        assertEquals(4, record.get("issueType").getAsInt());
        assertEquals(1, record.get("satisfied").getAsInt());
        assertEquals("李老师", record.get("assignName").getAsString());
        assertEquals(2, record.get("assignId").getAsInt());
        assertEquals(3, record.get("solicitudeType").getAsInt());

        ParentalCommunicationActivity list = start(ParentalCommunicationActivity.class, new Intent());
        // The list loads from the server, so wait until the row for this issue shows the assignee.
        waitFor(() -> "李老师".equals(assignee(list, "孩子说午饭不够吃")));
    }

    /** The person shown on the day's row of that issue, or null. */
    private static String assignee(ParentalCommunicationActivity list, String issue) {
        ListView rows = list.findViewById(R.id.lv_parental_communication);
        // A missing list view ends the loop at once and gives null, as does a list where no row's
        // context text equals the issue.
        for (int i = 0; rows != null && i < rows.getAdapter().getCount(); i++) {
            android.view.View row = rows.getAdapter().getView(i, null, rows);
            if (issue.equals(((TextView) row.findViewById(R.id.tv_item_parental_context)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.tv_item_parental_people)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void theContactFollowsTheChildPickedLast() {
        open();
        pick(R.id.rl_add_parental_communication_item1, 0);
        pick(R.id.rl_add_parental_communication_item2, 0);
        // Picking a child fills the contact with that child's first contact, here 张建国.
        assertEquals("张建国", label(R.id.tv_add_parental_communication_item3));
        pick(R.id.rl_add_parental_communication_item3, 1);
        assertEquals("王丽", label(R.id.tv_add_parental_communication_item3));
        pick(R.id.rl_add_parental_communication_item2, 1);
        assertEquals("赵小丽", label(R.id.tv_add_parental_communication_item2));
        assertEquals("赵强", label(R.id.tv_add_parental_communication_item3));
        click(screen, R.id.rl_add_parental_communication_item3);
        TypeSelectorDialog contacts = (TypeSelectorDialog) ShadowDialog.getLatestDialog();
        // After switching to child 1 the contact picker offers that child's single contact, so
        // options from the earlier child are not kept.
        assertEquals(1, ((ListView) contacts.findViewById(R.id.lv_dialog_type_select)).getAdapter().getCount());
    }

    @Test
    public void aChildWithoutContactsKeepsNoContactOfTheChildBefore() {
        open();
        pick(R.id.rl_add_parental_communication_item1, 1);
        pick(R.id.rl_add_parental_communication_item2, 0);
        assertEquals("李娟", label(R.id.tv_add_parental_communication_item3));
        pick(R.id.rl_add_parental_communication_item2, 1);
        assertEquals("陈小伟", label(R.id.tv_add_parental_communication_item2));
        // The second child of class 1 has no contacts, so the label returns to the 请选择 placeholder
        // instead of keeping 李娟.
        assertEquals("请选择", label(R.id.tv_add_parental_communication_item3));
    }

    @Test
    public void requiredFieldsAreCheckedInOrder() {
        open();
        // The child row needs a class first; confirm checks the class before anything else, with
        // the same toast.
        click(screen, R.id.rl_add_parental_communication_item2);
        assertEquals("请选择幼儿班级", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.tv_add_parental_communication_confirm);
        assertEquals("请选择幼儿班级", ShadowToast.getTextOfLatestToast());
        pick(R.id.rl_add_parental_communication_item1, 0);
        pick(R.id.rl_add_parental_communication_item2, 0);
        pick(R.id.rl_add_parental_communication_item4, 0);
        click(screen, R.id.tv_add_parental_communication_confirm);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_add_parental_communication_content)).setText("内容");
        click(screen, R.id.tv_add_parental_communication_confirm);
        assertEquals("请选择责任人", ShadowToast.getTextOfLatestToast());
        // None of the refused confirms stored a record with this issue text.
        assertEquals(null, server().store().find("solicitudes", "issue", "内容"));
    }
}
