/*
 * Tests the drug-entrustment screen against the server's store. open logs in, starts the screen
 * for a child and waits until the teacher's name is filled in. Each test then fills or skips the
 * diagnosis and drug fields and taps confirm. The first test reads back the babyMedicines record
 * the submit created. The second checks that each empty field stops the submit with its own toast
 * and adds nothing.
 */
package com.AlvaTix.activity.sudent;

import static com.AlvaTix.activity.manage.StaffUi.toast;
import static com.AlvaTix.activity.sudent.ChildrenUi.child;
import static com.AlvaTix.activity.sudent.ChildrenUi.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

public class DrugEntrustmentActivityTest extends ServerTestBase {

    /**
     * Waiting for the teacher label to fill means the screen's load has been answered, so the
     * later clicks and label checks do not race it.
     */
    private DrugEntrustmentActivity open() {
        logIn();
        DrugEntrustmentActivity screen = start(DrugEntrustmentActivity.class, child("4", "赵小丽", "2", "园医"));
        TextView teacher = screen.findViewById(R.id.tv_drug_entrustment_teacher_name);
        waitFor(() -> teacher.getText().length() > 0);
        return screen;
    }

    @Test
    public void entrustsTheDrugUnderTheDormTeachersSignature() {
        DrugEntrustmentActivity screen = open();
        assertEquals("赵小丽", ((TextView) screen.findViewById(R.id.tv_drug_entrustment_children_name)).getText().toString());
        assertEquals("李老师", ((TextView) screen.findViewById(R.id.tv_drug_entrustment_teacher_name)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_drug_entrustment_result)).setText("轻度感冒");
        ((EditText) screen.findViewById(R.id.et_drug_entrustment_drug)).setText("小儿感冒颗粒");
        screen.findViewById(R.id.tv_drug_entrustment_confirm).performClick();
        // The screen finishing is the sign that the submit was answered, so the stored record is
        // read only after it.
        waitFor(screen::isFinishing);

        // last returns the newest babyMedicines entry, which is the one this test just created.
        JsonObject medicine = last(server(), "babyMedicines");
        assertEquals(4, medicine.get("babyId").getAsInt());
        assertEquals("赵小丽", medicine.get("babyName").getAsString());
        assertEquals("轻度感冒", medicine.get("diagResult").getAsString());
        // The drug is stored as its name (it was sent as "num" and the name stayed empty).
        assertEquals("小儿感冒颗粒", medicine.get("drugName").getAsString());
        assertEquals("李老师", medicine.get("executeSign").getAsString());
    }

    @Test
    public void theDiagnosisAndTheDrugAreRequired() {
        // Counting the records before the screen opens lets the last line prove that neither
        // failed confirm stored anything.
        int before = server().store().list("babyMedicines").size();
        DrugEntrustmentActivity screen = open();
        screen.findViewById(R.id.tv_drug_entrustment_confirm).performClick();
        // With both fields empty only the diagnosis message appears; filling the diagnosis then
        // exposes the drug message, so the toasts come in the order the fields are checked.
        assertEquals("请输入诊断结果", toast());
        ((EditText) screen.findViewById(R.id.et_drug_entrustment_result)).setText("轻度感冒");
        screen.findViewById(R.id.tv_drug_entrustment_confirm).performClick();
        assertEquals("请输入服用药品", toast());
        assertFalse(screen.isFinishing());
        assertEquals(before, server().store().list("babyMedicines").size());
    }
}
