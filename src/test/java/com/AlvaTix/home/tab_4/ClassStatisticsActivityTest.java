/*
 * Checks that the class statistics screen lists visits for the default term, then reloads for the
 * term chosen in its picker.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class ClassStatisticsActivityTest extends ServerTestBase {

    @Test
    public void pickingATermShowsThatTermsVisits() {
        logIn();
        ClassStatisticsActivity screen = start(ClassStatisticsActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_class_statistics);
        // The default term lists the 中一班 visit first.
        waitFor(() -> rows(list, R.id.tv_item_class_statistic_title).contains("中一班的听课统计"));

        screen.findViewById(R.id.tv_class_statistics_time).performClick();
        // Option 1 of the term picker is labelled "2026年第2学期".
        TeachingUi.pick(1);
        assertEquals("2026年第2学期", TeachingUi.text(screen, R.id.tv_class_statistics_time));
        waitFor(() -> rows(list, R.id.tv_item_class_statistic_title).contains("大一班的听课统计"));
        // After the reload only that term's single visit remains.
        assertEquals("[大一班的听课统计]", rows(list, R.id.tv_item_class_statistic_title).toString());
    }
}
