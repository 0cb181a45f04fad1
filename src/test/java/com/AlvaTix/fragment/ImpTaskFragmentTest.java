/*
 * Places the important work fragment in the dispatched-work screen's frame and finds the row whose
 * text contains a seeded work title. It checks that clicking that row starts the task detail
 * screen with the work's id and type.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.AlvaTix.home.tab_4.TaskDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ImpTaskFragmentTest extends ServerTestBase {

    /** F18 (nothing hosts it; hosted here in the dispatched-work screen): the works are listed and a row opens that work. */
    @Test
    public void listsImportantWorkAndOpensTheTappedOne() {
        logIn();
        ImpTaskActivity host = start(ImpTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImpTaskActivity.class).putExtra("type", 0));
        // commitNow adds the fragment before the list is looked up; replace drops whatever the
        // frame held before.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, new ImpTaskFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int at = -1;
        // Scans rows until one matches. at stays -1 while no row matches, and the loop stops at
        // the first match; for example, at becomes 1 if the title is in the second row.
        for (int i = 0; i < list.getAdapter().getItemCount() && at < 0; i++) {
            at = TaskUi.texts(TaskUi.row(list, i)).contains("期末家长会") ? i : -1;
        }
        assertTrue(at >= 0);
        TaskUi.row(list, at).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("workId"));
        assertEquals("1", detail.getStringExtra("workType"));
    }
}
