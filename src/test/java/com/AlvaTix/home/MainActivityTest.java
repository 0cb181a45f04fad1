/*
 * Tests the main screen after sign-in. Each of the five bottom tabs must show its fragment, and
 * the management and mine menu entries must start their activities. The notice prompt must appear
 * or stay according to which recipients have confirmed a notice. clickText finds a label by its
 * exact text and clicks the nearest clickable ancestor, and started activities are read back from
 * Robolectric's shadow instead of being launched.
 */
package com.AlvaTix.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskFragment;
import com.AlvaTix.home.tab_2.DynamicFragment;
import com.AlvaTix.home.tab_3.PerformanceFragment;
import com.AlvaTix.home.tab_4.ClassMenuTwoActivity;
import com.AlvaTix.activity.manage.MorningCheckActivity;
import com.AlvaTix.activity.notify.NotifyListActivity;
import com.AlvaTix.dialog.NotificationDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.robolectric.shadows.ShadowDialog;
import com.AlvaTix.home.tab_4.ManageFragment;
import com.AlvaTix.home.tab_4.ThreePatrolActivity;
import com.AlvaTix.activity.mine.SettingActivity;
import com.AlvaTix.home.tab_5.MineFragment;

import org.junit.Test;

public class MainActivityTest extends ServerTestBase {

    /** Clicks the clickable view that holds the text, as a finger on that label would. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // A label is often a plain TextView inside a clickable row, so the walk climbs parents
        // until one has a listener; some ancestor must have one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Searches depth-first and checks each view before its children, so the first TextView in tree
     * order whose text equals the given text exactly wins. A label that only contains the text
     * does not match, and null means none matched.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity main = signIn();
        int[] tabs = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_5};
        Class<?>[] screens = {TaskFragment.class, DynamicFragment.class, PerformanceFragment.class, ManageFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            waitFor(() -> true);
            // The test relies on each tab's fragment being added with its class's simple name as
            // tag.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag(screens[i].getSimpleName());
            assertNotNull(shown);
            assertTrue(shown.isVisible());
            // Each earlier tab's fragment must still be in the manager but hidden; a removed one
            // would be null here.
            for (int j = 0; j < i; j++) {
                assertFalse(main.getSupportFragmentManager().findFragmentByTag(screens[j].getSimpleName()).isVisible());
            }
        }
    }

    @Test
    public void aManagementMenuWithItsOwnScreenOpensIt() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_4).performClick();
        waitFor(() -> true);
        clickText(main.getWindow().getDecorView(), "一日三巡");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThreePatrolActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aManagementMenuGroupOpensItsSecondLevel() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_4).performClick();
        waitFor(() -> true);
        clickText(main.getWindow().getDecorView(), "安全管理");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassMenuTwoActivity.class.getName(), next.getComponent().getClassName());
        // The group name is passed to the second level as the title_name extra.
        assertEquals("安全管理", next.getStringExtra("title_name"));

        // The captured intent is started by hand so the second-level screen receives the same
        // extras.
        ClassMenuTwoActivity second = start(ClassMenuTwoActivity.class, next);
        waitFor(() -> true);
        clickText(second.getWindow().getDecorView(), "晨检");
        assertEquals(MorningCheckActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMineMenuEntryOpensItsScreen() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_5).performClick();
        waitFor(() -> {
            ListView list = main.findViewById(R.id.lv_mine);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0;
        });
        ListView menu = main.findViewById(R.id.lv_mine);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Entries are matched by value rather than position; value "8" is the one expected to
            // open settings. Each matching entry is clicked, with a null view and its index as id.
            if ("8".equals(((com.AlvaTix.bean.response.MineBean.DataBean) menu.getAdapter().getItem(i)).getValue())) {
                menu.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    private static JsonObject notice(int msgType, String userIds, String confirmIds) {
        // Builds a notice created now whose recipients and confirmers are comma-separated id
        // strings.
        return new JsonParser().parse("{\"msgType\": " + msgType + ", \"title\": \"通知\", \"createId\": 4, \"createrName\": \"赵会计\", \"createTime\": " + System.currentTimeMillis()
                + ", \"userIds\": \"" + userIds + "\", \"confirmIds\": \"" + confirmIds + "\"}").getAsJsonObject();
    }

    @Test
    public void theNoticePromptStaysWhenALaterTypeHasNoNewNotice() {
        // User 4 receives both notices but has confirmed only the type-99 one. The prompt must
        // therefore come from the unconfirmed type 98, even though the later type has nothing new.
        server().store().insert("notices", notice(98, "4", ""));
        server().store().insert("notices", notice(99, "4", "4"));
        MainActivity main = signIn("13800000004", PASSWORD);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());

        prompt.findViewById(R.id.tv_dialog_notification_look).performClick();
        assertEquals(NotifyListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // userIds is matched on its JSON text with word boundaries, so "3,4" matches and "14" does
        // not. confirmIds must hold 4 as a whole comma-separated entry: "1,4" or "4,5" match, "41"
        // does not.
        waitFor(() -> server().store().list("notices").stream()
                .filter(n -> n.has("userIds") && n.get("userIds").toString().matches(".*\\b4\\b.*"))
                .allMatch(n -> n.has("confirmIds") && n.get("confirmIds").getAsString().matches("(.*,)?4(,.*)?")));
    }

    /** One recipient's confirming a notice leaves the prompt for the other recipient of that notice. */
    @Test
    public void aNoticeConfirmedByOneRecipientStillPromptsTheOther() {
        com.AlvaTix.activity.mine.MineUi.ownUser(server(), "13900000212", 212, "吴老师", "教师");
        com.AlvaTix.activity.mine.MineUi.ownUser(server(), "13900000213", 213, "郑老师", "教师");
        JsonObject sent = notice(97, "212,213", "");
        // A copy is stored so that sent keeps its original content and can show later whether the
        // stored notice changed.
        server().store().insert("notices", sent.deepCopy());
        signIn("13900000212", PASSWORD);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_dialog_notification_cancel).performClick();
        // Waits until the server has recorded the first recipient's answer, so the second sign-in
        // sees the updated notice.
        waitFor(() -> !sent.equals(server().store().find("notices", "msgType", 97)));

        signIn("13900000213", PASSWORD);
        // The first dialog is excluded, so only a new prompt for the second recipient satisfies
        // the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof NotificationDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
