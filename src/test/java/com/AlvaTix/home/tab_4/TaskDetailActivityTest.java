/*
 * Checks the work detail screen for workType 1, opened by workId: the header and division rows as
 * flattened by TaskUi.texts, a seek bar on the user's own division work, and the attachment row.
 * open() logs in anew and waits until the detail list has rows, so a test can reopen the screen to
 * see changes made in the server store. The progress test inserts a work and a division work owned
 * by user 1, moves its bar to 100, and expects the value stored once the screen is left and
 * counted as done on the next open.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TaskDetailActivityTest extends ServerTestBase {

    /**
     * Every call builds a new screen, so the returned one reflects the store as it is at that
     * moment.
     */
    private TaskDetailActivity open(String workId) {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("workId", workId).putExtra("workType", "1");
        TaskDetailActivity screen = start(TaskDetailActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.rv_task_details);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** J88: the work and its division works; the progress I report on mine is stored when I leave, and counted. */
    @Test
    public void showsTheWorkAndStoresMyProgress() {
        TaskDetailActivity screen = open("1");
        String texts = TaskUi.texts(screen);
        // The | separators inside each fragment mean those texts sit next to each other in that
        // order.
        assertTrue(texts, texts.contains("秋季运动会筹备|发布者：王园长|截止时间：2026.12.30 17:00|参与人2人|工作2项|"));
        assertTrue(texts, texts.contains("执行人：李老师|各班运动项目排练|"));
        // The first division row of work 1 has no seek bar, unlike the row owned by user 1 added
        // below.
        assertEquals(View.GONE, TaskUi.row(screen.findViewById(R.id.rv_task_details), 0).findViewById(R.id.seek_work_details_time).getVisibility());

        JsonObject work = new JsonObject();
        work.addProperty("workId", 9101);
        work.addProperty("workType", 1);
        work.addProperty("title", "消防演练");
        work.addProperty("createName", "王园长");
        // cutTime is in epoch milliseconds, hence the long literal.
        work.addProperty("cutTime", 1798707600000L);
        work.addProperty("userCount", 1);
        server().store().insert("works", work);
        JsonObject mine = new JsonObject();
        mine.addProperty("workId", 9102);
        mine.addProperty("parentId", 9101);
        mine.addProperty("content", "疏散路线检查");
        mine.addProperty("cutTime", 1798707600000L);
        mine.addProperty("progress", 0);
        // userId 1 is the logged-in user, which makes this division work the user's own and gives
        // it a seek bar.
        mine.addProperty("userId", 1);
        server().store().insert("divisionWorks", mine);
        screen = open("9101");
        assertTrue(TaskUi.texts(screen).contains("工作1项|已完成0项|"));
        SeekBar bar = TaskUi.row(screen.findViewById(R.id.rv_task_details), 0).findViewById(R.id.seek_work_details_time);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.setProgress(100);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand to act
        // as releasing the bar.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        screen.onBackPressed();
        waitFor(screen::isFinishing);
        // The stored progress is read only after the screen has finished, the point where the
        // report reaches the server.
        assertEquals(100, server().store().find("divisionWorks", "workId", 9102).get("progress").getAsInt());
        // A fresh open recounts the division works: progress 100 turns 已完成0项 into 已完成1项.
        assertTrue(TaskUi.texts(open("9101")).contains("工作1项|已完成1项|"));
    }

    /** The attachment is fetched from the server and handed to a viewer of application files. */
    @Test
    public void opensTheAttachmentFromTheServer() throws Exception {
        TaskDetailActivity screen = open("1");
        assertTrue(TaskUi.texts(screen).contains("阶段工作计划.txt|下载|"));
        screen.findViewById(R.id.rl_task).performClick();
        // getNextStartedActivity hands out each intent once, so the first one found is kept here
        // while later polls run.
        AtomicReference<Intent> view = new AtomicReference<>();
        waitFor(() -> {
            view.compareAndSet(null, shadowOf(screen).getNextStartedActivity());
            return view.get() != null;
        });
        assertEquals(Intent.ACTION_VIEW, view.get().getAction());
        assertEquals("application/*", view.get().getType());
        // The intent's data path points to a local copy, which must equal the server's
        // stage-plan-2026.txt when both are read as UTF-8.
        File file = new File(view.get().getData().getPath());
        assertEquals(new String(server().store().file("stage-plan-2026.txt"), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** A work without attachment hides the attachment row. */
    @Test
    public void noAttachmentHidesItsRow() {
        TaskDetailActivity screen = open("2");
        // Work 2 has no attachment, so its row is hidden while the rest of the details still show.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_task).getVisibility());
        assertTrue(TaskUi.texts(screen).contains("期末家长会"));
    }
}
