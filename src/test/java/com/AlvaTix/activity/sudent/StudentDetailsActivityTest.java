/*
 * Tests the child details screen for two roles. The first test logs in, reads the profile page,
 * checks that a recycled family row dials the right member, waits for the other two pages and
 * opens actions from the floating sheet. The second logs in with another account, reaches the
 * screen by tapping the first child in the children list and checks the doctor's sheet items.
 * sheetItem opens the sheet, taps one item and returns the intent that tap started.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.home.tab_4.YoungchildActivity;

import org.junit.Test;

public class StudentDetailsActivityTest extends ServerTestBase {

    /**
     * The sheet is opened afresh on each call, so sheetItem can be called several times on the
     * same screen.
     */
    private static Intent sheetItem(StudentDetailsActivity screen, int itemId) {
        tap(screen.findViewById(R.id.fab_task_work));
        Dialog sheet = latestDialog();
        tap(sheet.findViewById(itemId));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndTheTeachersActionsOpenForTheChild() {
        logIn();
        StudentDetailsActivity screen = start(StudentDetailsActivity.class, child("1", "张小明", "1", "园长"));
        View profile = ScreenViews.page(screen, R.id.view_pager, 0);
        TextView name = profile.findViewById(R.id.fid_name);
        // The profile is filled by a load from the server, so the name label is awaited before
        // anything on the page is checked.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("张小明", name.getText().toString());
        phone(name);
        // A height above zero shows the page was laid out, not just inflated.
        assertTrue("the profile page is shown", name.isShown() && name.getHeight() > 0);
        assertEquals("男", ((TextView) profile.findViewById(R.id.fid_sex)).getText().toString());
        assertEquals("小一班", ((TextView) profile.findViewById(R.id.fid_class)).getText().toString());
        String family = ScreenViews.text(profile);
        assertTrue(family, family.contains("张建国") && family.contains("王丽"));
        // a row the list reuses for the next member dials that member
        ListView members = profile.findViewById(R.id.fid_relative);
        // The row for position 0 is passed back as the convertView for position 1, as a ListView
        // does when it recycles rows; its call button must then dial the member at position 1.
        View reused = members.getAdapter().getView(1, members.getAdapter().getView(0, null, members), members);
        reused.findViewById(R.id.ifid_call).performClick();
        assertEquals("tel:13900000002", shadowOf(screen).getNextStartedActivity().getDataString());

        // The areas page and the talks page load separately, so each is awaited on its own.
        RecyclerView areas = ScreenViews.page(screen, R.id.view_pager, 1).findViewById(R.id.recyclerview);
        waitFor(() -> ScreenViews.rows(areas).contains("健康  良好"));
        RecyclerView talks = ScreenViews.page(screen, R.id.view_pager, 2).findViewById(R.id.recycler_view);
        waitFor(() -> ScreenViews.rows(talks).contains("孩子最近胃口不好"));

        Intent call = sheetItem(screen, R.id.ll_student_detail_item2);
        assertEquals(CallFeedbackActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("1", call.getStringExtra("id"));
        assertEquals("张小明", call.getStringExtra("name"));
        Intent growth = sheetItem(screen, R.id.ll_student_detail_item4);
        assertEquals(GrowthFileActivity.class.getName(), growth.getComponent().getClassName());
        assertEquals("1", growth.getStringExtra("sex"));
        // The back control finishes the screen.
        tap(screen.findViewById(R.id.asd_back));
        assertTrue(screen.isFinishing());
    }

    /** The school doctor opens a child from the children list and gets the doctor's sheet. */
    @Test
    public void theDoctorsSheetOpensTheHealthScreens() {
        logIn("13800000007", PASSWORD);
        YoungchildActivity children = start(YoungchildActivity.class, new Intent());
        RecyclerView list = children.findViewById(R.id.rv_userList);
        // The adapter is cast to UserAdapter to read its data; the wait ends once the children
        // list holds at least one child.
        waitFor(() -> list.getAdapter() != null && !((com.AlvaTix.adapter.UserAdapter) list.getAdapter()).getData().isEmpty());
        row(list, 0).performClick();
        // The details screen is started with the intent the list row fired, so it gets exactly the
        // extras the list sends.
        StudentDetailsActivity screen = start(StudentDetailsActivity.class, shadowOf(children).getNextStartedActivity());
        // The doctor's sheet has its own item ids, separate from the teacher items used above.
        Intent check = sheetItem(screen, R.id.ll_student_detail_doctor_item3);
        assertEquals(MorningInspectionActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("1", check.getStringExtra("id"));
        assertEquals(DrugEntrustmentActivity.class.getName(),
                sheetItem(screen, R.id.ll_student_detail_doctor_item4).getComponent().getClassName());
        Intent injury = sheetItem(screen, R.id.ll_student_detail_doctor_item5);
        assertEquals(InjuryConcernActivity.class.getName(), injury.getComponent().getClassName());
        assertEquals("1", injury.getStringExtra("sex"));
    }
}
