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

public class SickBabyManagerActivityTest extends ServerTestBase {

    @Test
    public void listsTheSickChildren() {
        logIn();
        SickBabyManagerActivity screen = start(SickBabyManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(), SickBabyManagerActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_class_menu_two);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shows(list, "张小明"));
        assertTrue(shows(list, "感冒"));
    }
}
