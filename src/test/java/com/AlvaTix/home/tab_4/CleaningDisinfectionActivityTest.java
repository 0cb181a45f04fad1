/*
 * Opens the cleaning and disinfection screen after logging in and waits for its single daily row.
 * It then picks the second entry from the period chooser and checks that both the label and the
 * one-row list switch to the weekly work.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CleaningDisinfectionActivityTest extends ServerTestBase {

    @Test
    public void listsTheWorkOfThePickedPeriod() {
        logIn();
        CleaningDisinfectionActivity screen = start(CleaningDisinfectionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CleaningDisinfectionActivity.class));
        ListView list = screen.findViewById(R.id.lv_cleaning);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertTrue(shows(list, "每天16:30"));
        click(screen, R.id.tv_cleaning_type);
        // Index 1 is the second choice in the chooser. It must set the label to 每周 and replace the
        // 每天16:30 row with the 每周五 one.
        pick(1);
        assertEquals("每周", ((TextView) screen.findViewById(R.id.tv_cleaning_type)).getText().toString());
        waitFor(() -> shows(list, "每周五"));
        assertEquals(1, list.getAdapter().getCount());
    }
}
