/*
 * Awards 7 points through the personal award tab to everyone in the first department row, then
 * checks that the award reaches each place that totals points. The two private helpers read a
 * total from a freshly started screen, so they are called before the award to take a baseline and
 * after it to check the change. The check then runs through the profile, the 行政部 group sum,
 * today's personal ranking and the park report's staff page, where a month with no awards must
 * empty the list.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_3.PersonalRankingActivity;
import com.AlvaTix.home.tab_3.ScoreFragment;
import com.AlvaTix.rpg.AssessmentManagementActivity;
import com.AlvaTix.rpg.GroupReportActivity;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class AwardedPointsTest extends ServerTestBase {

    @Test
    public void pointsAwardedToTwoPeopleShowInTheRankingTheProfileAndTheReports() {
        MainActivity main = signIn();
        // Baselines are read before the award so the asserts compare differences and do not depend
        // on points already stored.
        int profile = profileFen();
        int group = groupSumFen();
        PersonalOpeningFragmentTest.openAwardTab(main, ScoreFragment.class);
        waitFor(() -> Screens.fragment(main, PersonalOpeningFragment.class) != null);
        View page = Screens.fragment(main, PersonalOpeningFragment.class).getView();
        // Check-all on department row 0 selects every member of that department.
        Screens.cell(page.findViewById(R.id.rv_personal_opening), 0).findViewById(R.id.tv_item_check_all).performClick();
        ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).setText("7");
        ((EditText) page.findViewById(R.id.ed_personal_opening_reason)).setText("值班认真");
        // Cell 8 of the type grid chooses the award type; the award is refused without one.
        Screens.cell(page.findViewById(R.id.rv_personal_opening_divideo_type), 8).findViewById(R.id.tv_item_personal_name).performClick();
        page.findViewById(R.id.tv_personal_opening_confirm).performClick();
        // The fraction field is cleared once the award completes, so an empty field is the signal
        // to continue.
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).getText().length() == 0);

        assertEquals(profile + 7, profileFen());
        // The group sum rises by 14 because two members of 行政部 each receive 7.
        assertEquals(group + 14, groupSumFen());
        PersonalRankingActivity ranking = start(PersonalRankingActivity.class, new Intent());
        ListView today = Screens.page(ranking, R.id.vp_personal_ranking, 0).getView().findViewById(R.id.lv_personal_ranking);
        // The bars around each name make the match cover a whole cell, not part of a longer name.
        waitFor(() -> Screens.texts(today).contains("|王园长|") && Screens.texts(today).contains("|赵会计|"));

        View staff = Screens.page(start(ParkReportActivity.class, new Intent()), R.id.vp_park_report, 6).getView();
        ListView month = staff.findViewById(R.id.lv_part_item6);
        waitFor(() -> Screens.texts(month).contains("赵会计|得分："));
        staff.findViewById(R.id.tv_part_item6_time_select).performClick();
        // The list is expected to empty for September 2025, which shows that the page reloads for
        // the picked month.
        Screens.pickDate(2025, 9, 1);
        waitFor(() -> month.getAdapter().getCount() == 0);
    }

    /** The points of this month on my profile. */
    private int profileFen() {
        TextView fen = start(AssessmentManagementActivity.class, new Intent()).findViewById(R.id.tv_assessment_fen);
        waitFor(() -> fen.getText().length() > 0);
        // The label carries a 分 suffix, so "35分" is stripped to "35" before parsing.
        return Integer.parseInt(fen.getText().toString().replace("分", ""));
    }

    /** The points of 行政部 in this month's group report. */
    private int groupSumFen() {
        ListView list = start(GroupReportActivity.class, new Intent()).findViewById(R.id.lv_group_report);
        // All three group rows must be present before the scan, or 行政部 could be missed.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The loop has no bound of its own; it ends only by returning the 行政部 row's sum.
        for (int i = 0; ; i++) {
            View row = Screens.row(list, i);
            if (((TextView) row.findViewById(R.id.item_group_report_name)).getText().toString().equals("行政部")) {
                return Integer.parseInt(((TextView) row.findViewById(R.id.item_group_report_sumFen)).getText().toString());
            }
        }
    }
}
