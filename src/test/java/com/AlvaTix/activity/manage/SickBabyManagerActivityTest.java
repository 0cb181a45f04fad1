package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
