/*
 * Starts the screen without logging in and checks what it builds on its own. The recycler list
 * must hold seven items and the tab bar two tabs, and the top bar's right button must answer with
 * a toast.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class ChildBaseActivityTest extends ServerTestBase {

    @Test
    public void offersTheRecordKindsAndTwoPagesAndTheStatisticsButtonAnswers() {
        // No logIn here, so every value asserted below must come from the screen itself and not
        // from the test server.
        ChildBaseActivity screen = start(ChildBaseActivity.class, new Intent());
        assertEquals(7, ((RecyclerView) screen.findViewById(R.id.rv)).getAdapter().getItemCount());
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Index 1 is the second tab, and its label is compared with the literal text the screen
        // sets.
        assertEquals("two", tabs.getTabAt(1).getText().toString());
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
        assertEquals("统计", toast());
    }
}
