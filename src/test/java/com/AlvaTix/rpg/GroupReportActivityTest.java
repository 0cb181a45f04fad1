package com.AlvaTix.rpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class GroupReportActivityTest extends ServerTestBase {

    @Test
    public void listsGroupsAndOnlyAClickableGroupLinksToItsRecords() {
        logIn();
        GroupReportActivity screen = start(GroupReportActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_group_report);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = Screens.row(list, 0);
        assertEquals("教学部", ((android.widget.TextView) first.findViewById(R.id.item_group_report_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_item_group_report).getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.tv_item_group_report_item2));
        assertFalse(list.getChildAt(1).findViewById(R.id.tv_item_group_report_item2).isShown());
        assertEquals(ParkReportActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
