/*
 * Starts the template details screen for one template, built the way its list adapter builds it.
 * It then checks the top bar title, the category path line and the question rows.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TemplateDetailsActivityTest extends ServerTestBase {

    @Test
    public void anExampleTemplateShowsItsPathAndQuestions() {
        logIn();
        // As ItemTemplateRecyclerAdapter starts it from the template screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class)
                .putExtra("dupId", 11).putExtra("name", "活动室面积").putExtra("isJindu", false);
        // dupId 11 selects which template's questions the screen loads from the server.
        TemplateDetailsActivity activity = start(TemplateDetailsActivity.class, intent);
        ListView list = activity.findViewById(R.id.lv_template_details);
        // This wait only requires an adapter to exist, so the rows read below are whatever that
        // adapter holds at this point.
        waitFor(() -> list.getAdapter() != null);

        // The title is the name extra followed by "（示例）", since this start is an example template.
        assertEquals("活动室面积（示例）", ((TopBarView) activity.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        // The path joins the template's levels with "/" and ends with the template name passed in.
        assertEquals("办园条件/园舍设施/活动室面积", ((TextView) activity.findViewById(R.id.tv_template_details_title)).getText().toString());
        String rows = ScreenViews.rows(list);
        // A key-indicator question carries the "(关键指标)" suffix in its row text.
        assertTrue(rows, rows.contains("每班有独立活动室(关键指标)"));
        // No row may contain "图片", the text asserted absent here.
        assertFalse(rows, rows.contains("图片"));
    }
}
