package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.widget.TopBarView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DailyWorkDetailActivityTest extends ServerTestBase {

    private DailyWorkDetailActivity open(int itemId) {
        logIn();
        DailyWorkDetailActivity screen = start(DailyWorkDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyWorkDetailActivity.class).putExtra("workListItemId", itemId));
        RecyclerView list = screen.findViewById(R.id.normal_detail_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** J35 and J36: the plan of a work item; its file list; a file is fetched from the server and opened in the reader. */
    @Test
    public void showsThePlanAndOpensItsFile() throws Exception {
        DailyWorkDetailActivity screen = open(1);
        TopBarView top = screen.findViewById(R.id.topBar);
        assertEquals("晨检流程", top.getTvTitleText().getText().toString());
        assertTrue(content(screen).contains("一摸：摸额头"));
        waitFor(() -> top.getTvRightText().getVisibility() == View.VISIBLE);
        assertEquals("附件", top.getTvRightText().getText().toString());
        top.getTvRightText().performClick();
        RecyclerView list = screen.findViewById(R.id.normal_detail_rv);
        waitFor(() -> TaskUi.texts(list).contains("晨检操作规程.txt|下载|"));
        TaskUi.row(list, 0).findViewById(R.id.tv_task_downup).performClick();
        AtomicReference<Intent> reader = new AtomicReference<>();
        waitFor(() -> {
            // onCreate asked for storage access (a request with no component); when the download is slower than
            // this poll, that request is the only started Intent yet, so it is passed over and the reader's start awaited.
            Intent next;
            while (reader.get() == null && (next = shadowOf(screen).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
                } else {
                    reader.set(next);
                }
            }
            return reader.get() != null;
        });
        assertEquals(TBSReaderActivity.class.getName(), reader.get().getComponent().getClassName());
        byte[] got = Files.readAllBytes(new File(reader.get().getStringExtra("url")).toPath());
        assertEquals(new String(server().store().file("morning-check-guide.txt"), "UTF-8"), new String(got, "UTF-8"));
        // Back leaves the file list for the plan.
        screen.onBackPressed();
        waitFor(() -> content(screen).contains("一摸：摸额头"));
    }

    /** The plan's HTML content as its WebView was given it. */
    private static String content(DailyWorkDetailActivity screen) {
        View row = TaskUi.row(screen.findViewById(R.id.normal_detail_rv), 0);
        WebView web = row == null ? null : row.findViewById(R.id.web_show_web);
        return web == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** A plan without files offers no file list. */
    @Test
    public void aPlanWithoutFilesHasNoFileButton() {
        DailyWorkDetailActivity screen = open(3);
        TopBarView top = screen.findViewById(R.id.topBar);
        waitFor(() -> "午睡巡视".contentEquals(top.getTvTitleText().getText()));
        assertEquals(View.GONE, top.getTvRightText().getVisibility());
    }
}
