/*
 * Checks the class ranking screen. After a date is picked, the list shows rank, class with member
 * count and points, best first. A tap on a row opens a dialog naming that class and its members
 * with their points.
 */
package com.AlvaTix.home.tab_3;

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
        screen.findViewById(R.id.tv_class_ranking_time_select).performClick();
        Screens.pickDate(2025, 12, 1);
        // Screens.texts joins every text with a trailing "|". The expected string is therefore two
        // rows of three fields each, rank first.
        waitFor(() -> "1|小一班(1人)|4分|2|中一班(1人)|3分|".equals(Screens.texts(list)));
        Screens.tapRow(list, 0);
        String dialog = Screens.texts(Screens.latestDialog().getWindow().getDecorView());
        assertTrue(dialog, dialog.contains("[小一班]") && dialog.contains("李老师") && dialog.contains("4分"));
    }
}
