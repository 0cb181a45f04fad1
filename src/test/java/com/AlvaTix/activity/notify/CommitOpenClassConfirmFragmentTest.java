/*
 * Checks the scoring screen's confirm page and where its scores end up. The first test scores both
 * items of DETAIL, confirms, and reads one stored courseScores record per item. The second test
 * goes the whole way: it uploads a visit photo in OpenClassActivity, follows the intent that
 * OpenClassActivity starts into the scoring screen, confirms, and then reads the scores on the
 * visit cards of PublicClassDetailsActivity. The last test confirms without scoring and expects a
 * prompt.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.PublicClassDetailsActivity;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.home.tab_4.TeachingUi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class CommitOpenClassConfirmFragmentTest extends ServerTestBase {

    /**
     * Logs in and opens the scoring screen on the same two-item detail that
     * CommitOpenClassActivityTest uses.
     */
    private CommitOpenClassActivity open() {
        logIn();
        return start(CommitOpenClassActivity.class, new Intent().putExtra("result", CommitOpenClassActivityTest.DETAIL));
    }

    @Test
    public void confirmingSendsEveryItemsScore() {
        CommitOpenClassActivity screen = open();
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        CommitOpenClassActivityTest.page(screen, 0).findViewById(R.id.tv_fragment_commit_open_title_item4).performClick();
        waitFor(() -> pages.getCurrentItem() == 1);
        CommitOpenClassActivityTest.page(screen, 1).findViewById(R.id.tv_fragment_commit_open_title_item5).performClick();
        waitFor(() -> pages.getCurrentItem() == 2 && CommitOpenClassActivityTest.page(screen, 2) != null);
        // The store may already hold seeded scores, so new records are counted from this size.
        int before = server().store().list("courseScores").size();
        tap(CommitOpenClassActivityTest.page(screen, 2).findViewById(R.id.tv_fragment_commit_open_confirm));
        // Two items give two new records, so the wait ends only after both have been stored.
        waitFor(() -> server().store().list("courseScores").size() == before + 2);
        // The first new record belongs to the first item, which was scored with the option tapped
        // on page 0.
        assertEquals(4, server().store().list("courseScores").get(before).get("score").getAsInt());
        assertEquals("教学方法", server().store().list("courseScores").get(before + 1).get("itemName").getAsString());
    }

    @Test
    public void theClassLogShowsEachVisitorsScoreAndItems() throws IOException {
        // This account submits the visit whose 9 points must later appear on a visitor card.
        signInForUploads("13800000003");
        OpenClassActivity visit = start(OpenClassActivity.class, new Intent().putExtra(NotifyListActivity.EXTRA, "lectureId=1"));
        waitFor(() -> TeachingUi.text(visit, R.id.tv_open_class_title).equals("快乐的小鸭子-语言"));
        visit.findViewById(R.id.iv_open_class_item1).performClick();
        // The photo picker's result is delivered by hand: RESULT_OK with one temporary image path
        // in the "photos" list.
        shadowOf(visit).receiveResult(shadowOf(visit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", new ArrayList<>(Arrays.asList(OpenClassActivityTest.photo()))));
        // The first image slot gets a tag only after the picked photo has been handled, and the
        // next step needs that photo.
        waitFor(() -> visit.findViewById(R.id.iv_open_class_item1).getTag() != null);
        visit.findViewById(R.id.tv_open_class_next).performClick();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes each intent it returns, so the loop skips other started
        // screens until the scoring one appears. The AtomicReference lets the lambda keep the
        // intent it found.
        waitFor(() -> {
            Intent started = shadowOf(visit).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(CommitOpenClassActivity.class.getName())) {
                next.set(started);
            }
            return next.get() != null;
        });
        // The scoring screen starts from the intent that OpenClassActivity built, so the items
        // come from the server and not from DETAIL.
        CommitOpenClassActivity screen = start(CommitOpenClassActivity.class, next.get());
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        CommitOpenClassActivityTest.page(screen, 0).findViewById(R.id.tv_fragment_commit_open_title_item4).performClick();
        waitFor(() -> pages.getCurrentItem() == 1);
        CommitOpenClassActivityTest.page(screen, 1).findViewById(R.id.tv_fragment_commit_open_title_item5).performClick();
        waitFor(() -> pages.getCurrentItem() == 2 && CommitOpenClassActivityTest.page(screen, 2) != null);
        CommitOpenClassActivityTest.page(screen, 2).findViewById(R.id.tv_fragment_commit_open_confirm).performClick();
        // The screen finishes once the scores are sent, so this is how the test waits for the
        // submission to end.
        waitFor(screen::isFinishing);

        PublicClassDetailsActivity log = start(PublicClassDetailsActivity.class, new Intent().putExtra("lecturerId", 1));
        RecyclerView visits = log.findViewById(R.id.recyclerview);
        // The log loads over the network, so the test waits until the visitor's card is in the
        // rows.
        waitFor(() -> ScreenViews.rows(visits).contains("张师傅"));
        String cards = ScreenViews.rows(visits);
        // The expected score of the logged-in user is the sum of every stored score by user 1 on
        // lecture 1, so whatever the seed data holds sets the number.
        int own = server().store().list("courseScores").stream().filter(x -> x.get("lectureId").getAsInt() == 1
                && x.get("userId").getAsInt() == 1).mapToInt(x -> x.get("score").getAsInt()).sum();
        // The card text is a name line followed by the score and 分.
        assertTrue(cards, cards.contains("王园长\n" + own + "分"));
        assertTrue(cards, cards.contains("张师傅\n9分"));
    }

    @Test
    public void anUnscoredItemIsAskedFor() {
        CommitOpenClassActivity screen = open();
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        // The pager is moved straight to the later pages without tapping any score, and each wait
        // makes sure the summary page's view exists.
        pages.setCurrentItem(1);
        waitFor(() -> CommitOpenClassActivityTest.page(screen, 2) != null);
        pages.setCurrentItem(2);
        waitFor(() -> CommitOpenClassActivityTest.page(screen, 2) != null);
        tap(CommitOpenClassActivityTest.page(screen, 2).findViewById(R.id.tv_fragment_commit_open_confirm));
        // With no item scored, confirming only shows this prompt.
        assertEquals("请完成评分", TeachingUi.toast());
    }
}
