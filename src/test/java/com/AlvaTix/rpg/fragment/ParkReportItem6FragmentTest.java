package com.AlvaTix.rpg.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ParkReportItem6FragmentTest extends ServerTestBase {

    @Test
    public void staffOfTheMonthBestFirst() {
        logIn();
        ParkReportActivity screen = start(ParkReportActivity.class, new Intent());
        ListView list = Screens.page(screen, R.id.vp_park_report, 6).getView().findViewById(R.id.lv_part_item6);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertTrue(Screens.texts(list), Screens.texts(list).startsWith("李老师|得分：20分|王园长|得分：15分"));
    }
}
