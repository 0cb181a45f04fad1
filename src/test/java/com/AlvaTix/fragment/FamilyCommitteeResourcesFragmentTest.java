/*
 * Checks the resources page of the family committee screen. A seeded resource heads a list of two,
 * and tapping its attachment downloads a non-empty file and starts a chooser around a view intent
 * that a PDF viewer accepts. A second download is then left to finish while the page is removed,
 * and no chooser may be started after that.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.FamilyCommitteeResourcesAdapter;
import com.AlvaTix.home.tab_4.FamilyCommitteeActivity;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class FamilyCommitteeResourcesFragmentTest extends ServerTestBase {

    @Test
    public void readTheResourcesAndDownloadAnAttachment() throws IOException {
        logIn();
        Screens.seedArticle(server(), 2, "安全教育资料");
        FamilyCommitteeActivity host = start(FamilyCommitteeActivity.class, new Intent());
        FamilyCommitteeResourcesFragment page = Screens.page(host, R.id.content_view_pager, 1, FamilyCommitteeResourcesFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.family_committee_rec);
        FamilyCommitteeResourcesAdapter adapter = (FamilyCommitteeResourcesAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 2);
        phone(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("安全教育资料", ((TextView) row.findViewById(R.id.title_resource_show)).getText().toString());

        Environment.getExternalStorageDirectory().mkdirs();
        // Waits on intents rather than on a fixed delay: each poll takes one started intent and
        // keeps the first chooser.
        tap(((ViewGroup) row.findViewById(R.id.ll_resource_file)).getChildAt(0));
        AtomicReference<Intent> chooser = new AtomicReference<>();
        waitFor(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                chooser.set(next);
            }
            return chooser.get() != null;
        });
        // The chooser wraps the view intent in EXTRA_INTENT. The view intent's data path is the
        // downloaded file, whose length must be above zero.
        Intent view = chooser.get().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getType(), Screens.aPdfViewerTakes(view));
        assertTrue(new File(view.getData().getPath()).length() > 0);

        // the page leaves its screen before the finished download is handled: no viewer, no crash
        tap(((ViewGroup) row.findViewById(R.id.ll_resource_file)).getChildAt(0));
        // Busy-waits up to 15 seconds for the page's handler to have a download-success message
        // queued. The main looper is not run here, so the message stays pending.
        long end = System.currentTimeMillis() + 15000;
        while (!page.handler.hasMessages(FamilyCommitteeResourcesFragment.DOWNLOAD_SUCCESS) && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // The page is removed before the main looper is idled, so the queued message is handled
        // after the fragment is gone.
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started so far; none of them may be a chooser.
        for (Intent next; (next = shadowOf(host).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, next.getAction());
        }
    }
}
