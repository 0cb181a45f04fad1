/*
 * Opens MorningToolInspectionActivity with three tools from the test server, taps a status on the
 * first two rows, confirms, and checks the goodsCheckLogs records written, one per tool, in list
 * order.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MorningToolInspectionActivityTest extends ServerTestBase {

    @Test
    public void submitsTheStatusOfEachTool() {
        logIn();
        MorningToolInspectionActivity screen = start(MorningToolInspectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), MorningToolInspectionActivity.class));
        ListView list = screen.findViewById(R.id.lv_morning_tool_check);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertTrue(shows(list, "体温枪"));
        // Row 0 gets the first status option and row 1 the second; row 2 is left untouched.
        tap(list.getChildAt(0).findViewById(R.id.tv_shuttle_baby_details_item1));
        tap(list.getChildAt(1).findViewById(R.id.tv_shuttle_baby_details_item2));
        // Counting the existing logs first lets the assertions index only the records this submit
        // adds.
        int before = server().store().list("goodsCheckLogs").size();
        tap(screen.findViewById(R.id.tv_morning_tool_check_confirm));
        waitFor(screen::isFinishing);
        List<JsonObject> logs = server().store().list("goodsCheckLogs");
        assertEquals(before + 3, logs.size());
        assertEquals(1, logs.get(before).get("status").getAsInt());
        assertEquals(2, logs.get(before + 1).get("status").getAsInt());
        // The untouched third tool is still sent, with status 0, under goodsId 3.
        assertEquals(0, logs.get(before + 2).get("status").getAsInt());
        assertEquals(3, logs.get(before + 2).get("goodsId").getAsInt());
    }
}
