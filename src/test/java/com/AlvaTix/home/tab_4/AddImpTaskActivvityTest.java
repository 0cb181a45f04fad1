/*
 * Drives the stage-work dispatch screen end to end against the test server: it fills the form,
 * picks people and a deadline through TaskUi, confirms, then reads the stored record back from the
 * server store. The first test follows the same work through two more screens, the dispatched list
 * and, after signing in as one of the picked people, the task detail. The second test presses
 * confirm at each stage of an incomplete form and expects a different prompt each time.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.PeopleSelectActivity;
import com.AlvaTix.home.tab_1.TaskUi;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddImpTaskActivvityTest extends ServerTestBase {

    /**
     * Signs in before starting, because the screen needs a session for the store to record who
     * created the work.
     */
    private AddImpTaskActivvity open() {
        logIn();
        return start(AddImpTaskActivvity.class, new Intent(RuntimeEnvironment.getApplication(), AddImpTaskActivvity.class));
    }

    /** J27: a stage work with title, content, people and deadline is stored as mine, the dispatched list shows it,
     *  and each picked person finds a row of it, the progress bar on their own. */
    @Test
    public void dispatchesAStageWork() {
        AddImpTaskActivvity screen = open();
        ((EditText) screen.findViewById(R.id.input_title)).setText("新学期环创布置");
        ((EditText) screen.findViewById(R.id.et_add_impTask_content)).setText("各班完成主题墙");
        // The people row must open PeopleSelectActivity for a result; pickPeople then answers that
        // pending request.
        screen.findViewById(R.id.rl_add_impTask_item1).performClick();
        assertEquals(PeopleSelectActivity.class.getName(), shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // The ids are a comma-terminated list. It is stored exactly as given (see userIds below),
        // and the label counts it: "2,4," gives "选择了2人".
        TaskUi.pickPeople(screen, "2,4,");
        assertEquals("选择了2人", ((TextView) screen.findViewById(R.id.tv_add_impTask_item1)).getText().toString());
        screen.findViewById(R.id.rl_add_impTask_item2).performClick();
        // The date helper takes a month counted from 1 here: (2027, 2, 20) shows as "2027-02-20".
        TaskUi.pickDate(2027, 2, 20);
        assertEquals("2027-02-20", ((TextView) screen.findViewById(R.id.tv_add_impTask_item2)).getText().toString());
        screen.findViewById(R.id.tv_add_impTask_confirm).performClick();
        // Saving is asynchronous, so the store is read only after the screen has closed itself.
        waitFor(screen::isFinishing);
        JsonObject work = server().store().find("works", "title", "新学期环创布置");
        assertEquals("各班完成主题墙", work.get("content").getAsString());
        assertEquals("2,4,", work.get("userIds").getAsString());
        // The creator id and name are expected to be those of the account that logIn() signed in,
        // which is the "stored as mine" part.
        assertEquals(1, work.get("createId").getAsInt());
        assertEquals("王园长", work.get("createrName").getAsString());

        // The list is opened with type 0, the dispatched tab the new work must appear on.
        ImpTaskActivity list = start(ImpTaskActivity.class, new Intent(RuntimeEnvironment.getApplication(), ImpTaskActivity.class).putExtra("type", 0));
        waitFor(() -> TaskUi.texts(list).contains("新学期环创布置"));

        // Switches the session to one of the picked people so the detail screen is seen from their
        // side.
        logIn("13800000004", PASSWORD);
        TaskDetailActivity detail = start(TaskDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class)
                .putExtra("workId", work.get("workId").getAsString()).putExtra("workType", "1"));
        RecyclerView rows = detail.findViewById(R.id.rv_task_details);
        // Two rows, one for each picked person, each showing the shared content.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        String texts = TaskUi.texts(detail);
        assertTrue(texts, texts.contains("新学期环创布置|发布者：王园长|截止时间：2027.02.20") && texts.contains("|参与人2人|工作2项|已完成0项|"));
        assertTrue(texts, texts.contains("执行人：李老师|各班完成主题墙|") && texts.contains("执行人：赵会计|各班完成主题墙|"));
        // Only the row of the signed-in person carries a visible progress bar. The other row hides
        // it.
        assertEquals(View.GONE, TaskUi.row(rows, 0).findViewById(R.id.seek_work_details_time).getVisibility());
        assertEquals(View.VISIBLE, TaskUi.row(rows, 1).findViewById(R.id.seek_work_details_time).getVisibility());
    }

    /** The checks run in order and nothing is sent while one fails. */
    @Test
    public void missingFieldsAreAskedForAndNothingIsSent() {
        AddImpTaskActivvity screen = open();
        screen.findViewById(R.id.tv_add_impTask_confirm).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.input_title)).setText("未完成的派发");
        ((EditText) screen.findViewById(R.id.et_add_impTask_content)).setText("内容");
        screen.findViewById(R.id.tv_add_impTask_confirm).performClick();
        assertEquals("请选择负责人", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rl_add_impTask_item1).performClick();
        TaskUi.pickPeople(screen, "3,");
        screen.findViewById(R.id.tv_add_impTask_confirm).performClick();
        assertEquals("请选择完成时间", ShadowToast.getTextOfLatestToast());
        // The condition holds at once. The store check below then confirms that none of the three
        // failed presses sent anything.
        waitFor(() -> true);
        assertNull(server().store().find("works", "title", "未完成的派发"));
        assertTrue(!screen.isFinishing());
    }
}
