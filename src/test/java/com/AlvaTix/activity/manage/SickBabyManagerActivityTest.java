/*
 * Drives the sick-children screen against the test server. Each row of its list is one child and
 * holds an inner RecyclerView of that day's dose cells. One test reads the child's name and
 * illness from the list. The other taps a due dose and waits for only that cell to switch to the
 * given state, which names who gave it.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SickBabyManagerActivityTest extends ServerTestBase {

    @Test
    public void listsTheSickChildren() {
        logIn();
        SickBabyManagerActivity screen = start(SickBabyManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SickBabyManagerActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_class_menu_two);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(list, "张小明"));
        assertTrue(shows(list, "感冒"));
    }

    /** Dose cell i of the child in row. */
    private static View dose(RecyclerView list, int row, int i) {
        // SafetyScreens.row lays out the outer list so the child's nested rv_eat_drug list exists,
        // and ScreenViews.row then takes dose cell i from that inner list.
        return ScreenViews.row((RecyclerView) row(list, row).findViewById(R.id.rv_eat_drug), i);
    }

    @Test
    public void onlyTodaysDosesShowAndTappingAMissedOneRecordsItForThatChild() {
        logIn();
        SickBabyManagerActivity screen = start(SickBabyManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SickBabyManagerActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_class_menu_two);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // the seeded dose (李老师) was given on an earlier day: both of today's are still due
        View missed = dose(list, 0, 0);
        assertTrue(shows(missed, "未服药") && shows(dose(list, 0, 1), "未服药"));
        // The tap goes to the cell's ll_bg view, which is the part of the dose cell that takes the
        // click.
        missed.findViewById(R.id.ll_bg).performClick();
        // Cells are fetched again on every pass because the list rebinds once the server has
        // stored the dose. The null check covers a pass that runs before the cell is back.
        waitFor(() -> {
            View given = dose(list, 0, 0);
            return given != null && shows(given, "王园长已喂药");
        });
        // Only the tapped dose changes. The same child's second dose and the other child's first
        // dose are still due, so a record belongs to one child and one dose.
        assertTrue(shows(dose(list, 0, 1), "未服药") && shows(dose(list, 1, 0), "未服药"));
        // This is read after the reload, so recording one dose must not hide the first child's
        // tv_need_cure marker.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_need_cure).getVisibility());
    }
}
