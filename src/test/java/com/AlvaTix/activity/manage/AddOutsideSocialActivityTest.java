/*
 * Robolectric tests for AddOutsideSocialActivity, the form for adding an outside contact with a
 * sector, a business, a job, a phone number and an email. form waits until the sector options have
 * loaded from the server, and stored looks up a saved relations record by its contact name. The
 * first test saves a contact and checks both the stored ids and the row that OutsideSocialActivity
 * shows for it. The second walks the confirm button through each missing field in turn and checks
 * that nothing is saved.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.chooseType;
import static com.AlvaTix.activity.manage.EnrolmentUi.shown;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class AddOutsideSocialActivityTest extends ServerTestBase {

    private AddOutsideSocialActivity form() {
        logIn();
        AddOutsideSocialActivity screen = start(AddOutsideSocialActivity.class, new Intent());
        // The sector list arrives from the server, and both pickers depend on it, so nothing is
        // tapped until it is non-empty.
        waitFor(() -> screen.item1List.size() > 0);
        return screen;
    }

    /**
     * Returns the first record whose contacts equals the name, or null; null is how the tests
     * prove nothing was saved.
     */
    private JsonObject stored(String contacts) {
        return server().store().list("relations").stream()
                .filter(r -> r.get("contacts").getAsString().equals(contacts)).findFirst().orElse(null);
    }

    @Test
    public void addsAContactThatTheListShowsUnderItsSector() {
        AddOutsideSocialActivity screen = form();
        type(screen, R.id.tv_add_outside_item1, "王主任");
        screen.findViewById(R.id.rl_add_outside_item1).performClick();
        // Sector position 2 shows 社区 and is stored as sectorId 3; the business picked next,
        // position 1, shows 派出所 and is stored as bizId 5.
        chooseType(2);
        screen.findViewById(R.id.rl_add_outside_item2).performClick();
        chooseType(1);
        assertEquals("社区", EnrolmentUi.text(screen, R.id.tv_add_outside_item2));
        assertEquals("派出所", EnrolmentUi.text(screen, R.id.tv_add_outside_item3));
        type(screen, R.id.tv_add_outside_item4, "主任");
        type(screen, R.id.tv_add_outside_item5, "13911112222");
        type(screen, R.id.tv_add_outside_item6, "wang@sq.cn");
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        waitFor(screen::isFinishing);

        JsonObject rec = stored("王主任");
        assertEquals(3, rec.get("sectorId").getAsInt());
        assertEquals(5, rec.get("bizId").getAsInt());
        assertEquals("主任", rec.get("jobName").getAsString());
        OutsideSocialActivity list = start(OutsideSocialActivity.class, new Intent());
        waitFor(() -> ((ListView) list.findViewById(R.id.lv_outside_social)).getAdapter() != null);
        // The list row text is expected to contain sector, name and business joined by "|".
        assertTrue(shown(list).contains("社区|王主任|派出所"));
    }

    @Test
    public void requiredFieldsAreCheckedInFormOrder() {
        // A sector with an empty bizList is added so that choosing it leaves no business to pick,
        // which is the only way this test reaches the 请选择业务 toast.
        JsonObject noBusiness = new JsonObject();
        noBusiness.addProperty("id", 4);
        noBusiness.addProperty("sectorName", "消防队");
        noBusiness.add("bizList", new JsonArray());
        server().store().insert("relationSectors", noBusiness);
        AddOutsideSocialActivity screen = form();
        screen.findViewById(R.id.rl_add_outside_item2).performClick();
        // The business row refuses to open before a sector is chosen.
        assertEquals("请先选择部门", toast());
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        assertEquals("请输入姓名", toast());
        type(screen, R.id.tv_add_outside_item1, "赵六");
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        assertEquals("请选择部门", toast());
        screen.findViewById(R.id.rl_add_outside_item1).performClick();
        // Position 3 is expected to be the inserted 消防队 sector, the one with no businesses.
        chooseType(3);
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        assertEquals("请选择业务", toast());
        screen.findViewById(R.id.rl_add_outside_item1).performClick();
        // The next toast skips the business check, so choosing sector 0 must set a business
        // without the business row being used.
        chooseType(0);
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        assertEquals("请输入职务", toast());
        type(screen, R.id.tv_add_outside_item4, "科员");
        type(screen, R.id.tv_add_outside_item5, "13900000009");
        screen.findViewById(R.id.tv_add_outside_confirm).performClick();
        // A phone number is given, so email is the remaining missing field and the last check
        // reached.
        assertEquals("请输入邮箱", toast());
        assertFalse(screen.isFinishing());
        assertEquals(null, stored("赵六"));
    }
}
