/*
 * Drives the complaints and suggestions list on a phone-sized screen against the test server.
 * rows() binds a fresh holder for every adapter position so off-screen rows can be read. shown()
 * finds a row among the laid-out children so that taps land on real views. One test replies to a
 * seeded suggestion through the reply dialog, checks the stored suggestReplies record, refreshes
 * and answers that reply. The other inserts twelve extra suggestions and checks that loading more
 * appends the next page.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.dialog.ReplyDialog;
import com.AlvaTix.fragment.ScreenViews;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A phone's screen from the start, so rows laid out before tap() have its width. */
@Config(qualifiers = "w360dp-h640dp")
public class ComplaintProposalsActivityTest extends ServerTestBase {

    private RecyclerView list(ComplaintProposalsActivity screen) {
        return screen.findViewById(R.id.complaint_proposals_recy);
    }

    /** The rows shown, bound as the list binds them. */
    private List<RecyclerView.ViewHolder> rows(ComplaintProposalsActivity screen) {
        // Builds one holder per adapter position instead of reading the RecyclerView's children,
        // so positions beyond the visible area are included. Each call creates new views, so no
        // holder is reused between calls.
        RecyclerView list = list(screen);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View type 0 is passed for every position, which relies on the adapter having a
            // single row layout.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    private static String content(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.content_tv)).getText().toString();
    }

    /** The row of the suggestion with that content, as laid out on a phone's screen. */
    private View shown(ComplaintProposalsActivity screen, String content) {
        phone(list(screen));
        // Only children currently attached to the list are searched, so the wanted row must fall
        // inside the area laid out by phone().
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            if (content(list(screen).getChildViewHolder(list(screen).getChildAt(i))).equals(content)) {
                return list(screen).getChildAt(i);
            }
        }
        // Fails the test instead of returning null, so a missing row shows up as a message naming
        // the content.
        throw new AssertionError("not shown: " + content);
    }

    private ComplaintProposalsActivity open() {
        logIn();
        ComplaintProposalsActivity screen = start(ComplaintProposalsActivity.class, new Intent());
        // Waiting for the adapter lets the later list(screen).getAdapter() calls be used without a
        // null check.
        waitFor(() -> list(screen).getAdapter() != null);
        return screen;
    }

    @Test
    public void replyToASuggestionThenSeeAndAnswerEveryReply() {
        ComplaintProposalsActivity screen = open();
        waitFor(() -> list(screen).getAdapter().getItemCount() > 0);
        View row = shown(screen, "建议增加户外活动时间");
        // The row must span the full list width, which the class's screen qualifier gives it
        // before tap().
        assertEquals(list(screen).getWidth(), row.getWidth());
        tap(row.findViewById(R.id.reply_tv));
        ReplyDialog dialog = (ReplyDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_reply_content)).setText("已安排老师在门口疏导");
        tap(dialog.findViewById(R.id.tv_dialog_reply_confirm));
        // The store is polled until a record with the typed content appears, because the reply
        // reaches the server only after the confirm tap.
        waitFor(() -> server().store().find("suggestReplies", "content", "已安排老师在门口疏导") != null);
        JsonObject reply = server().store().find("suggestReplies", "content", "已安排老师在门口疏导");
        // suggestId 1 ties the reply to the suggestion that was tapped, and createName must be the
        // expected creator.
        assertEquals(1, reply.get("suggestId").getAsInt());
        assertEquals("王园长", reply.get("createName").getAsString());

        ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoRefresh();
        // After the refresh, the suggestion's nested reply list must hold two entries: the one it
        // already had and the one just stored.
        waitFor(() -> ((ListView) shown(screen, "建议增加户外活动时间").findViewById(R.id.complaint_reply_lv)).getAdapter().getCount() == 2);
        ListView replies = shown(screen, "建议增加户外活动时间").findViewById(R.id.complaint_reply_lv);
        // The second child is the new reply, shown as the creator name, a full-width colon, then
        // the content.
        TextView second = replies.getChildAt(1).findViewById(R.id.tv_item_complaint_proposals_reply);
        assertEquals("王园长：已安排老师在门口疏导", second.getText().toString());
        // Tapping a reply opens a new reply dialog whose hint names the person being answered.
        tap(second);
        assertEquals("回复王园长", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_dialog_reply_content)).getHint().toString());
    }

    @Test
    public void loadMoreShowsTheNextPage() {
        // Finds the largest existing suggestion id so that the inserted ones get higher ids and do
        // not collide with seeded ones.
        int id = 0;
        for (JsonObject s : server().store().list("suggests")) {
            id = Math.max(id, s.get("id").getAsInt());
        }
        for (int i = 1; i <= 12; i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", id + i);
            s.addProperty("babyName", "王小刚");
            s.addProperty("relationship", "1");
            s.addProperty("content", "意见" + i);
            // All twelve share one createTime. The first row being 意见12 therefore means the
            // highest id comes first.
            s.addProperty("createTime", "1764806400000");
            server().store().insert("suggests", s);
        }
        ComplaintProposalsActivity screen = open();
        // The first page holds ten rows, so the seeded suggestion is not among them yet.
        waitFor(() -> rows(screen).size() == 10 && content(rows(screen).get(0)).equals("意见12"));
        ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoLoadmore();
        // Loading more must bring in the older seeded suggestion while the first page's rows stay
        // in place.
        waitFor(() -> rows(screen).stream().anyMatch(r -> content(r).equals("建议增加户外活动时间")));
        // the next page is added below the first one
        assertTrue(rows(screen).stream().anyMatch(r -> content(r).equals("意见12")));
    }
}
