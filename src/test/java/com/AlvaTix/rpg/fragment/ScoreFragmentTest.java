/*
 * Tests the two record pages of the score record screen for 赵会计, user id 4: page 0 lists points
 * received and page 1 lists points given. The static helpers are shared with
 * OpeningPointFragmentTest. award inserts a record straight into the store. revoke finds a row by
 * its reason and confirms the revoke dialog. refusedRevokeKeepsTheList revokes from one screen,
 * then tries the same record from a second, stale screen. pick chooses a month and returns that
 * page's list.
 */
package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ScoreFragmentTest extends ServerTestBase {

    /** An award record as the award screens store it, revocable by its creator. */
    static void award(int id, int tid, int createId, String saytitle) {
        JsonObject award = new JsonObject();
        award.addProperty("id", id);
        award.addProperty("tid", tid);
        // Only two people are covered: tid 4 gives 赵会计 and any other gives 张师傅; createId 1 gives
        // 王园长 and any other gives 赵会计.
        award.addProperty("userName", tid == 4 ? "赵会计" : "张师傅");
        award.addProperty("createId", createId);
        award.addProperty("createName", createId == 1 ? "王园长" : "赵会计");
        award.addProperty("saytitle", saytitle);
        award.addProperty("typeName", "其他工作");
        award.addProperty("fen", 4);
        award.addProperty("recall", 1);
        // The current time places the record in the current month.
        award.addProperty("createTime", System.currentTimeMillis());
        server().store().insert("scores", award);
    }

    /** Taps the row showing that reason and confirms the revoke. */
    static void revoke(ListView list, String saytitle) {
        // Counts the "分|" endings before the reason to find its row; for example, the prefix
        // "a|4分|b|" splits into two pieces, which gives row 1. This works only while each earlier
        // row holds one "分|" and the target row has text before its reason.
        int row = Screens.texts(list).split(saytitle)[0].split("分\\|").length - 1;
        Screens.tapRow(list, row);
        Screens.latestDialog().findViewById(R.id.tv_dialog_ranking_revoke_confirm).performClick();
    }

    private ListView open(int tab, int list) {
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        return Screens.page(screen, R.id.vp_score_content, tab).getView().findViewById(list);
    }

    /** Two screens show the same record; the second revoke is refused and its list stays usable. */
    static void refusedRevokeKeepsTheList(java.util.function.Consumer<java.util.function.BooleanSupplier> waitFor, ListView first, ListView second, String saytitle) {
        revoke(first, saytitle);
        // The first revoke must remove the row before the second screen tries the same record.
        waitFor.accept(() -> !Screens.texts(first).contains(saytitle));
        revoke(second, saytitle);
        waitFor.accept(() -> "记录不存在".equals(Screens.toast()));
        // After the server refuses, the stale row stays, and tapping row 0 must still work.
        assertTrue(Screens.texts(second).contains(saytitle));
        Screens.tapRow(second, 0);
    }

    @Test
    public void listsWhatTheTeacherReceivedAndRevokesARecord() {
        logIn();
        award(900, 4, 1, "账目清楚");

        ListView list = open(0, R.id.lv_rpg_score);
        waitFor(() -> Screens.texts(list).contains("账目清楚"));
        assertFalse(Screens.texts(list).contains("环境创设优秀"));
        revoke(list, "账目清楚");
        // The revoke must delete record 900 from the store and drop it from the list.
        waitFor(() -> server().store().find("scores", "id", 900) == null && !Screens.texts(list).contains("账目清楚"));
    }

    @Test
    public void aRefusedRevokeLeavesTheListAsShown() {
        logIn();
        award(901, 4, 1, "报表及时");
        ListView first = open(0, R.id.lv_rpg_score);
        ListView second = open(0, R.id.lv_rpg_score);
        waitFor(() -> Screens.texts(first).contains("报表及时") && Screens.texts(second).contains("报表及时"));
        refusedRevokeKeepsTheList(this::waitFor, first, second, "报表及时");
    }

    @Test
    public void bothRecordPagesListThePickedMonthOnly() {
        logIn();
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, new Intent().putExtra("userId", 4).putExtra("userName", "赵会计"));
        // December shows 盘点及时 on the received page, and September empties it.
        ListView received = pick(screen, 0, R.id.tv_score_record_time, R.id.lv_rpg_score, 12);
        waitFor(() -> Screens.texts(received).contains("盘点及时"));
        pick(screen, 0, R.id.tv_score_record_time, R.id.lv_rpg_score, 9);
        waitFor(() -> received.getAdapter().getCount() == 0);
        // The given page keeps its own month: September is empty, and November shows 组织户外活动 but
        // not the December 主动加班.
        ListView awarded = pick(screen, 1, R.id.tv_open_point_time, R.id.lv_open_point, 9);
        waitFor(() -> awarded.getAdapter().getCount() == 0);
        pick(screen, 1, R.id.tv_open_point_time, R.id.lv_open_point, 11);
        waitFor(() -> Screens.texts(awarded).contains("组织户外活动") && !Screens.texts(awarded).contains("主动加班"));
    }

    /** Picks a month of 2025 on a record page, whose label shows it; returns the page's list. */
    private ListView pick(ScoreRecordActivity screen, int page, int label, int list, int month) {
        android.view.View shown = Screens.page(screen, R.id.vp_score_content, page).getView();
        tap(shown.findViewById(label));
        Screens.pickDate(2025, month, 1);
        // %02d pads the month, so month 9 must show as 2025-09.
        assertEquals(String.format("2025-%02d", month), ((android.widget.TextView) shown.findViewById(label)).getText().toString());
        return shown.findViewById(list);
    }
}
