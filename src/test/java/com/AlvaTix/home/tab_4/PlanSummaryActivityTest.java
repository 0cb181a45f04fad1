/*
 * Tests the plan and summary list in three ways. It filters by month through a DatePickerDialog,
 * downloads a tapped document and opens it in TBSReaderActivity, and asks for storage permission
 * when it is missing. open logs in, starts the screen and waits for a known row, so each test
 * begins from a loaded list. The month test runs under a Los Angeles default time zone, and the
 * zone is restored afterwards.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.TBSReaderActivity;
import com.AlvaTix.fragment.ScreenViews;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PlanSummaryActivityTest extends ServerTestBase {

    private PlanSummaryActivity open(String shown) {
        logIn();
        PlanSummaryActivity activity = start(PlanSummaryActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rv_music_album);
        // Waiting on row text rather than on an adapter confirms that the reply has been bound to
        // views.
        waitFor(() -> ScreenViews.rows(list).contains(shown));
        return activity;
    }

    @Test
    public void pickingAMonthListsOnlyItsPlansAndSummaries() {
        // the month matches in any time zone, here one far from UTC
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Los Angeles is several hours behind UTC, so a moment near the start of a UTC month can
        // fall in the previous month there.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            pickAMonth();
        } finally {
            // The previous default zone is restored in finally so the change cannot affect other
            // tests.
            java.util.TimeZone.setDefault(zone);
        }
    }

    private void pickAMonth() {
        PlanSummaryActivity activity = open("十一月份教研计划");
        RecyclerView list = activity.findViewById(R.id.rv_music_album);
        assertEquals("全部", ((TextView) activity.findViewById(R.id.tv_music_album_select)).getText().toString());

        activity.findViewById(R.id.tv_music_album_select).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 9 is October, which the label shows as
        // "2026-10".
        dialog.updateDate(2026, 9, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the list is emptied when the month is picked: wait for the month's reply itself
        waitFor(() -> !ScreenViews.rows(list).contains("十一月份教研计划") && ScreenViews.rows(list).contains("十月份工作总结"));

        assertEquals("2026-10", ((TextView) activity.findViewById(R.id.tv_music_album_select)).getText().toString());
        String rows = ScreenViews.rows(list);
        // A row shows the author with the type in brackets, then the title on the next line.
        assertTrue(rows, rows.contains("李老师[总结]\n十月份工作总结"));
        assertFalse(rows.contains("秋季学期工作计划"));
    }

    @Test
    public void tappingADocumentDownloadsItAndOpensTheReader() throws IOException {
        PlanSummaryActivity activity = open("十一月份教研计划");
        // Both storage permissions are granted before the tap, so the download can start without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ScreenViews.row((RecyclerView) activity.findViewById(R.id.rv_music_album), 0).performClick();
        AtomicReference<Intent> reader = new AtomicReference<>();
        waitFor(() -> {
            // compareAndSet keeps the first started intent, so later polls that return null cannot
            // replace it.
            reader.compareAndSet(null, shadowOf(activity).getNextStartedActivity());
            return reader.get() != null;
        });

        assertEquals(TBSReaderActivity.class.getName(), reader.get().getComponent().getClassName());
        assertEquals("plan-2026-11.txt", reader.get().getStringExtra("name"));
        // The file at the "url" extra must hold exactly the bytes the store has for
        // plan-2026-11.txt.
        assertArrayEquals(server().store().file("plan-2026-11.txt"), Files.readAllBytes(new File(reader.get().getStringExtra("url")).toPath()));
    }

    @Test
    public void withoutStoragePermissionATapAsksForItFirst() {
        PlanSummaryActivity activity = open("十一月份教研计划");
        ScreenViews.row((RecyclerView) activity.findViewById(R.id.rv_music_album), 0).performClick();

        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Any started activity is consumed first, and after settling a later start would show as
        // non-null.
        shadowOf(activity).getNextStartedActivity();
        ScreenViews.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
