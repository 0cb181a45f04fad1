/*
 * Checks that page 6 of the park report lists staff for December 2025 from the highest score down.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ParkReportItem6FragmentTest extends ServerTestBase {

    @Test
    public void staffOfTheMonthBestFirst() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        android.view.View page = Screens.page(screen, R.id.vp_park_report, 6).getView();
        ListView list = page.findViewById(R.id.lv_part_item6);
        page.findViewById(R.id.tv_part_item6_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // The adapter check comes first, so the texts are not read before the list has data; the
        // exact string fixes the order as 22, 6, 5, 2.
        waitFor(() -> list.getAdapter() != null && Screens.texts(list).equals("李老师|得分：22分|赵会计|得分：6分|张师傅|得分：5分|王园长|得分：2分|"));
    }
}
