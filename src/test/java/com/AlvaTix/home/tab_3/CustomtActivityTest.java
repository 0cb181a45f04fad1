/*
 * Tests the custom ranking form. The user picks people by department, a start date, an end date
 * and a score type. Confirm then starts TeachingRankingActivity with these choices in the intent
 * extras, or shows a toast naming the first missing choice and starts nothing.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class CustomtActivityTest extends ServerTestBase {

    /**
     * Waits for the department list to get its adapter, which happens once the server's answer
     * arrives.
     */
    private CustomtActivity open() {
        logIn();
        CustomtActivity screen = start(CustomtActivity.class, new Intent());
        RecyclerView departments = screen.findViewById(R.id.rv_personal_opening);
        waitFor(() -> departments.getAdapter() != null);
        return screen;
    }

    @Test
    public void confirmOpensACustomRankingOfThePickedPeopleDaysAndType() {
        CustomtActivity screen = open();
        RecyclerView departments = screen.findViewById(R.id.rv_personal_opening);
        // Check-all on department 0 selects that department's people. They are expected to be ids
        // 1 and 4.
        Screens.cell(departments, 0).findViewById(R.id.tv_item_check_all).performClick();
        tap(screen.findViewById(R.id.tv_custom_start_date));
        Screens.pickDate(2025, 12, 1);
        tap(screen.findViewById(R.id.tv_custom_end_date));
        Screens.pickDate(2025, 12, 31);
        tap(screen.findViewById(R.id.tv_custom_type));
        Dialog types = Screens.latestDialog();
        // Row 7 of the type dialog is chosen. Its titleNum extra is 8, one more than the row
        // index.
        Screens.tapRow((ListView) types.findViewById(R.id.lv_dialog_type_select), 7);
        types.findViewById(R.id.rl_dialog_address_confirm).performClick();
        assertEquals("后勤工作", ((android.widget.TextView) screen.findViewById(R.id.tv_custom_type)).getText().toString());
        click(screen, R.id.tv_custom_confirm);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TeachingRankingActivity.class.getName(), next.getComponent().getClassName());
        // Type -1 marks a custom ranking. TeachingRankingActivityTest shows that it gets the
        // custom title.
        assertEquals(-1, next.getIntExtra("type", 0));
        assertEquals(8, next.getIntExtra("titleNum", 0));
        // The ids extra is split on commas, deduplicated and sorted by the TreeSet, so order and
        // repeats do not matter.
        assertEquals(java.util.Arrays.asList("1", "4"), new java.util.ArrayList<>(new java.util.TreeSet<>(java.util.Arrays.asList(next.getStringExtra("ids").split(",")))));
        // Picking day 1 and day 31 of one month gives 30 days, which is 30 × 86,400,000 =
        // 2,592,000,000 ms.
        assertEquals(30L * 24 * 3600 * 1000, next.getLongExtra("endResponseTime", 0) - next.getLongExtra("startResponseTime", 0));
    }

    @Test
    public void confirmNamesTheFirstMissingChoice() {
        CustomtActivity screen = open();
        // With nothing chosen the people toast comes first. Once people and a start date are set,
        // the end date is the next missing choice.
        click(screen, R.id.tv_custom_confirm);
        assertEquals("请选择人员", Screens.toast());
        RecyclerView departments = screen.findViewById(R.id.rv_personal_opening);
        Screens.cell(departments, 1).findViewById(R.id.tv_item_check_all).performClick();
        tap(screen.findViewById(R.id.tv_custom_start_date));
        Screens.pickDate(2025, 12, 1);
        click(screen, R.id.tv_custom_confirm);
        assertEquals("请选择结束时间", Screens.toast());
        org.junit.Assert.assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
