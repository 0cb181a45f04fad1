package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class CommitOpenClassConfirmFragmentTest extends ServerTestBase {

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
        int before = server().store().list("courseScores").size();
        tap(CommitOpenClassActivityTest.page(screen, 2).findViewById(R.id.tv_fragment_commit_open_confirm));
        waitFor(() -> server().store().list("courseScores").size() == before + 2);
        assertEquals(4, server().store().list("courseScores").get(before).get("score").getAsInt());
        assertEquals("教学方法", server().store().list("courseScores").get(before + 1).get("itemName").getAsString());
    }

    @Test
    public void anUnscoredItemIsAskedFor() {
        CommitOpenClassActivity screen = open();
        ViewPager pages = screen.findViewById(R.id.vp_commit_open_class);
        pages.setCurrentItem(1);
        waitFor(() -> CommitOpenClassActivityTest.page(screen, 2) != null);
        pages.setCurrentItem(2);
        waitFor(() -> CommitOpenClassActivityTest.page(screen, 2) != null);
        tap(CommitOpenClassActivityTest.page(screen, 2).findViewById(R.id.tv_fragment_commit_open_confirm));
        assertEquals("请完成评分", TeachingUi.toast());
    }
}
