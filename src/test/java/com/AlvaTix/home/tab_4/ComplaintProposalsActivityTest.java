package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.dialog.ReplyDialog;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ComplaintProposalsActivityTest extends ServerTestBase {

    private RecyclerView list(ComplaintProposalsActivity screen) {
        return screen.findViewById(R.id.complaint_proposals_recy);
    }

    /** The rows shown, bound as the list binds them. */
    private List<RecyclerView.ViewHolder> rows(ComplaintProposalsActivity screen) {
        RecyclerView list = list(screen);
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            rows.add(row);
        }
        return rows;
    }

    private static String content(RecyclerView.ViewHolder row) {
        return ((TextView) row.itemView.findViewById(R.id.content_tv)).getText().toString();
    }

    private ComplaintProposalsActivity open() {
        logIn();
        ComplaintProposalsActivity screen = start(ComplaintProposalsActivity.class, new Intent());
        waitFor(() -> list(screen).getAdapter() != null);
        return screen;
    }

    @Test
    public void replyToASuggestion() {
        ComplaintProposalsActivity screen = open();
        RecyclerView.ViewHolder row = rows(screen).stream().filter(r -> content(r).equals("校门口接送秩序有点乱")).findFirst().get();
        row.itemView.findViewById(R.id.reply_tv).performClick();
        ReplyDialog dialog = (ReplyDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_reply_content)).setText("已安排老师在门口疏导");
        dialog.findViewById(R.id.tv_dialog_reply_confirm).performClick();
        waitFor(() -> server().store().find("suggestReplies", "content", "已安排老师在门口疏导") != null);
        JsonObject reply = server().store().find("suggestReplies", "content", "已安排老师在门口疏导");
        assertEquals(2, reply.get("suggestId").getAsInt());
        assertEquals("王园长", reply.get("createName").getAsString());
    }

    @Test
    public void loadMoreShowsTheNextPage() {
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
            s.addProperty("createTime", "1764806400000");
            server().store().insert("suggests", s);
        }
        ComplaintProposalsActivity screen = open();
        waitFor(() -> rows(screen).size() == 10 && content(rows(screen).get(0)).equals("意见12"));
        ((SmartRefreshLayout) screen.findViewById(R.id.smart_refresh)).autoLoadmore();
        waitFor(() -> rows(screen).stream().anyMatch(r -> content(r).equals("建议增加户外活动时间")));
        assertTrue(rows(screen).stream().noneMatch(r -> content(r).equals("意见12")));
    }
}
