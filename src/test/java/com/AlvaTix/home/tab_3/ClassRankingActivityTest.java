package com.AlvaTix.home.tab_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.rpg.Screens;

import org.junit.Test;

public class ClassRankingActivityTest extends ServerTestBase {

    @Test
    public void listsClassesBestFirstAndATapShowsTheClassMembers() {
        logIn();
        ClassRankingActivity screen = start(ClassRankingActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_class_ranking);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("1|小一班(2人)|46分|", Screens.texts(Screens.row(list, 0)));
        Screens.tapRow(list, 0);
        String dialog = Screens.texts(Screens.latestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("[小一班]") && dialog.contains("张师傅") && dialog.contains("16分"));
    }
}
