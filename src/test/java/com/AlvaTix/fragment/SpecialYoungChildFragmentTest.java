package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.AlvaTix.activity.manage.OneLookActivity;
import com.AlvaTix.activity.manage.SafeCheckActivity;
import com.AlvaTix.activity.manage.SpecialChildrenActivity;
import com.AlvaTix.activity.manage.AddSafeLogActivity;
import com.AlvaTix.home.tab_4.SafeinformationActivity;

public class SpecialYoungChildFragmentTest extends ServerTestBase {

    @Test
    public void listsOnlyTheSpecialCaseChildren() {
        logIn();
        SpecialChildrenActivity screen = start(SpecialChildrenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialChildrenActivity.class));
        ListView young = screen.findViewById(R.id.lv_fragment_young_child);
        waitFor(() -> young.getAdapter() != null);
        assertEquals(1, young.getAdapter().getCount());
        assertTrue(shows(young, "王小刚"));
    }
}
