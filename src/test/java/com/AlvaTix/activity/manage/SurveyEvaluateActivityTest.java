/*
 * Tests the monthly catering survey, whose pager shows one page per scored item followed by a last
 * page with a suggestion box and a confirm button. survey() logs in, starts the activity, waits
 * for the pager's adapter and lays the pager out. page() then moves the pager to an index and
 * returns that fragment's view. The first test scores every item for two voters and checks the
 * rows stored with today's date and the averaged results on the catering survey screen. The second
 * shows that an unscored item stops the submission with a toast and stores nothing.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.home.tab_4.CateringSurveyActivity;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SurveyEvaluateActivityTest extends ServerTestBase {

    private SurveyEvaluateActivity survey() {
        return survey(PRINCIPAL_PHONE);
    }

    /**
     * Each call logs in with the given phone first, so a second call in one test acts as a second
     * voter against the same server store.
     */
    private SurveyEvaluateActivity survey(String phone) {
        logIn(phone, PASSWORD);
        SurveyEvaluateActivity activity = start(SurveyEvaluateActivity.class, new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_survey_evaluate);
        waitFor(() -> pager.getAdapter() != null);
        // The pager is laid out once its adapter exists, so the first pages' fragment views exist
        // before any page is read.
        ScreenViews.layout(pager);
        return activity;
    }

    /** The page's view, once the pager shows it. */
    static View page(SurveyEvaluateActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_survey_evaluate);
        // The pager must move to the page before the second layout, or pages beyond those first
        // created could have no view yet and getView() would return null.
        pager.setCurrentItem(index);
        ScreenViews.layout(pager);
        // dataList holds one fragment per page in pager order: the item pages first, then the
        // confirm page.
        return activity.dataList.get(index).getView();
    }

    @Test
    public void scoringEveryItemAndSuggestingStoresBothForThisMonth() {
        SurveyEvaluateActivity activity = survey();
        // mParams has one entry per scored item, so its size is also the confirm page's index.
        // With three items, pages 0 to 2 are scored and page 3 confirms.
        int items = activity.mParams.size();
        // 满意 for the first item, 基本满意 for the others
        for (int i = 0; i < items; i++) {
            // item1 on page 0 and item2 on the other pages give the scores checked below: 5 for
            // the item with id 1 and 4 for the rest.
            page(activity, i).findViewById(i == 0 ? R.id.tv_fragment_survey_evaluate_item1 : R.id.tv_fragment_survey_evaluate_item2).performClick();
        }
        View confirm = page(activity, items);
        ((EditText) confirm.findViewById(R.id.et_fragment_survey)).setText("多做些汤");
        confirm.findViewById(R.id.tv_fragment_survey_confirm).performClick();
        // The test takes the activity finishing as the sign that the submit succeeded.
        waitFor(activity::isFinishing);

        // The date uses the same yyyy-MM-dd form as the stored rows, so rows saved by this submit
        // match by plain string equality.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(server().store().list("surveySuggests").stream()
                .anyMatch(s -> s.get("suggest").getAsString().equals("多做些汤") && s.get("date").getAsString().equals(today)));
        for (JsonObject item : server().store().list("surveyItems")) {
            // Each item needs a row for today that has its own content and the score its button
            // gives, so a row stored with the wrong content or score fails the match.
            assertTrue(server().store().list("surveyScores").stream().anyMatch(x -> x.get("date").getAsString().equals(today)
                    && x.get("score").getAsInt() == (item.get("id").getAsInt() == 1 ? 5 : 4) && x.get("content").equals(item.get("content"))));
        }

        // a second voter: 不满意 for every item
        SurveyEvaluateActivity second = survey("13800000002");
        for (int i = 0; i < items; i++) {
            page(second, i).findViewById(R.id.tv_fragment_survey_evaluate_item3).performClick();
        }
        View last = page(second, items);
        ((EditText) last.findViewById(R.id.et_fragment_survey)).setText("汤有点咸");
        last.findViewById(R.id.tv_fragment_survey_confirm).performClick();
        waitFor(second::isFinishing);

        // The results screen opens in the same test, so both voters' rows are already in the store
        // when it loads.
        CateringSurveyActivity results = start(CateringSurveyActivity.class, new Intent());
        ListView list = results.findViewById(R.id.lv_catering_survey);
        TextView suggests = results.findViewById(R.id.tv_catering_survey_suggest);
        // The wait covers two things: the suggestion text must include the second voter's
        // suggestion, and the list must reach one row per item.
        waitFor(() -> suggests.getText().toString().contains("汤有点咸") && list.getAdapter() != null && list.getAdapter().getCount() == items);
        // one row per item, scored the rounded mean of the month's votes on the statistics' own scale
        // (满意 5, 基本满意 4, 不满意 2): 3.5 is 比较满意, 3 is 一般
        assertEquals("[饭菜口味, 营养搭配, 用餐环境]", TeachingUi.rows(list, R.id.tv_item_catering_survey_content).toString());
        // Worked through: the first item got 5 and 2, a mean of 3.5, which rounds to 4. Each of
        // the other two got 4 and 2, a mean of 3.
        assertEquals("[比较满意4分, 一般3分, 一般3分]", TeachingUi.rows(list, R.id.tv_item_catering_survey_score).toString());
    }

    @Test
    public void anUnscoredItemBlocksTheSubmission() {
        SurveyEvaluateActivity activity = survey();
        // The score count taken before the attempt lets the last assertion prove that no score row
        // was added.
        int scores = server().store().list("surveyScores").size();
        // Only the first item gets a score, so every later item is left unscored when confirm is
        // pressed.
        page(activity, 0).findViewById(R.id.tv_fragment_survey_evaluate_item1).performClick();
        View confirm = page(activity, activity.mParams.size());
        ((EditText) confirm.findViewById(R.id.et_fragment_survey)).setText("不要打分");
        confirm.findViewById(R.id.tv_fragment_survey_confirm).performClick();
        waitFor(() -> true);

        // A refused submit shows this toast, keeps the activity open and stores neither the
        // suggestion nor any score.
        assertEquals("请先打分", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(server().store().list("surveySuggests").stream().anyMatch(s -> s.get("suggest").getAsString().equals("不要打分")));
        assertEquals(scores, server().store().list("surveyScores").size());
    }
}
