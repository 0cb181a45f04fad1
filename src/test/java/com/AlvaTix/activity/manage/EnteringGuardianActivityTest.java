/*
 * Tests the second enrolment step, where a guardian is added to the child details passed in from
 * step 1. fillGuardian picks a relation, types a name, id card and phone, marks guardianship and
 * submits. The step must then start the reference step with one JSON data extra that merges the
 * child fields with the guardian fields. The full three-step test reuses fillGuardian, and a
 * missing relation or name must stop the submit with a toast.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.pickOption;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.json.JSONObject;
import org.junit.Test;

public class EnteringGuardianActivityTest extends ServerTestBase {

    /**
     * The child details as step 1 would pass them, in the JSON String extra named data; the second
     * test checks that this id card comes through unchanged.
     */
    private static final String CHILD = "{\"babyName\":\"林小朵\",\"sex\":\"2\",\"idcardNo\":\"110101202303050021\"}";

    /** Step 2 as a user fills it in; returns the Intent it starts step 3 with. */
    static Intent fillGuardian(EnteringGuardianActivity screen) {
        screen.findViewById(R.id.tv_relation).performClick();
        // pickOption turns the latest option dialog's wheel to the given label and confirms, so
        // the click above must open that dialog first.
        pickOption("妈妈");
        type(screen, R.id.et_name, "林妈妈");
        type(screen, R.id.et_idcard, "110101199001010042");
        type(screen, R.id.et_phone, "13712345678");
        screen.findViewById(R.id.tv_is_tutelage).performClick();
        pickOption("是");
        screen.findViewById(R.id.bt_commit).performClick();
        // Returns null if the screen rejected the input, because then no activity was started.
        return shadowOf(screen).getNextStartedActivity();
    }

    private EnteringGuardianActivity open() {
        logIn();
        // Only the data extra is given; the screen reads the child details from it.
        return start(EnteringGuardianActivity.class, new Intent().putExtra("data", CHILD));
    }

    @Test
    public void addsTheGuardianToTheChildDetails() throws Exception {
        Intent next = fillGuardian(open());
        assertEquals(EnteringReferenceActivity.class.getName(), next.getComponent().getClassName());
        JSONObject data = new JSONObject(next.getStringExtra("data"));
        assertEquals("林小朵", data.getString("babyName"));
        // The picked relation label is expected to arrive as the code 2, not as text.
        assertEquals("2", data.getString("relationship"));
        assertEquals("林妈妈", data.getString("familyName"));
        assertEquals("13712345678", data.getString("mobile"));
        // Choosing yes for guardianship is expected to arrive as 1.
        assertEquals("1", data.getString("wardship"));
    }

    @Test
    public void theGuardiansIdCardKeepsTheChildsIdCard() throws Exception {
        JSONObject data = new JSONObject(fillGuardian(open()).getStringExtra("data"));
        // The guardian's id card goes under its own key, so the child's idcardNo must pass through
        // untouched.
        assertEquals("110101202303050021", data.getString("idcardNo"));
        assertEquals("110101199001010042", data.getString("familyIdcardNo"));
    }

    @Test
    public void relationAndNameAreRequired() {
        EnteringGuardianActivity screen = open();
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("请选择与幼儿的关系", toast());
        screen.findViewById(R.id.tv_relation).performClick();
        pickOption("爷爷");
        // Once a relation is chosen, the check moves on to the name, so the toasts follow the
        // order of the fields.
        screen.findViewById(R.id.bt_commit).performClick();
        assertEquals("请输入监护人姓名", toast());
        // Neither rejected submit may have started the next step.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
