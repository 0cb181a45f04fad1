/*
 * Drives the first page of the parental communication screen. After a short pause it picks a date
 * and expects two records for that day. It then filters by the third issue type and expects one
 * record, and finally checks that the add button starts the add screen. issue reads a row's issue
 * text by building the row directly from the adapter.
 */
package com.AlvaTix.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.AddParentalCommunicationActivity;
import com.AlvaTix.dialog.TypeSelectorDialog;
import com.AlvaTix.home.tab_4.ParentalCommunicationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ParrentalCommuniFragmentTest extends ServerTestBase {

    /**
     * getView with a null convertView builds a new row, so this works for rows that are not on
     * screen.
     */
    private String issue(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_item_parental_context)).getText().toString();
    }

    @Test
    public void listsTheDaysRecordsByIssueTypeAndOpensAdd() {
        logIn();
        ParentalCommunicationActivity host = start(ParentalCommunicationActivity.class, new Intent());
        ParrentalCommuniFragment page = Screens.page(host, R.id.viewpager, 0, ParrentalCommuniFragment.class);
        ListView list = page.getView().findViewById(R.id.lv_parental_communication);
        long opened = System.currentTimeMillis();
        // Waits half a second of wall time before using the date selector, so the load for the
        // picked day comes after the page's first load.
        waitFor(() -> System.currentTimeMillis() - opened > 500);
        page.getView().findViewById(R.id.tv_parental_communication_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("希望午餐少放辣", issue(list, 0));
        TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_item_parental_communication);
        assertEquals("与 张小明 妈妈 沟通", row.getText().toString());

        page.getView().findViewById(R.id.tv_parental_communication_type_select).performClick();
        TypeSelectorDialog types = (TypeSelectorDialog) ShadowDialog.getLatestDialog();
        ListView options = types.findViewById(R.id.lv_dialog_type_select);
        // Selects the third type (position 2) and confirms it, which reloads the list filtered to
        // that type.
        options.performItemClick(null, 2, 2);
        types.findViewById(R.id.rl_dialog_address_confirm).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("孩子午睡总是踢被子", issue(list, 0));
        // The selector's own text then shows the name of the chosen type.
        assertEquals("生活照顾", ((TextView) page.getView().findViewById(R.id.tv_parental_communication_type_select)).getText().toString());

        page.getView().findViewById(R.id.fab_add).performClick();
        assertEquals(AddParentalCommunicationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
