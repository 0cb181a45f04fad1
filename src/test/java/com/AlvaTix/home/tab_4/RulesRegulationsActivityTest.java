/*
 * Checks that the rules screen, right after login and start, shows exactly two tabs, 管理制度 then
 * 园所章程; the tabs are read at once, without waiting for any reply.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.tablayout.TabLayout;

import org.junit.Test;

public class RulesRegulationsActivityTest extends ServerTestBase {

    @Test
    public void theRulesAndTheCharterHaveATabEach() {
        logIn();
        RulesRegulationsActivity activity = start(RulesRegulationsActivity.class, new Intent());
        TabLayout tabs = activity.findViewById(R.id.tl_rulesregulations);

        assertEquals(2, tabs.getTabCount());
        assertEquals("管理制度", tabs.getTabAt(0).getText().toString());
        assertEquals("园所章程", tabs.getTabAt(1).getText().toString());
    }
}
