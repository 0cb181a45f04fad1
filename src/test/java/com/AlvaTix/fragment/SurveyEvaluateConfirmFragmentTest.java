/*
 * Opens the survey screen, turns to its last page and taps confirm with no suggestion typed. The
 * screen must show the prompt toast, stay open and add no suggestion to the store.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.SurveyEvaluateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SurveyEvaluateConfirmFragmentTest extends ServerTestBase {

    @Test
    public void anEmptySuggestionIsNotSent() {
        logIn();
        SurveyEvaluateActivity activity = start(SurveyEvaluateActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_survey_evaluate);
        waitFor(() -> pager.getAdapter() != null);
        // The suggestion count is taken before the tap, so the final assert compares against it
        // rather than against a fixed number.
        int suggests = server().store().list("surveySuggests").size();
        View confirm = SurveyEvaluateFragmentTest.page(activity, pager.getAdapter().getCount() - 1);

        confirm.findViewById(R.id.tv_fragment_survey_confirm).performClick();
        waitFor(() -> true);

        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(suggests, server().store().list("surveySuggests").size());
    }
}
