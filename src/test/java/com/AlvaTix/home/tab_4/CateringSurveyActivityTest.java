/*
 * Checks the monthly catering survey summary: picking a month in the date dialog loads each rated
 * item with its score label, marks items without ratings, and fills the suggestions text. The top
 * bar's right button opens the survey form itself.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CateringSurveyActivityTest extends ServerTestBase {

    @Test
    public void pickingAMonthShowsEveryItemWithItsScoreAndTheSuggestions() {
        logIn();
        CateringSurveyActivity activity = start(CateringSurveyActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.lv_catering_survey);
        // Lets the screen finish its first load before the date dialog is opened.
        ScreenViews.settle();

        activity.findViewById(R.id.tv_catering_survey_select).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so 4 is May, and the selector then shows "2019-5"
        // with no zero padding.
        dialog.updateDate(2019, 4, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the row count and the last score, because the rows may appear before
        // their scores are filled in.
        waitFor(() -> list.getAdapter().getCount() == 3 && ScreenViews.rows(list).contains("不满意2分"));

        assertEquals("2019-5", ((TextView) activity.findViewById(R.id.tv_catering_survey_select)).getText().toString());
        String rows = ScreenViews.rows(list);
        assertEquals(3, list.getAdapter().getCount());
        // Each row starts with the item name on its own line. An item that received no ratings
        // shows "未收到评价" instead of a score.
        assertTrue(rows, rows.contains("饭菜口味\n") && rows.contains("比较满意4分") && rows.contains("营养搭配\n") && rows.contains("不满意2分")
                && rows.contains("用餐环境\n未收到评价"));
        // The one stored suggestion is followed by two line breaks.
        assertEquals("希望多一些水果\n\n", ((TextView) activity.findViewById(R.id.tv_catering_survey_suggest)).getText().toString());
    }

    @Test
    public void theTopBarButtonOpensTheSurvey() {
        logIn();
        CateringSurveyActivity activity = start(CateringSurveyActivity.class, new Intent());
        ((com.AlvaTix.widget.TopBarView) activity.findViewById(R.id.topBar)).getTvRightText().performClick();
        assertEquals(SurveyEvaluateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
