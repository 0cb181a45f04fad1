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

public class OneLookFragmentTest extends ServerTestBase {

    @Test
    public void showsRoundOneWithItsClasses() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        waitFor(() -> "一巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_one_title)).getText().toString()));
        assertEquals("8:00-8:30", ((TextView) screen.findViewById(R.id.tv_fragment_one_time)).getText().toString());
        ListView classes = screen.findViewById(R.id.lv_fragment_one);
        assertEquals(2, classes.getAdapter().getCount());
        assertTrue(shows(classes, "中一班"));
    }
}
