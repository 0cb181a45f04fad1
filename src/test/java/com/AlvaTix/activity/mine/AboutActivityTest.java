/*
 * Goes through the app's main screen. After signing in, the rb_5 tab shows the mine menu list, and
 * its 关于 entry starts the about screen. That screen is built from the recorded intent, its texts
 * must include the title, app name and version, and tapping the top bar's first child must finish
 * it.
 */
package com.AlvaTix.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;

import java.util.ArrayList;

import org.junit.Test;

public class AboutActivityTest extends ServerTestBase {

    @Test
    public void theMineEntryShowsNameAndVersionAndBackCloses() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_5).performClick();
        waitFor(() -> main.findViewById(R.id.lv_mine) != null && ((ListView) main.findViewById(R.id.lv_mine)).getAdapter() != null);
        ListView menu = main.findViewById(R.id.lv_mine);
        ArrayList<View> entry = new ArrayList<>();
        // findViewsWithText only searches views that exist. Selecting the last row and then
        // calling phone() brings the end of the menu into the laid-out rows before the search.
        menu.setSelection(menu.getAdapter().getCount() - 1);
        phone(menu);
        menu.findViewsWithText(entry, "关于", View.FIND_VIEWS_WITH_TEXT);
        tap(entry.get(0));
        // Robolectric only records the started intent, so the test builds the about screen from
        // it.
        AboutActivity about = start(AboutActivity.class, shadowOf(main).getNextStartedActivity());
        String shown = MineUi.texts(about);
        // MineUi.texts puts a "|" after each text, so a pattern ending in "|" must match the end
        // of a single shown text.
        assertTrue(shown, shown.contains("关于|") && shown.contains("幼儿园管理|") && shown.contains("版本 1.0|"));
        // The top bar's first child is the back control, and tapping it must finish the activity.
        tap(((ViewGroup) about.findViewById(R.id.topBar)).getChildAt(0));
        assertTrue(about.isFinishing());
    }
}
