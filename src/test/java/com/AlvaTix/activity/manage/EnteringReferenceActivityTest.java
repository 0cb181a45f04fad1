/*
 * Tests the last enrolment step and, through it, the whole three-step flow. The full test runs
 * steps 1 and 2 with their helpers and starts each next screen with the Intent the one before
 * produced. It then fills the reference choices and submits. The server must store a collectInfos
 * record holding fields from all three steps, and all three screens must finish. A second test
 * checks that source and wish are required and that nothing is stored without them.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.pickOption;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class EnteringReferenceActivityTest extends ServerTestBase {

    /**
     * Returns the first stored record whose babyName equals the name, or null when there is none.
     */
    private JsonObject stored(String name) {
        return server().store().list("collectInfos").stream()
                .filter(r -> r.get("babyName").getAsString().equals(name)).findFirst().orElse(null);
    }

    @Test
    public void theThreeStepsStoreOneEnrolmentRecord() {
        logIn();
        EnteringMessageActivity child = start(EnteringMessageActivity.class, new Intent());
        waitFor(() -> child.mClassListData != null);
        EnteringGuardianActivity guardian = start(EnteringGuardianActivity.class,
                EnteringMessageActivityTest.fillChild(child, "郑小溪"));
        EnteringReferenceActivity screen = start(EnteringReferenceActivity.class,
                EnteringGuardianActivityTest.fillGuardian(guardian));
        screen.findViewById(R.id.tv_source).performClick();
        pickOption("招生活动");
        screen.findViewById(R.id.tv_appetency).performClick();
        pickOption("高");
        screen.findViewById(R.id.tv_aspiration).performClick();
        pickOption("中");
        screen.findViewById(R.id.tv_experience).performClick();
        pickOption("周末体验");
        type(screen, R.id.et_remark, "下周试读");
        screen.findViewById(R.id.bt_commit).performClick();
        // Saving is a server call, so the test waits for the screen to finish before reading the
        // toast.
        waitFor(screen::isFinishing);
        assertEquals("录入成功", toast());
        // A successful save also finishes the two earlier steps, which were left open.
        assertTrue(child.isFinishing() && guardian.isFinishing());

        JsonObject rec = stored("郑小溪");
        assertEquals("林妈妈", rec.get("familyName").getAsString());
        assertEquals("中一班", rec.get("scName").getAsString());
        // Each label picked above is expected in the record as a code; the chosen source, for
        // example, must be stored as 4.
        assertEquals("4", rec.get("babyResource").getAsString());
        assertEquals("3", rec.get("affinity").getAsString());
        assertEquals("2", rec.get("desire").getAsString());
        assertEquals("3", rec.get("experience").getAsString());
        assertEquals("2", rec.get("isWillingPay").getAsString());
        assertEquals("下周试读", rec.get("remark").getAsString());
    }

    @Test
    public void sourceAndWishAreRequired() {
        logIn();
        EnteringReferenceActivity screen = start(EnteringReferenceActivity.class,
                new Intent().putExtra("data", "{\"babyName\":\"无来源\"}"));
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择幼儿来源", toast());
        screen.findViewById(R.id.tv_source).performClick();
        pickOption("家长介绍");
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择入读意愿", toast());
        // Running the main looper's queued work first means the not-finishing and not-stored
        // checks cannot pass just because nothing has run yet.
        EnrolmentUi.idle();
        assertFalse(screen.isFinishing());
        assertEquals(null, stored("无来源"));
    }
}
