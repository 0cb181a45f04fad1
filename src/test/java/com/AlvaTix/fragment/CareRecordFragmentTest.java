/*
 * Hosts the care record fragment for student id 3 and checks that its single card shows the title,
 * issue and suggestion of that child's record on the test server.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class CareRecordFragmentTest extends ServerTestBase {

    @Test
    public void showsTheChildsCareRecordsWithIssueAndSuggestion() {
        logIn();
        CareRecordFragment fragment = new CareRecordFragment();
        Bundle args = new Bundle();
        // The id is set as a string argument under studentId before the fragment is hosted, so it
        // is there when the fragment loads.
        args.putString("studentId", "3");
        fragment.setArguments(args);
        AdministrationFragmentTest.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view1);
        // The adapter is checked for null first, because it may only be set once the records
        // arrive.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View card = row(list, 0);
        assertEquals("与王小刚家长沟通", text(card, R.id.tv_baby_name));
        assertEquals("午饭吃得少", text(card, R.id.cr_issue));
        assertEquals("少量多餐", text(card, R.id.cr_suggestion));
    }
}
