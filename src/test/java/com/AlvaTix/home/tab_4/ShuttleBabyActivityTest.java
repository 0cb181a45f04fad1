/*
 * Checks the bus list: after login it waits for two buses, reads title, times and driver from the
 * rows, then checks the two actions of a row. The children button starts the details screen with
 * the bus id as an int extra, while tapping the row container starts the map with the same key as
 * a string extra, so each receiving screen has to read it with the matching getter.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class ShuttleBabyActivityTest extends ServerTestBase {

    @Test
    public void listsTheBusesAndOpensTheChildrenOrTheRouteOfOne() {
        logIn();
        ShuttleBabyActivity screen = start(ShuttleBabyActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_shuttle_baby);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("一号线", text(row(list, 0), R.id.tv_item_shuttle_title));
        // Times appear as one text, school run then home run, separated by a slash.
        assertEquals("上学07:40/放学16:40", text(row(list, 1), R.id.tv_tv_item_shuttle_sendTime));
        assertEquals("钱师傅", text(row(list, 1), R.id.tv_tv_item_shuttle_driver));

        row(list, 1).findViewById(R.id.tv_item_shuttle_baby).performClick();
        Intent children = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShuttleBabyDetailsActivity.class.getName(), children.getComponent().getClassName());
        // Row 1 is bus 2, and row 0 is bus 1, which the map intent carries as "1".
        assertEquals(2, children.getIntExtra(ShuttleBabyActivity.BUS_ID, 0));
        row(list, 0).findViewById(R.id.container).performClick();
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("1", route.getStringExtra(ShuttleBabyActivity.BUS_ID));
    }
}
