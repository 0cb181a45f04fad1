/*
 * Checks that the supervisory library screen, right after start, shows exactly two tabs in its
 * tl_schedule layout, 政策文件 then 优秀案例, read without any wait.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;

import org.junit.Test;

public class SupervisoryLibraryActivityTest extends ServerTestBase {

    @Test
    public void policiesAndCasesHaveATabEach() {
        logIn();
        SupervisoryLibraryActivity activity = start(SupervisoryLibraryActivity.class, new Intent());
        TabLayout tabs = activity.findViewById(R.id.tl_schedule);

        assertEquals(2, tabs.getTabCount());
        assertEquals("政策文件", tabs.getTabAt(0).getText().toString());
        assertEquals("优秀案例", tabs.getTabAt(1).getText().toString());
    }
}
