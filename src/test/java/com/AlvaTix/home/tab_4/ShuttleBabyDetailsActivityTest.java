/*
 * Checks the bus details screen for bus 1, where each station row holds its children in a nested
 * list, by recording a boarding on the way to school and an absence with a reason on the way home.
 * Each tap is checked both on the row text and on the rider record, found by babyId in the
 * server's busBabies store. child() lays out the station list as on a phone before reading nested
 * rows, because getChildAt only returns views that are on screen.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.latestDialog;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.google.gson.JsonObject;

import org.junit.Test;

public class ShuttleBabyDetailsActivityTest extends ServerTestBase {

    /** Row c (a child) of station row g, as laid out on a phone's screen now. */
    private static View child(ListView stations, int g, int c) {
        phone(stations);
        // g and c index views on screen, not adapter positions, so they hold only while every row
        // fits on the phone.
        ListView children = stations.getChildAt(g).findViewById(R.id.lv_item_shuttle);
        return children.getChildAt(c);
    }

    private static JsonObject rider(int babyId) {
        return server().store().find("busBabies", "babyId", babyId);
    }

    @Test
    public void recordsBoardingOnTheWayToSchoolAndAnAbsenceOnTheWayHome() {
        logIn();
        ShuttleBabyDetailsActivity screen = start(ShuttleBabyDetailsActivity.class,
                new Intent().putExtra(ShuttleBabyActivity.BUS_ID, 1));
        ListView stations = screen.findViewById(R.id.lv_shuttle_details);
        waitFor(() -> stations.getAdapter().getCount() == 2);
        assertEquals("第1站 幸福路站", text(row(stations, 0), R.id.tv_item_shuttle_platform));
        // The time text joins the station's time with its count of children.
        assertEquals("07:35 2位幼儿", text(row(stations, 0), R.id.tv_item_shuttle_time));
        assertEquals("张小明", text(child(stations, 0, 0), R.id.tv_shuttle_baby_details_name));

        // item1 on the first child of the first station marks boarding; the wait needs both
        // upStatus 1 in the store and 已上车 on the row.
        tap(child(stations, 0, 0).findViewById(R.id.tv_shuttle_baby_details_item1));
        waitFor(() -> rider(1).get("upStatus").getAsInt() == 1
                && "已上车".equals(text(child(stations, 0, 0), R.id.tv_shuttle_baby_details_item3)));

        tap(screen.findViewById(R.id.tv_shuttle_outToSchool));
        // Switching to the way home changes the station time from 07:35 to 16:50 while the count
        // of children stays at two.
        assertEquals("16:50 2位幼儿", text(row(stations, 0), R.id.tv_item_shuttle_time));
        // item2 on the second child opens a dialog asking for the reason of the absence.
        tap(child(stations, 0, 1).findViewById(R.id.tv_shuttle_baby_details_item2));
        Dialog reason = latestDialog();
        ((EditText) reason.findViewById(R.id.et_dialog_shuttle)).setText("家长自接");
        reason.findViewById(R.id.tv_dialog_shuttle_confirm).performClick();
        waitFor(() -> "家长自接".equals(text(child(stations, 0, 1), R.id.tv_shuttle_baby_details_item4)));
        // The second child of the first station is baby 4; it gets downStatus 2 with the reason,
        // while upStatus stays 0 because the boarding tap went to baby 1.
        JsonObject absent = rider(4);
        assertEquals(2, absent.get("downStatus").getAsInt());
        assertEquals("家长自接", absent.get("downReason").getAsString());
        assertEquals(0, absent.get("upStatus").getAsInt());
    }
}
