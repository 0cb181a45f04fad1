/*
 * Tests the first enrolment step, the child's details. fillChild fills every field as a user
 * would: two date pickers, the name, sex and class wheels, an id card, the area dialog confirmed
 * as it opens and a street address. It then submits. The step must start the guardian step with
 * one JSON data extra, stay open itself, and refuse to submit without a name or sex.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.pickDate;
import static com.AlvaTix.activity.manage.EnrolmentUi.pickOption;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class EnteringMessageActivityTest extends ServerTestBase {

    /** Step 1 as a user fills it in; returns the Intent it starts step 2 with. */
    static Intent fillChild(EnteringMessageActivity screen, String name) {
        screen.findViewById(R.id.tv_date).performClick();
        // EnrolmentUi.pickDate takes a month counted from 1 and subtracts one for the dialog, so 9
        // here means September.
        pickDate(2026, 9, 1);
        type(screen, R.id.et_name, name);
        screen.findViewById(R.id.tv_sex).performClick();
        pickOption("女");
        screen.findViewById(R.id.tv_birthday).performClick();
        pickDate(2023, 3, 5);
        type(screen, R.id.et_idcard, "110101202303050021");
        screen.findViewById(R.id.tv_class).performClick();
        // The class names come from the server, so this option is only on the wheel once
        // mClassListData has loaded; open waits for that.
        pickOption("中一班");
        screen.findViewById(R.id.tv_area).performClick();
        EnrolmentUi.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(screen, R.id.tv_detail_addr, "幸福路8号");
        screen.findViewById(R.id.bt_commit).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private EnteringMessageActivity open() {
        logIn();
        EnteringMessageActivity screen = start(EnteringMessageActivity.class, new Intent());
        // The activity field is read directly; a non-null value shows that the class list request
        // has returned.
        waitFor(() -> screen.mClassListData != null);
        return screen;
    }

    @Test
    public void passesTheChildDetailsToTheGuardianStep() throws Exception {
        EnteringMessageActivity screen = open();
        Intent next = fillChild(screen, "林小朵");
        assertEquals(EnteringGuardianActivity.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("data"));
        assertEquals("林小朵", data.getString("babyName"));
        assertEquals("2", data.getString("sex"));
        assertEquals("中一班", data.getString("scName"));
        assertEquals("110101202303050021", data.getString("idcardNo"));
        // The birthday goes as a timestamp string; the expected value comes from the activity's
        // own dateToStamp on the unpadded date 2023-3-5, so both sides use the same conversion.
        assertEquals(String.valueOf(EnteringMessageActivity.dateToStamp("2023-3-5")), data.getString("birthday"));
        // No other-school field is filled in, so the value 0 is expected.
        assertEquals("0", data.getString("hasOtherSchool"));
        assertFalse(data.getString("address").isEmpty());
        // Step 1 stays open after handing on; the three-step test checks that the final save is
        // what finishes it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nameAndSexAreRequired() {
        EnteringMessageActivity screen = open();
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("幼儿姓名不能为空", toast());
        type(screen, R.id.et_name, "林小朵");
        // With a name typed, the next missing field is sex, so the toast changes.
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("幼儿性别不能为空", toast());
        // No rejected submit may start the guardian step.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
