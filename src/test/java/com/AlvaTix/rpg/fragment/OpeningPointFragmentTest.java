/*
 * Checks the page of the score record screen that lists awards given by a person, here 赵会计 with
 * user id 4. One test picks December 2025 and checks which reasons show. The other inserts an
 * award created by 赵会计, opens the page twice, and reuses the refused-revoke check from
 * ScoreFragmentTest.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class OpeningPointFragmentTest extends ServerTestBase {

    @Test
    public void listsOnlyWhatThatPersonAwarded() {
        logIn();
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        // Page 1 of the record pager lists awards the person gave rather than received.
        View page = Screens.page(screen, R.id.vp_score_content, 1).getView();
        ListView list = page.findViewById(R.id.lv_open_point);
        tap(page.findViewById(R.id.tv_open_point_time));
        Screens.pickDate(2025, 12, 1);
        waitFor(() -> list.getAdapter().getCount() > 0);
        String shown = Screens.texts(list);
        assertTrue(shown, shown.contains("主动加班") && shown.contains("王园长") && shown.contains("赵会计"));
        // 环境创设优秀 must be absent, because 赵会计 did not give that award.
        assertFalse(shown, shown.contains("环境创设优秀"));
    }

    @Test
    public void aRefusedRevokeLeavesTheListAsShown() {
        logIn();
        // Record 902 is created by user 4, so it appears on 赵会计's awarded list.
        ScoreFragmentTest.award(902, 3, 4, "协助盘点");
        // Two screens show the same record, so the second revoke finds it already gone.
        ListView first = open();
        ListView second = open();
        waitFor(() -> Screens.texts(first).contains("协助盘点") && Screens.texts(second).contains("协助盘点"));
        ScoreFragmentTest.refusedRevokeKeepsTheList(this::waitFor, first, second, "协助盘点");
    }

    private ListView open() {
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        return Screens.page(screen, R.id.vp_score_content, 1).getView().findViewById(R.id.lv_open_point);
    }
}
