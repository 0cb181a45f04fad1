/*
 * Checks that the park report pager has seven pages under their seven titles, and that the last
 * page is ParkReportItem6Fragment.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.fragment.ParkReportItem6Fragment;

import org.junit.Test;

public class ParkReportActivityTest extends ServerTestBase {

    @Test
    public void sevenReportPagesUnderTheirTitles() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        assertEquals(7, ((ViewPager) screen.findViewById(R.id.vp_park_report)).getAdapter().getCount());
        // The indicator's titles are read as joined texts in tab order.
        String titles = Screens.texts(screen.findViewById(R.id.magic_indicator_park_report));
        assertTrue(titles, titles.startsWith("园所开分|部门得分|班组得分|园所大事件|个人大事件|管理者状态|月员工状态"));
        // Screens.page shows position 6 first, because a FragmentPagerAdapter tags and adds a
        // fragment only when that page is made.
        assertTrue(Screens.page(screen, R.id.vp_park_report, 6) instanceof ParkReportItem6Fragment);
    }
}
