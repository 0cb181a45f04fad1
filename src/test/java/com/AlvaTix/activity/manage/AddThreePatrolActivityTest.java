/*
 * Tests the safety patrol form from the patrol list's top-bar action through to the refreshed
 * list, and the refusal of a patrol with no place. The list starts the form for a result, so the
 * test starts the form from that same intent and later hands RESULT_OK back to the list, which
 * makes the list reload. The stored record is read as the last entry of patrolWorks.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddThreePatrolActivityTest extends ServerTestBase {

    @Test
    public void addsAPatrolThatTodaysListShows() {
        logIn();
        com.AlvaTix.home.tab_4.ThreePatrolActivity patrols = start(com.AlvaTix.home.tab_4.ThreePatrolActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.AlvaTix.home.tab_4.ThreePatrolActivity.class));
        ((TopBarView) patrols.findViewById(R.id.topBar)).getTvRightText().performClick();
        // The intent captured here both opens the form and is the one answered at the end.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(patrols).getNextStartedActivityForResult();
        AddThreePatrolActivity screen = start(AddThreePatrolActivity.class, asked.intent);
        click(screen, R.id.rl_add_three_patrol_item1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0);
        // Choosing the first place also fills the item row with a default item before the item is
        // picked.
        assertEquals("操场", ((TextView) screen.findViewById(R.id.tv_add_three_patrol_item1)).getText().toString());
        assertEquals("大型玩具", ((TextView) screen.findViewById(R.id.tv_add_three_patrol_item2)).getText().toString());
        click(screen, R.id.rl_add_three_patrol_item2);
        // Index 1 replaces the default item; the stored itemName shows the change.
        pick(1);
        click(screen, R.id.rl_add_three_patrol_item3);
        // The people screen is not driven; its result is delivered directly with request code 2
        // and a people_ids extra naming person 3.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 2, new Intent().putExtra("people_ids", "3"));
        click(screen, R.id.rl_add_three_patrol_item4);
        // Score index 3 is stored as score 4.
        pick(3);
        ((EditText) screen.findViewById(R.id.et_add_three_patrol_item)).setText("及时清理积水");
        click(screen, R.id.tv_add_three_patrol_confirm);
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<JsonObject> works = server().store().list("patrolWorks");
        // New patrols are appended, so the newest one is at the end of the store's list.
        JsonObject added = works.get(works.size() - 1);
        assertEquals("操场", added.get("address").getAsString());
        assertEquals("地面安全", added.get("itemName").getAsString());
        assertEquals(4, added.get("score").getAsInt());

        // Returning RESULT_OK to the list is what prompts it to reload and show the new patrol.
        shadowOf(patrols).receiveResult(asked.intent, Activity.RESULT_OK, null);
        ListView list = patrols.findViewById(R.id.lv_three_patrol);
        // The row title joins the place and the item with a hyphen.
        waitFor(() -> shows(list, "操场-地面安全"));
        assertTrue(shows(list, "及时清理积水"));
    }

    @Test
    public void aPatrolWithoutAPlaceIsRefused() {
        logIn();
        AddThreePatrolActivity screen = start(AddThreePatrolActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddThreePatrolActivity.class));
        click(screen, R.id.tv_add_three_patrol_confirm);
        assertEquals("请先选择巡视地点", ShadowToast.getTextOfLatestToast());
        // A refused form stays open instead of finishing.
        assertFalse(screen.isFinishing());
    }
}
