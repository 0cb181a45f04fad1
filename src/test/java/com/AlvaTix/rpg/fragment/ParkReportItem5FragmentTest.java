/*
 * Checks that page 5 of the park report ranks managers by points given first, and by times after
 * the time label is tapped.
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

public class ParkReportItem5FragmentTest extends ServerTestBase {

    @Test
    public void managersByPointsGivenThenByTimes() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        View page = Screens.page(screen, R.id.vp_park_report, 5).getView();
        ListView list = page.findViewById(R.id.lv_part_item5);
        page.findViewById(R.id.tv_part_item5_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // In points order the count shows in brackets without 次, as "(7）".
        waitFor(() -> Screens.texts(list).equals("1.王园长|环境创设优秀|(7）|33分|2.赵会计|主动加班|(1）|2分|"));
        page.findViewById(R.id.tv_part_item5_time).performClick();
        // After the toggle, the count is shown with 次 and the order stays the same.
        assertTrue(Screens.texts(list).startsWith("1.王园长|环境创设优秀|(7次）|33分|2.赵会计|主动加班|(1次）|2分|"));
    }
}
