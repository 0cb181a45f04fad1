/*
 * Tests the management page of the third bottom tab. It shows the signed-in user's profile and
 * opens their score record. openPage is shared with the other tab-3 tests.
 */
package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ManagementFragmentTest extends ServerTestBase {

    /**
     * Idles after the bottom tab click and again after the page change, so the pager and then the
     * page's fragment exist before Screens.fragment looks one up by class.
     */
    static <T extends android.support.v4.app.Fragment> T openPage(MainActivity main, int page, Class<T> type) {
        main.findViewById(R.id.rb_3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewPager) main.findViewById(R.id.vp_fragment_performance)).setCurrentItem(page);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return Screens.fragment(main, type);
    }

    @Test
    public void showsMyProfileAndOpensMyRecord() {
        MainActivity main = signIn();
        ManagementFragment page = openPage(main, 2, ManagementFragment.class);
        waitFor(() -> Screens.texts(page.getView()).contains("王园长"));
        String shown = Screens.texts(page.getView());
        assertTrue(shown, shown.contains("行政部") && shown.contains("阳光幼儿园"));
        page.getView().findViewById(R.id.rl_assessment_myRecord).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreRecordActivity.class.getName(), next.getComponent().getClassName());
        // The record opens for user id 1, the default account.
        assertEquals(1, next.getIntExtra("userId", 0));
    }

    @Test
    public void theCookTheAccountantTheDoctorAndTheNurseHaveAProfileToo() {
        // Each row holds a phone number to sign in with, the expected name and the expected
        // department. The trailing "|" makes the name match only as a whole text, since
        // Screens.texts ends every text with it.
        String[][] staff = {{"13800000003", "张师傅|", "后勤部"}, {"13800000004", "赵会计|", "行政部"}, {"13800000007", "钱医生|", "后勤部"},
                {"13800000006", "周阿姨|", "教学部"}};
        for (String[] one : staff) {
            MainActivity main = signIn(one[0], PASSWORD);
            ManagementFragment page = openPage(main, 2, ManagementFragment.class);
            // Waits for the monthly score label, which appears once the profile has loaded. The
            // score must then read as digits followed by the points suffix.
            waitFor(() -> Screens.texts(page.getView()).contains("本月得分"));
            String shown = Screens.texts(page.getView());
            assertTrue(shown, shown.contains(one[1]) && shown.contains(one[2]));
            String fen = ((android.widget.TextView) page.getView().findViewById(R.id.tv_assessment_fen)).getText().toString();
            assertTrue(fen, fen.matches("\\d+分"));
        }
    }
}
