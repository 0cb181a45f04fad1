/*
 * Drives the personal award fragment: select a department's people, enter a score, a reason and a
 * type, then confirm. openAwardTab is shared with the other award tests; it opens the score tab
 * and moves its pager to the award page. The first test compares the new score records with the
 * department's member list in the store. The second test checks the order in which the validation
 * messages appear when fields are missing.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_3.ScoreFragment;
import com.AlvaTix.rpg.Screens;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PersonalOpeningFragmentTest extends ServerTestBase {

    /**
     * Returns whatever fragment of the given type is present once the tab switch has run; callers
     * still wait, because it may not be attached yet.
     */
    public static <T extends android.support.v4.app.Fragment> T openAwardTab(MainActivity main, Class<T> type) {
        main.findViewById(R.id.rb_3).performClick();
        // Robolectric runs posted main-thread work only when the looper is idled, so each click is
        // followed by an idle before the next step.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        android.support.v4.view.ViewPager tabs = main.findViewById(R.id.vp_fragment_performance);
        tabs.setCurrentItem(1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return Screens.fragment(main, type);
    }

    private PersonalOpeningFragment open(MainActivity main) {
        openAwardTab(main, ScoreFragment.class);
        waitFor(() -> Screens.fragment(main, PersonalOpeningFragment.class) != null);
        return Screens.fragment(main, PersonalOpeningFragment.class);
    }

    @Test
    public void awardsTheSameScoreReasonAndTypeToEachPickedTeacher() {
        MainActivity main = signIn();
        View page = open(main).getView();
        // Row 1's check-all selects every member of department 2, the group compared below.
        Screens.cell(page.findViewById(R.id.rv_personal_opening), 1).findViewById(R.id.tv_item_check_all).performClick();
        ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).setText("3");
        page.findViewById(R.id.tv_personal_opening_quick_insertion).performClick();
        // Row 1 of the quick-insertion dialog fills the reason with 环境创设优秀, as the next line
        // asserts.
        Screens.tapRow((ListView) Screens.latestDialog().findViewById(R.id.lv_common_input), 1);
        assertEquals("环境创设优秀", ((EditText) page.findViewById(R.id.ed_personal_opening_reason)).getText().toString());
        // Type cell 6 is 家长工作, as the stored records must show.
        Screens.cell(page.findViewById(R.id.rv_personal_opening_divideo_type), 6).findViewById(R.id.tv_item_personal_name).performClick();
        int before = server().store().list("scores").size();
        page.findViewById(R.id.tv_personal_opening_confirm).performClick();
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).getText().length() == 0);
        // Builds "id:name" keys for each member of department 2 so they can be compared with the
        // new records.
        Set<String> teaching = new HashSet<>();
        for (JsonElement one : server().store().find("departments", "id", 2).getAsJsonArray("users")) {
            teaching.add(one.getAsJsonObject().get("id").getAsInt() + ":" + one.getAsJsonObject().get("userName").getAsString());
        }
        List<JsonObject> scores = server().store().list("scores");
        Set<String> awarded = new HashSet<>();
        // Only records added after the confirm are checked, so older scores in the store do not
        // count.
        for (JsonObject added : scores.subList(before, scores.size())) {
            awarded.add(added.get("tid").getAsInt() + ":" + added.get("userName").getAsString());
            assertEquals("环境创设优秀", added.get("saytitle").getAsString());
            assertEquals("家长工作", added.get("typeName").getAsString());
            assertEquals(3, added.get("fen").getAsInt());
            assertEquals("王园长", added.get("createName").getAsString());
        }
        // Matching sets mean every new record goes to a member and every member got one; a
        // duplicate for the same person would still pass.
        assertEquals(teaching, awarded);
    }

    @Test
    public void eachMissingFieldStopsTheAwardInOrder() {
        MainActivity main = signIn();
        View page = open(main).getView();
        int before = server().store().list("scores").size();
        View confirm = page.findViewById(R.id.tv_personal_opening_confirm);
        // Each confirm reveals the next missing field, in order: people, score, reason, then type.
        confirm.performClick();
        assertEquals("请选择人员", Screens.toast());
        RecyclerView departments = page.findViewById(R.id.rv_personal_opening);
        Screens.cell(departments, 2).findViewById(R.id.tv_item_check_all).performClick();
        confirm.performClick();
        assertEquals("请输入分数", Screens.toast());
        ((EditText) page.findViewById(R.id.ed_personal_opening_fraction)).setText("2");
        confirm.performClick();
        assertEquals("请输入理由", Screens.toast());
        ((EditText) page.findViewById(R.id.ed_personal_opening_reason)).setText("整理仓库");
        confirm.performClick();
        assertEquals("请选择开分类型", Screens.toast());
        // None of the refused confirms may store a score.
        assertEquals(before, server().store().list("scores").size());
    }
}
