/*
 * Checks the stage work page of the task tab. Its header must show today's date and weekday, and a
 * row must list a work's title, deadline and counts. Tapping the row starts TaskDetailActivity
 * with that row's ids, and the add button starts ImpTaskActivity with type 0.
 */
package com.AlvaTix.home.tab_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.bean.ImpWorkBean;
import com.AlvaTix.home.MainActivity;
import com.AlvaTix.home.tab_4.ImpTaskActivity;
import com.AlvaTix.home.tab_4.TaskDetailActivity;
import com.AlvaTix.adapter.ImpWorkAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class StageWorkFragmentTest extends ServerTestBase {

    /** J05: the stage works are listed with today's date, and a row opens that work's detail. */
    @Test
    public void listsStageWorkAndOpensOne() {
        MainActivity main = signIn();
        View page = TaskUi.page(main, StageWorkFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_stage_work);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Locale.CHINA gives the weekday name in Chinese; the header joins date and weekday with
        // two spaces.
        String weekday = new SimpleDateFormat("EEEE", Locale.CHINA).format(new Date());
        // texts ends each label with "|", which is stripped before comparing.
        assertEquals(today + "  " + weekday, TaskUi.texts(page.findViewById(R.id.tv_stage_work_time)).replace("|", ""));
        String texts = TaskUi.texts(list);
        assertTrue(texts, texts.contains("秋季运动会筹备|截止时间：2026.12.30 17:00|参与人2人|工作2项|已完成1项|"));

        // The expected ids are read from the adapter's first item, so the test does not depend on
        // fixed server ids.
        ImpWorkBean.DataBean.ListBean first = ((ImpWorkAdapter) list.getAdapter()).getData().get(0);
        TaskUi.row(list, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TaskDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Both ids travel as strings, hence the concatenation with an empty string.
        assertEquals("" + first.getWorkId(), detail.getStringExtra("workId"));
        assertEquals("" + first.getWorkType(), detail.getStringExtra("workType"));

        page.findViewById(R.id.iv_add).performClick();
        Intent dispatched = shadowOf(main).getNextStartedActivity();
        assertEquals(ImpTaskActivity.class.getName(), dispatched.getComponent().getClassName());
        // The default -1 separates a missing extra from the expected 0.
        assertEquals(0, dispatched.getIntExtra("type", -1));
    }
}
