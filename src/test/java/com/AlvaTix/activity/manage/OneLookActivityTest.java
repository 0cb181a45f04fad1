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

public class OneLookActivityTest extends ServerTestBase {

    @Test
    public void showsTheFiveRoundsAndRecordsPassAndFailOfKitchenItems() {
        logIn();
        OneLookActivity screen = start(OneLookActivity.class, new Intent(RuntimeEnvironment.getApplication(), OneLookActivity.class));
        waitFor(() -> "一巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_one_title)).getText().toString()));
        assertTrue(shows(screen.findViewById(R.id.lv_fragment_one), "中一班"));

        ListView kitchen = screen.findViewById(R.id.lv_fragment_two);
        waitFor(() -> kitchen.getAdapter().getCount() == 2);
        assertEquals("午餐", ((TextView) screen.findViewById(R.id.tv_fragment_two_title_name)).getText().toString());
        row(kitchen, 0).findViewById(R.id.tv_item_two_look_item1).performClick();
        waitFor(() -> shows(row(kitchen, 0), "合格"));
        row(kitchen, 1).findViewById(R.id.tv_item_two_look_item2).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_dialog_shuttle)).setText("生熟案板混用");
        reason.findViewById(R.id.tv_dialog_shuttle_confirm).performClick();
        waitFor(() -> shows(row(kitchen, 1), "不合格 生熟案板混用"));
        screen.findViewById(R.id.tv_fragment_two_item1).performClick();
        waitFor(() -> "合格".equals(((TextView) screen.findViewById(R.id.tv_fragment_two_item3)).getText().toString()));
        JsonObject failed = server().store().list("kitchenItems").get(1);
        assertEquals(2, failed.get("status").getAsInt());
        assertEquals(2, failed.get("patrolTime").getAsInt());

        ViewPager pager = screen.findViewById(R.id.vp_one_look);
        pager.setCurrentItem(2);
        waitFor(() -> "三巡厨房".equals(((TextView) screen.findViewById(R.id.tv_fragment_three_title)).getText().toString()));
        pager.setCurrentItem(4);
        waitFor(() -> "五巡班级".equals(((TextView) screen.findViewById(R.id.tv_fragment_five_title)).getText().toString()));
        assertEquals("四巡班级", ((TextView) screen.findViewById(R.id.tv_fragment_four_title)).getText().toString());
    }
}
