/*
 * Tests the screen that lists the user's own circle posts and withdraws them. seed writes a post
 * straight into the server's store with the next free id, and row creates and binds a view holder
 * by hand so a row can be read and clicked without a real layout. The second test deletes the post
 * over plain HTTP behind the screen's back, then checks that the screen's own withdraw is refused
 * with a message and the row is kept.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.http.HttpContact;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApprovalCircleActivityTest extends ServerTestBase {

    private int seed(int userId, String name, String content) {
        // The new id is one more than the highest id in circles, or 1 when there are none; ids 3
        // and 7 give 8.
        int id = 0;
        for (JsonObject c : server().store().list("circles")) {
            id = Math.max(id, c.get("id").getAsInt());
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", id + 1);
        post.addProperty("createId", userId);
        post.addProperty("createName", name);
        post.addProperty("sourceType", 1);
        post.addProperty("content", content);
        post.addProperty("imageUrl", "");
        post.addProperty("createTime", 1765300000000L);
        server().store().insert("circles", post);
        return id + 1;
    }

    private RecyclerView list(ApprovalCircleActivity screen) {
        // The RecyclerView is the first child of the vrl container, not the container itself.
        return (RecyclerView) ((ViewGroup) screen.findViewById(R.id.vrl_approval_circle)).getChildAt(0);
    }

    /** The shown row at position, bound as the list binds it. */
    private View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder bound at position runs the adapter's binding code directly, whatever the
        // RecyclerView has laid out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void listOwnPostsAndWithdrawTheLastOne() {
        int id = seed(4, "赵会计", "财务室搬到二楼");
        logIn("13800000004", PASSWORD);
        ApprovalCircleActivity screen = start(ApprovalCircleActivity.class, new Intent());
        waitFor(() -> list(screen).getAdapter() != null);
        // The post is user 4's only post, so it forms the single row.
        assertEquals(1, list(screen).getAdapter().getItemCount());
        View row = row(list(screen), 0);
        assertEquals("财务室搬到二楼", ((TextView) row.findViewById(R.id.friends_circle_item_content_tv)).getText().toString());
        // Only the length of the date is compared, the 16 characters of a year-month-day
        // hour:minute text, so the clock time shown does not matter.
        assertEquals("2025-12-10 01:06".length(), ((TextView) row.findViewById(R.id.homeland_date)).getText().length());
        row.findViewById(R.id.tv_item_approve_withdraw).performClick();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 0);
        // Withdrawing removes the record from the server store, not only the row.
        assertNull(server().store().find("circles", "id", id));
    }

    @Test
    public void withdrawingAPostAlreadyGoneIsRefused() throws IOException {
        int id = seed(3, "张师傅", "厨房今天检修");
        logIn("13800000003", PASSWORD);
        ApprovalCircleActivity screen = start(ApprovalCircleActivity.class, new Intent());
        waitFor(() -> list(screen).getAdapter() != null);
        // The row is bound while the post still exists, so its withdraw button refers to a post
        // about to vanish.
        View row = row(list(screen), 0);
        // withdrawn meanwhile from another device of the same user
        HttpURLConnection other = (HttpURLConnection) new URL(server().url() + "/circle/del").openConnection();
        // setDoOutput with a written body makes this a POST whose body is the bare post id, sent
        // with the same reqno header value the app holds.
        other.setDoOutput(true);
        other.setRequestProperty("reqno", HttpContact.taken);
        try (OutputStream out = other.getOutputStream()) {
            out.write(String.valueOf(id).getBytes());
        }
        assertEquals(200, other.getResponseCode());
        row.findViewById(R.id.tv_item_approve_withdraw).performClick();
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refused withdraw leaves the list at its one row.
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }
}
