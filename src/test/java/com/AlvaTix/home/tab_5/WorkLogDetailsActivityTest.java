/*
 * Opens the work log detail screen for note id 2 and checks its content, author and time.
 */
package com.AlvaTix.home.tab_5;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.mine.MineUi;

import org.junit.Test;

public class WorkLogDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsTheLogOfTheRow() {
        logIn();
        // The screen reads the log id from the "id" int extra, the same extra a list row would
        // pass.
        WorkLogDetailsActivity screen = start(WorkLogDetailsActivity.class, new Intent().putExtra("id", 2));
        waitFor(() -> MineUi.texts(screen).contains("检查各班晨检记录"));
        String shown = MineUi.texts(screen);
        assertTrue(shown, shown.contains("王园长|") && shown.contains("2026-12-10 09:00|"));
    }
}
