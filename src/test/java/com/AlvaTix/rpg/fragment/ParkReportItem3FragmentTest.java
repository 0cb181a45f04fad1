/*
 * Checks that the event ranking on page 3 of the park report is sorted by score when loaded and
 * re-sorted by count when the time label is tapped.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ParkReportItem3FragmentTest extends ServerTestBase {

    @Test
    public void schoolEventsByScoreThenByCount() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 3).getView();
        ListView list = page.findViewById(R.id.lv_part_item3);
        page.findViewById(R.id.tv_part_item3_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // Sorted by score, the single 10-point 员工分配 comes first.
        waitFor(() -> Screens.texts(list).startsWith("1.|员工分配|(1次）|10分|"));
        String byScore = Screens.texts(list);
        // 环境创设优秀 at 7 points still ranks above 盘点及时 at 6.
        assertTrue(byScore, byScore.indexOf("环境创设优秀|(2次）|7分") < byScore.indexOf("盘点及时|(1次）|6分"));
        // Tapping the time label re-sorts the same rows by count without a reload, so the check
        // reads the list at once.
        page.findViewById(R.id.tv_part_item3_time).performClick();
        String byCount = Screens.texts(list);
        // By count, the two-time 环境创设优秀 rises to first place.
        assertTrue(byCount, byCount.startsWith("1.|环境创设优秀|(2次）|7分|"));
    }
}
