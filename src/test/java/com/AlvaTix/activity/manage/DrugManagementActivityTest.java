/*
 * Picks a month on the drug management screen and checks that the grid shows only that month's
 * medicines and that the picker shows the month.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DrugManagementActivityTest extends ServerTestBase {

    @Test
    public void showsTheMedicinesOfThePickedMonth() {
        logIn();
        DrugManagementActivity screen = start(DrugManagementActivity.class, new Intent(RuntimeEnvironment.getApplication(), DrugManagementActivity.class));
        RecyclerView grid = screen.findViewById(R.id.rv_drug_management);
        click(screen, R.id.tv_drug_management_select);
        pickDate(2026, 11, 1);
        // The grid has no adapter until the first server reply, hence the null check before
        // searching it.
        waitFor(() -> grid.getAdapter() != null && shows(grid, "碘伏"));
        // A medicine from another month must not appear.
        assertFalse(shows(grid, "布洛芬混悬液"));
        // The picker shows year and month only, although the dialog was given a full date with day
        // 1.
        assertEquals("2026-11", ((TextView) screen.findViewById(R.id.tv_drug_management_select)).getText().toString());
    }
}
