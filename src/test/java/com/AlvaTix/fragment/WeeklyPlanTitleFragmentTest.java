/*
 * Checks that confirming the weekly plan header stores a week plan with the picked week and class
 * and gives its id back to the activity. enterHeader is shared with WeeklyPlanContentFragmentTest,
 * which needs a saved header before it can save days.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddWeeklyTeachingPlanActivity;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import org.junit.Test;

public class WeeklyPlanTitleFragmentTest extends ServerTestBase {

    /** Fills and confirms the plan header (week 5, the second class) as a user does. */
    static void enterHeader(AddWeeklyTeachingPlanActivity host, String target) {
        host.findViewById(R.id.rl_fragment_plan_title_item1).performClick();
        // Picker index 4 is week 5, as the weekNum assert below shows; index 1 is the second class
        // in the list.
        TeachingUi.pick(4);
        host.findViewById(R.id.rl_fragment_plan_title_item2).performClick();
        TeachingUi.pick(1);
        ((EditText) host.findViewById(R.id.et_fragment_plan_title_item3)).setText(target);
        ((EditText) host.findViewById(R.id.et_fragment_plan_title_item4)).setText("投放秋叶材料");
        host.findViewById(R.id.tv_fragment_plan_title_confirm).performClick();
    }

    @Test
    public void theHeaderIsStoredForTheChosenWeekAndClass() {
        logIn();
        AddWeeklyTeachingPlanActivity host = start(AddWeeklyTeachingPlanActivity.class, new Intent());
        // The class list must be loaded before the class picker can offer an entry at index 1.
        waitFor(() -> host.getClassListData() != null && host.findViewById(R.id.rl_fragment_plan_title_item1) != null);
        enterHeader(host, "感受秋天");
        waitFor(() -> host.getWeeklyId() != -1);
        JsonObject stored = server().store().find("weekPlans", "eduTarget", "感受秋天");
        assertEquals(5, stored.get("weekNum").getAsInt());
        assertEquals("中一班", stored.get("schoolClassName").getAsString());
        // The id the activity keeps must be the one the server assigned to the stored plan.
        assertEquals(stored.get("id").getAsInt(), host.getWeeklyId());
    }
}
