/*
 * Opens the dispatched-work screen, ImpTaskActivity with type 0, first for a user who dispatched
 * work and then for one who did not. The first case checks the list, the second the empty view.
 */
package com.AlvaTix.home.tab_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.ImpTaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ManageStageWorkFragmentTest extends ServerTestBase {

    private ImpTaskActivity open() {
        // Type 0 is the same extra the stage work page's add button sends.
        return start(ImpTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImpTaskActivity.class).putExtra("type", 0));
    }

    /** J08: the stage works I dispatched are listed with their people and state. */
    @Test
    public void listsTheWorkIDispatched() {
        logIn();
        ImpTaskActivity screen = open();
        ListView list = screen.findViewById(R.id.lv_manage_stage_work);
        waitFor(() -> list.getAdapter().getCount() > 0);
        String texts = TaskUi.texts(list);
        assertTrue(texts, texts.contains("秋季运动会筹备"));
        // The participants of a work are shown as one comma-joined list of names.
        assertTrue(texts, texts.contains("李老师,张师傅"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_empty_data).getVisibility());
    }

    /** Someone who dispatched nothing sees the empty view. */
    @Test
    public void nothingDispatchedShowsTheEmptyView() {
        // This account is expected to have dispatched nothing in the server data.
        logIn("13800000004", PASSWORD);
        ImpTaskActivity screen = open();
        // The wait is on the empty view because an empty list gives no row count change to wait
        // for.
        waitFor(() -> screen.findViewById(R.id.rl_empty_data).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_manage_stage_work)).getAdapter().getCount());
        assertTrue(TaskUi.texts(screen).contains("暂无数据"));
    }
}
