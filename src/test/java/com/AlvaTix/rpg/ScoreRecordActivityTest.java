/*
 * Checks the score record screen's title for three kinds of intent, and that each version has the
 * same two pages.
 */
package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class ScoreRecordActivityTest extends ServerTestBase {

    /**
     * Each call starts a new screen, so the three titles in the test are read from independent
     * activities.
     */
    private String title(Intent intent) {
        ScoreRecordActivity screen = start(ScoreRecordActivity.class, intent);
        ViewPager pager = screen.findViewById(R.id.vp_score_content);
        assertEquals("得分", pager.getAdapter().getPageTitle(0));
        assertEquals("开分", pager.getAdapter().getPageTitle(1));
        return ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString();
    }

    @Test
    public void titleNamesWhoseRecordsAreShown() {
        logIn();
        // With both extras the title is built from userName.
        assertEquals("李老师最近动态", title(new Intent().putExtra("userId", 2).putExtra("userName", "李老师")));
        // userId 1 is the caller, so the title names the record as the caller's own.
        assertEquals("我的最近动态", title(new Intent().putExtra("userId", 1)));
        // Without a userId the screen shows the school's records.
        assertEquals("园所记录", title(new Intent()));
    }
}
