/*
 * Hosts the logistics fragment built with group 3 and checks that the first staff row shows a name
 * with a bracketed role and a phone number.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class LogisticsFragmentTest extends ServerTestBase {

    @Test
    public void listsTheStaffOfTheGroup() {
        logIn();
        LogisticsFragment fragment = new LogisticsFragment(3);
        AdministrationFragmentTest.host(fragment);
        RecyclerView staff = fragment.getView().findViewById(R.id.rv_Logistics);
        waitFor(() -> staff.getAdapter().getItemCount() > 0);
        // The name field holds the person's name followed by the role in square brackets.
        assertEquals("张师傅[厨师]", text(row(staff, 0), R.id.tv_item_personal_management_name));
        assertEquals("13800000003", text(row(staff, 0), R.id.tv_item_personal_management_phone));
    }
}
