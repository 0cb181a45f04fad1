/*
 * Checks a survey question page. The first page must show the first item's title. Tapping its
 * fifth answer must store score 5 for item 0 in the activity's params, move the pager to page 1
 * and turn that answer's text white.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;

import org.junit.Test;

public class SurveyEvaluateFragmentTest extends ServerTestBase {

    /**
     * Selects the page, then lays the pager out so the FragmentPagerAdapter attaches it. The page
     * is found by that adapter's android:switcher:<pager id>:<index> tag. If the page was not
     * created, findFragmentByTag returns null and getView throws.
     */
    static View page(SurveyEvaluateActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_survey_evaluate);
        pager.setCurrentItem(index);
        ScreenViews.layout(pager);
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_survey_evaluate + ":" + index).getView();
    }

    @Test
    public void pickingAnAnswerScoresTheItemAndTurnsToTheNextPage() {
        logIn();
        SurveyEvaluateActivity activity = start(SurveyEvaluateActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_survey_evaluate);
        waitFor(() -> pager.getAdapter() != null);
        View first = page(activity, 0);
        assertEquals("饭菜口味", ((TextView) first.findViewById(R.id.tv_fragment_survey_evaluate_title)).getText().toString());

        TextView answer = first.findViewById(R.id.tv_fragment_survey_evaluate_item5);
        answer.performClick();

        assertEquals(5, activity.getParams_2().get(0).getScore());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.WHITE, answer.getCurrentTextColor());
    }
}
