/*
 * Tests the instant task page of the task tab. A task seeded for the signed-in user is found by
 * its content and confirmed through the status dialog, then must show as done in the store and on
 * its row. A second account must see only its own tasks, and the add button must start
 * ImpTaskActivity.
 */
package com.AlvaTix.home.tab_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class WorkInstantlyFragmentTest extends ServerTestBase {

    private View page(MainActivity main) {
        View page = TaskUi.page(main, WorkInstantlyFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_work_instantly);
        // Tests read rows right after this, so the wait for a non-empty list must come first.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return page;
    }

    /** J06: my same-day task is confirmed as finished; the server keeps it and the row says so. */
    @Test
    public void confirmingATaskFinishesIt() {
        JsonObject task = new JsonObject();
        task.addProperty("id", 9001);
        task.addProperty("content", "清点大班户外玩具");
        task.addProperty("endDate", 1798707600000L);
        task.addProperty("createTime", 1798600000000L);
        task.addProperty("status", 0);
        task.addProperty("urgent", 1);
        // userId sets the executor; the task must appear in the default account's list.
        task.addProperty("userId", 1);
        task.addProperty("createId", 2);
        task.addProperty("createName", "李老师");
        server().store().insert("tasks", task);
        MainActivity main = signIn();
        View page = page(main);
        RecyclerView list = page.findViewById(R.id.rv_work_instantly);
        int at = -1;
        // Stops at the first row whose texts include the content; each pass resets at to -1 when
        // the row does not match.
        for (int i = 0; i < list.getAdapter().getItemCount() && at < 0; i++) {
            at = TaskUi.texts(TaskUi.row(list, i)).contains("清点大班户外玩具") ? i : -1;
        }
        View row = TaskUi.row(list, at);
        assertTrue(TaskUi.texts(row).contains("发布者：李老师|低|"));
        assertTrue(TaskUi.texts(row).contains("执行人：王园长|"));
        // The dialog's negative button is the one that finishes the task, as the wait for status 1
        // below shows.
        row.findViewById(R.id.tv_work_instantly_status).performClick();
        ((AlertDialog) TaskUi.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> "1".equals(server().store().find("tasks", "id", 9001).get("status").getAsString()));
        // at is reassigned in the loop, so it is copied into a final variable for the lambda.
        final int pos = at;
        waitFor(() -> TaskUi.texts(TaskUi.row(list, pos)).contains("已完成"));
    }

    /** Only the tasks given to the signed-in user are listed; the "+" opens the dispatched ones. */
    @Test
    public void listsOnlyMyTasks() {
        MainActivity main = signIn("13800000003", PASSWORD);
        View page = page(main);
        String texts = TaskUi.texts(page);
        assertTrue(texts, texts.contains("更换三楼走廊灯管"));
        // That task belongs to another user and must not appear in this account's list.
        assertFalse(texts, texts.contains("检查大一班饮水机滤芯"));
        page.findViewById(R.id.iv_add).performClick();
        assertEquals(ImpTaskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
