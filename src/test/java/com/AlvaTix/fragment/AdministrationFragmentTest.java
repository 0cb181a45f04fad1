/*
 * Tests the staff list of the administration fragment. host attaches the fragment to a plain
 * CheckApproveActivity. The test waits for staff rows, checks the first row's label, taps the row
 * to open the personnel action sheet, then taps delete and checks that the sheet closes.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.CheckApproveActivity;
import com.AlvaTix.dialog.PersonnelManagementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdministrationFragmentTest extends ServerTestBase {

    /** Nothing hosts the group lists; a plain screen of the app hosts one here. */
    static CheckApproveActivity host(Fragment fragment) {
        // setup takes the activity through create, start and resume, and commitNow attaches the
        // fragment at once, so its view exists when host returns.
        CheckApproveActivity screen = Robolectric.buildActivity(CheckApproveActivity.class, new Intent()).setup().get();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return screen;
    }

    @Test
    public void listsTheGroupsStaffAndOpensTheActionSheet() {
        logIn();
        AdministrationFragment fragment = new AdministrationFragment(2);
        host(fragment);
        RecyclerView staff = fragment.getView().findViewById(R.id.rv_administration);
        // The staff rows come from a load, so the test waits until the adapter has at least one
        // before reading row 0.
        waitFor(() -> staff.getAdapter().getItemCount() > 0);
        // The row label puts the class and role in brackets after the name.
        assertEquals("李老师[小一班  教师]", text(row(staff, 0), R.id.tv_item_personal_management_name));
        row(staff, 0).performClick();
        assertTrue(latestDialog() instanceof PersonnelManagementDialog);
        assertTrue(latestDialog().isShowing());
        assertEquals("更多", text(latestDialog().getWindow().getDecorView(), R.id.tv_dialog_personnel_more));
        // Tapping delete closes the action sheet.
        latestDialog().findViewById(R.id.tv_dialog_personnel_delete).performClick();
        assertFalse(latestDialog().isShowing());
    }
}
