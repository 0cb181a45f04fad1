/*
 * Hosts the leave record fragment for student id 1 in a bare AppCompatActivity. It then checks
 * that the rows show two terms, each with its own leave reason.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckingFileFragmentTest extends ServerTestBase {

    @Test
    public void aChildsLeavesAreGroupedByTerm() {
        logIn();
        // Nothing in the app starts this page yet; it is hosted as a student screen hosts its pages.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CheckingFileFragment fragment = new CheckingFileFragment();
        Bundle args = new Bundle();
        args.putString("studentId", "1");
        fragment.setArguments(args);
        // commitNow attaches the fragment synchronously, so getView() on the next line returns a
        // view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null);

        // Checks the joined text of all rows rather than fixed positions, so the term headers and
        // leave rows may appear in any order.
        String rows = ScreenViews.rows(list);
        assertTrue(rows, rows.contains("2026年第1学期") && rows.contains("发烧") && rows.contains("2026年第2学期") && rows.contains("感冒"));
    }
}
