/*
 * Checks the follow-up-call page of the parental-communication screen. After a day is picked in
 * its date dialog, the adapter must hold exactly one call. A row created and bound by hand must
 * then show that call's parent name and sick reason.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.SolicituAdapter;
import com.AlvaTix.home.tab_4.ParentalCommunicationActivity;

import org.junit.Test;

public class SolicituFragmentTest extends ServerTestBase {

    @Test
    public void listsTheFollowUpCallsOfADay() {
        logIn();
        ParentalCommunicationActivity host = start(ParentalCommunicationActivity.class, new Intent());
        SolicituFragment page = Screens.page(host, R.id.viewpager, 1, SolicituFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        SolicituAdapter adapter = (SolicituAdapter) list.getAdapter();
        // The wait only lets half a second pass, so whatever the page loads on opening settles
        // before the date is picked and the one-call list is checked.
        long opened = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - opened > 500);
        page.getView().findViewById(R.id.tv_parental_communication_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        waitFor(() -> adapter.getData().size() == 1 && "赵强".equals(adapter.getData().get(0).getFamilyName()));
        // The row is built and bound through the adapter itself instead of being read from the
        // RecyclerView, so no layout pass is needed to get it.
        com.chad.library.adapter.base.BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("赵强", ((TextView) row.itemView.findViewById(R.id.tv_father_name)).getText().toString());
        assertEquals("感冒发烧", ((TextView) row.itemView.findViewById(R.id.tv_sick_reason)).getText().toString());
    }
}
