/*
 * Opens the special-children screen and waits until both of its lists have adapters. One list must
 * show the injury case and the other the medicine entry.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.SpecialChildrenActivity;

public class SpecialChildrenFragmentTest extends ServerTestBase {

    @Test
    public void showsTodaysInjuredChildrenAndMedicines() {
        logIn();
        SpecialChildrenActivity screen = start(SpecialChildrenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialChildrenActivity.class));
        ListView injured = screen.findViewById(R.id.lv_special_children_item2);
        ListView medicine = screen.findViewById(R.id.lv_special_children_item1);
        // Both adapters must be set before shows is called on either list.
        waitFor(() -> injured.getAdapter() != null && medicine.getAdapter() != null);
        assertTrue(shows(injured, "户外活动摔倒"));
        assertTrue(shows(medicine, "止咳糖浆"));
    }
}
