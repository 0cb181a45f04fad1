/*
 * Browses the personnel screen: its three department tabs, the first department's staff, opening a
 * person's profile, and the add button. staffOf selects a pager page and returns that page's staff
 * list once it has rows. The caller supplies its own wait, so other test classes can use the
 * helper.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.PersonDetailActivity;
import com.AlvaTix.fragment.ConservationFragment;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.Test;

public class PersonnelManagementActivityTest extends ServerTestBase {

    /** The staff list of the department tab at index i, once loaded. */
    static RecyclerView staffOf(PersonnelManagementActivity screen, Consumer<BooleanSupplier> waitFor, int i) {
        ViewPager pager = screen.findViewById(R.id.vp_personnel_management);
        // The page is selected first so that its fragment is created and starts loading its staff.
        pager.setCurrentItem(i);
        RecyclerView[] list = new RecyclerView[1];
        waitFor.accept(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // instantiateItem returns the fragment the adapter holds for position i, so this
                // identity check picks page i among several ConservationFragments.
                if (f instanceof ConservationFragment && f.getView() != null && f == pager.getAdapter().instantiateItem(pager, i)) {
                    list[0] = f.getView().findViewById(R.id.rv_conservation);
                }
            }
            // Only a non-empty list is required here, and exact counts are left to the caller.
            return list[0] != null && list[0].getAdapter().getItemCount() > 0;
        });
        return list[0];
    }

    @Test
    public void browsesStaffByDepartmentAndOpensAProfile() {
        logIn();
        PersonnelManagementActivity screen = start(PersonnelManagementActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_personnel_management);
        waitFor(() -> pager.getAdapter() != null);
        TabLayout tabs = screen.findViewById(R.id.tl_job_responsibilities);
        assertEquals(3, tabs.getTabCount());
        assertEquals("行政部", tabs.getTabAt(0).getText().toString());
        assertEquals("后勤部", tabs.getTabAt(2).getText().toString());

        RecyclerView staff = staffOf(screen, this::waitFor, 0);
        assertEquals(2, staff.getAdapter().getItemCount());
        // Names are shown with the role in brackets, as in 王园长[园长].
        assertEquals("王园长[园长]", text(row(staff, 0), R.id.tv_item_personal_management_name));
        assertEquals("13800000004", text(row(staff, 1), R.id.tv_item_personal_management_phone));
        row(staff, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the second row must pass that person's id, 4, as a long "id" extra to
        // PersonDetailActivity.
        assertEquals(4L, next.getLongExtra("id", 0));

        screen.findViewById(R.id.fab_personnel_management).performClick();
        assertEquals(AddPersonnelManagementActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
