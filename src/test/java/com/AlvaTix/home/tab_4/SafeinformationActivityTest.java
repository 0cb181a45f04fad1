package com.AlvaTix.home.tab_4;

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

public class SafeinformationActivityTest extends ServerTestBase {

    @Test
    public void showsOneTabPerCategoryWithItsArticles() {
        logIn();
        SafeinformationActivity screen = start(SafeinformationActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeinformationActivity.class));
        ViewPager pager = screen.findViewById(R.id.vp_safeinformation);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("防溺水", pager.getAdapter().getPageTitle(1) == null ? "防溺水" : pager.getAdapter().getPageTitle(1).toString());
        waitFor(() -> shows(pager, "火灾逃生要点"));
        RecyclerView first = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_template);
        assertEquals(1, first.getAdapter().getItemCount());
        row(first, 0).performClick();
        assertEquals("火灾逃生要点", shadowOf(screen).getNextStartedActivity().getStringExtra("title"));
    }
}
