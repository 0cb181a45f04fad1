/*
 * Covers awarding points to staff. The tests check that a department's check-all plus a score
 * stores one allocation listing those people and finishes the screen. They also check that missing
 * people or a missing score each stop the send with a toast, and that tapping a name restyles it.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;

public class StaffDistributionActivityTest extends ServerTestBase {

    /**
     * Every test starts here. Departments load from the server after login, and the adapter exists
     * only once they have arrived.
     */
    private StaffDistributionActivity open() {
        logIn();
        StaffDistributionActivity screen = start(StaffDistributionActivity.class, new Intent());
        RecyclerView departments = screen.findViewById(R.id.rv_staff_distribution_opening);
        waitFor(() -> departments.getAdapter() != null);
        return screen;
    }

    @Test
    public void awardsPointsToTheCheckedDepartmentAndTheRecordIsListed() {
        StaffDistributionActivity screen = open();
        RecyclerView departments = screen.findViewById(R.id.rv_staff_distribution_opening);
        // Checking all of the third department's people is the only selection made.
        Screens.cell(departments, 2).findViewById(R.id.tv_item_check_all).performClick();
        ((EditText) screen.findViewById(R.id.ed_staff_distribution_opening_fraction)).setText("7");
        click(screen, R.id.tv_staff_distribution_opening_confirm);
        // The screen finishes only after the server accepts the allocation.
        waitFor(screen::isFinishing);
        List<JsonObject> stored = server().store().list("allocations");
        JsonObject last = stored.get(stored.size() - 1);
        // The stored userIds are exactly the people of that checked department.
        assertEquals("[3,7]", last.get("userIds").toString());
        assertEquals(7, last.get("fen").getAsInt());

        AllocationRecordActivity records = start(AllocationRecordActivity.class, new Intent());
        // The record list starts with one row per awarded person, each showing the 7 points.
        waitFor(() -> Screens.texts(records.findViewById(R.id.lv_allocation_record)).startsWith("1|钱医生|7分|2|张师傅|7分|"));
    }

    @Test
    public void confirmWithoutPeopleOrScoreSendsNothing() {
        StaffDistributionActivity screen = open();
        int before = server().store().list("allocations").size();
        click(screen, R.id.tv_staff_distribution_opening_confirm);
        // With nobody checked, the people check runs before the score check.
        assertEquals("请选择人员", Screens.toast());
        RecyclerView departments = screen.findViewById(R.id.rv_staff_distribution_opening);
        // Checking the first department satisfies the people check, so the next click reaches the
        // score check.
        Screens.cell(departments, 0).findViewById(R.id.tv_item_check_all).performClick();
        click(screen, R.id.tv_staff_distribution_opening_confirm);
        assertEquals("请输入分数", Screens.toast());
        // a lone sign is no score either
        ((EditText) screen.findViewById(R.id.ed_staff_distribution_opening_fraction)).setText("-");
        click(screen, R.id.tv_staff_distribution_opening_confirm);
        assertEquals("请输入分数", Screens.toast());
        // Idling runs anything still queued, so an unsent request cannot arrive after the count is
        // taken.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, server().store().list("allocations").size());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aTappedNameShowsWhiteOnTheGreenOfItsCell() {
        StaffDistributionActivity screen = open();
        RecyclerView departments = screen.findViewById(R.id.rv_staff_distribution_opening);
        tap(firstName(departments));
        // The name is fetched again after the tap, because laying the list out again may rebind
        // the cell to a new view.
        TextView name = firstName(departments);
        assertEquals(android.graphics.Color.WHITE, name.getCurrentTextColor());
        // The highlight sits on the name's parent, and it is checked by the resource the drawable
        // was created from.
        assertEquals(R.drawable.sore_green_92, shadowOf(((View) name.getParent()).getBackground()).getCreatedFromResId());
    }

    private static TextView firstName(RecyclerView departments) {
        // Each department cell holds its own rv_item_personal, so the name is cell 0 of the inner
        // list inside cell 0 of the outer one. Both lists are laid out by Screens.cell.
        return Screens.cell(Screens.cell(departments, 0).findViewById(R.id.rv_item_personal), 0).findViewById(R.id.tv_item_user_userName);
    }
}
