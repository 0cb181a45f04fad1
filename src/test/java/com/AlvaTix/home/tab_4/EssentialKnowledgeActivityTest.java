/*
 * Opens the essential-knowledge list, waits for its adapter and checks a seeded title. It then
 * clicks a row and expects the H5 activity to start with that article's HTML under the WEB_H5
 * extra.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.EssentialKnowH5Activity;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class EssentialKnowledgeActivityTest extends ServerTestBase {

    @Test
    public void tappingAnArticleOpensItsContent() {
        logIn();
        EssentialKnowledgeActivity activity = start(EssentialKnowledgeActivity.class, new Intent());
        ListView list = activity.findViewById(R.id.lv_essential_knowledge);
        waitFor(() -> list.getAdapter() != null);
        assertTrue(ScreenViews.rows(list).contains("幼儿安全教育要点"));

        // A null view, position 1 and id 1 trigger the item listener without a laid-out row.
        // Position 1 must be the article whose HTML is asserted below.
        list.performItemClick(null, 1, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EssentialKnowH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("<p>交通、用电、防溺水安全教育。</p>", next.getStringExtra(EssentialKnowledgeActivity.WEB_H5));
    }
}
