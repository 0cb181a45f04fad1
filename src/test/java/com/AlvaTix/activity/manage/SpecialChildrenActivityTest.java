package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

public class SpecialChildrenActivityTest extends ServerTestBase {

    @Test
    public void showsTodaysMedicineAndInjuriesAndTheSpecialCaseChildren() {
        logIn();
        SpecialChildrenActivity screen = start(SpecialChildrenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialChildrenActivity.class));
        ListView injured = screen.findViewById(R.id.lv_special_children_item1);
        ListView medicine = screen.findViewById(R.id.lv_special_children_item2);
        waitFor(() -> injured.getAdapter() != null && medicine.getAdapter() != null);
        assertTrue(shows(injured, "王小刚") || shows(medicine, "王小刚"));
        assertTrue(shows(medicine, "止咳糖浆") || shows(injured, "止咳糖浆"));
        ListView young = screen.findViewById(R.id.lv_fragment_young_child);
        waitFor(() -> young.getAdapter() != null);
        assertEquals(1, young.getAdapter().getCount());
        assertTrue(shows(young, "王小刚"));
    }
}
