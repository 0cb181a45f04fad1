/*
 * Checks the rules page of the family committee screen. A seeded article heads a list of three,
 * another title stays out of the list, tapping a title starts the web screen with that title, and
 * tapping an attachment ends in a view intent that a PDF viewer accepts. Last, the test starts a
 * pull to refresh, taps a row while it runs, and waits for the list to settle back at three items.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.FamilyCommitteeAdapter;
import com.AlvaTix.home.tab_4.FamilyCommitteeActivity;
import com.AlvaTix.home.tab_4.WebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class FamilyCommitteeFragmentTest extends ServerTestBase {

    @Test
    public void readTheRulesAndOpenAnAttachment() throws IOException {
        logIn();
        // Seeds an article of type 1 whose title is asserted below; the resources test seeds type
        // 2 for the other page.
        Screens.seedArticle(server(), 1, "家长开放日安排");
        FamilyCommitteeActivity host = start(FamilyCommitteeActivity.class, new Intent());
        FamilyCommitteeFragment page = Screens.page(host, R.id.content_view_pager, 0, FamilyCommitteeFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.family_committee_rec);
        FamilyCommitteeAdapter adapter = (FamilyCommitteeAdapter) list.getAdapter();
        // Waits on the adapter's data for the seeded article plus the page's other rows, before
        // any view holder is read.
        waitFor(() -> adapter.getData().size() == 3);
        phone(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("家长开放日安排", ((TextView) row.findViewById(R.id.title_show)).getText().toString());
        assertTrue(adapter.getData().stream().noneMatch(a -> a.getTitle().equals("亲子阅读书单")));

        tap(row.findViewById(R.id.title_show));
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("家长开放日安排", article.getStringExtra("title"));

        // Creates the external storage directory before the attachment is tapped, for the file
        // that the tap leads to.
        Environment.getExternalStorageDirectory().mkdirs();
        tap(((ViewGroup) row.findViewById(R.id.ll_file)).getChildAt(0));
        AtomicReference<Intent> viewer = new AtomicReference<>();
        // Other intents may be started before the viewer, so each poll takes one started intent
        // and keeps the first ACTION_VIEW one.
        waitFor(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                viewer.set(next);
            }
            return viewer.get() != null;
        });
        assertEquals(Intent.ACTION_VIEW, viewer.get().getAction());
        assertTrue(viewer.get().getType(), Screens.aPdfViewerTakes(viewer.get()));

        // a row tapped while a pull to refresh is on its way still opens its article
        ((SmartRefreshLayout) page.getView().findViewById(R.id.content_refresh)).autoRefresh();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_show));
        assertEquals("家长开放日安排", shadowOf(host).getNextStartedActivity().getStringExtra("title"));
        // Waits for the refresh to end with the same three items, so that it does not run on past
        // the test.
        waitFor(() -> adapter.getData().size() == 3);
    }
}
