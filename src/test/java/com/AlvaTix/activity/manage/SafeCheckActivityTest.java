package com.AlvaTix.activity.manage;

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

public class SafeCheckActivityTest extends ServerTestBase {

    static View tab(SafeCheckActivity screen, int type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void showsTheLogsOfThePickedWeekAndOpensTheEntry() {
        logIn();
        SafeCheckActivity screen = start(SafeCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), SafeCheckActivity.class));
        View publicArea = tab(screen, 2);
        TextView week = publicArea.findViewById(R.id.tv_week_select);
        assertEquals("第1周", week.getText().toString());
        week.performClick();
        pick(1);
        // the week-2 log itself: another test may already have listed this item for week 1
        waitFor(() -> shows(publicArea.findViewById(R.id.lv_class_check), "大型玩具无破损")
                && shows(publicArea.findViewById(R.id.lv_class_check), "整改建议：滑梯扶手松动"));
        assertEquals("第2周", week.getText().toString());
        assertTrue(texts(publicArea).toString(), shows(publicArea, "整改建议：滑梯扶手松动"));
        publicArea.findViewById(R.id.fab_add).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddSafeLogActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
    }
}
