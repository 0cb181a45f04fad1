/*
 * Drives the mine tab of MainActivity through signing in and clicking the fifth tab. It checks
 * that the header and menu follow the signed-in user's name and role, then changes the avatar. The
 * avatar test must see the upload reach the server's users table and then the local "login"
 * preferences.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;
import com.AlvaTix.home.MainActivity;

import com.AlvaTix.utils.SPUtil;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

public class MineFragmentTest extends ServerTestBase {

    /**
     * This phone belongs only to this test, so the stored headUrl it changes does not leak into
     * tests that sign in as shared users.
     */
    private static final String PHONE = "13800000098";

    /** Signs in as a user of this test's own (its avatar changes) and opens the mine tab. */
    private MainActivity openMine() {
        MineUi.ownUser(server(), PHONE, 98, "周老师", "保育员");
        return openMine(PHONE);
    }

    private MainActivity openMine(String phone) {
        MainActivity main = signIn(phone, PASSWORD);
        // rb_5 switches the main screen to the mine tab. lv_mine exists and fills only after that.
        main.findViewById(R.id.rb_5).performClick();
        // The menu fills after a server reply, so the test polls until lv_mine has an adapter with
        // at least one row.
        waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_mine);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        return main;
    }

    @Test
    public void showsMeAndMyMenu() {
        String shown = MineUi.texts(openMine());
        assertTrue(shown, shown.contains("周老师|") && shown.contains("保育员|") && shown.contains("请假申请|") && shown.contains("工作日志|"));
    }

    /** The menu follows the caller's role: the principal's has 园长课程, a teacher's has not. */
    @Test
    public void theMenuFollowsMyRole() {
        // Two sign-ins run in the same test, and each opens a fresh MainActivity. The second menu
        // therefore reflects only the second role.
        assertTrue(MineUi.texts(openMine(PRINCIPAL_PHONE)).contains("园长课程|"));
        String teachers = MineUi.texts(openMine("13800000002"));
        assertTrue(teachers, teachers.contains("请假申请|") && !teachers.contains("园长课程|"));
    }

    @Test
    public void changesMyAvatar() {
        MainActivity main = openMine();
        main.findViewById(R.id.iv_mine_icon).performClick();
        // The avatar menu is a PopupWindow, so it is found through the application shadow's latest
        // popup and not through the activity's views.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_takephoto).performClick();
        MineUi.pickImage(main);
        waitFor(() -> {
            // Each poll ticks the main looper so that the upload callback can run, then reads
            // headUrl back from the server store.
            MineUi.tick();
            return !server().store().find("users", "phone", PHONE).get("headUrl").getAsString().isEmpty();
        });
        // The local copy is only compared after the server has a non-empty value, so an empty
        // preference can never match early.
        String stored = server().store().find("users", "phone", PHONE).get("headUrl").getAsString();
        waitFor(() -> stored.equals(SPUtil.getStringValue("login", "headUrl", "")));
        assertEquals("头像 上传成功", MineUi.toast());
    }
}
