package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static com.AlvaTix.activity.manage.StaffUi.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddPersonnelManagementActivityTest extends ServerTestBase {

    private AddPersonnelManagementActivity open() {
        logIn();
        return start(AddPersonnelManagementActivity.class, new Intent());
    }

    /** Taps a picker row, waits for its options to load, and picks one. */
    private void choose(AddPersonnelManagementActivity screen, int rowId, int position) {
        Dialog before = latestDialog();
        screen.findViewById(rowId).performClick();
        waitFor(() -> latestDialog() != before && latestDialog().isShowing());
        pick(position);
    }

    private static String shown(AddPersonnelManagementActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void addsAStaffMemberThatTheDepartmentListShows() {
        AddPersonnelManagementActivity screen = open();
        ((EditText) screen.findViewById(R.id.et_addpersonnel_name)).setText("吴老师");
        ((EditText) screen.findViewById(R.id.et_addpersonnel_phone)).setText("13800000009");
        choose(screen, R.id.rl_banji, 1);
        choose(screen, R.id.rl_zhiwei, 1);
        choose(screen, R.id.rl_bumen, 2);
        assertEquals("中一班", shown(screen, R.id.tv_banji));
        assertEquals("教师", shown(screen, R.id.tv_zhiwei));
        assertEquals("后勤部", shown(screen, R.id.tv_bumen));
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        waitFor(screen::isFinishing);
        JsonObject added = server().store().find("staff", "mobile", "13800000009");
        assertEquals("吴老师", added.get("userName").getAsString());
        assertEquals("3", added.get("gid").getAsString());
        assertEquals("2", added.get("classId").getAsString());
        assertEquals(2, added.getAsJsonArray("jobIds").get(0).getAsInt());

        PersonnelManagementActivity list = start(PersonnelManagementActivity.class, new Intent());
        waitFor(() -> ((android.support.v4.view.ViewPager) list.findViewById(R.id.vp_personnel_management)).getAdapter() != null);
        RecyclerView staff = PersonnelManagementActivityTest.staffOf(list, this::waitFor, 2);
        boolean found = false;
        for (int i = 0; i < staff.getAdapter().getItemCount(); i++) {
            found |= text(row(staff, i), R.id.tv_item_personal_management_name).equals("吴老师[中一班  教师]");
        }
        assertTrue(found);
    }

    @Test
    public void eachRequiredFieldIsAskedForInTurn() {
        AddPersonnelManagementActivity screen = open();
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请填写姓名!", toast());
        ((EditText) screen.findViewById(R.id.et_addpersonnel_name)).setText("吴老师");
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请填写手机号码!", toast());
        ((EditText) screen.findViewById(R.id.et_addpersonnel_phone)).setText("13800000010");
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择班级!", toast());
        choose(screen, R.id.rl_banji, 0);
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择职位", toast());
        choose(screen, R.id.rl_zhiwei, 0);
        screen.findViewById(R.id.tv_addpersonnel_confrim).performClick();
        assertEquals("请选择部门", toast());
        assertFalse(screen.isFinishing());
        assertEquals(null, server().store().find("staff", "mobile", "13800000010"));
    }

    @Test
    public void thePositionPickDoesNotMoveTheClassPick() {
        AddPersonnelManagementActivity screen = open();
        choose(screen, R.id.rl_zhiwei, 4);
        assertEquals("财务", shown(screen, R.id.tv_zhiwei));
        Dialog before = latestDialog();
        screen.findViewById(R.id.rl_banji).performClick();
        waitFor(() -> latestDialog() != before && latestDialog().isShowing());
        latestDialog().findViewById(R.id.rl_dialog_address_confirm).performClick();
        assertEquals("小一班", shown(screen, R.id.tv_banji));
    }
}
