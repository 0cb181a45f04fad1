/*
 * Checks that AddPatrolActivity fills the place and project fields from server-backed
 * single-choice dialogs. The choose helper selects an option by its text and commits the dialog.
 * Each field must then show the chosen text.
 */
package com.AlvaTix.activity.patrol;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class AddPatrolActivityTest extends ServerTestBase {

    /**
     * Clicks every row in the latest dialog's list whose text matches, then presses the dialog's
     * commit button.
     */
    private static void choose(String text) {
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.sing_selct_dialog_rv);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            View option = row(options, i);
            if (shows(option, text)) {
                option.performClick();
            }
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.sing_selct_dialog_commit).performClick();
    }

    @Test
    public void picksAPlaceAndAProjectFromTheServer() {
        logIn();
        AddPatrolActivity screen = start(AddPatrolActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddPatrolActivity.class));
        tap(screen.findViewById(R.id.patrol_address));
        // The place options load from the server, so the test waits for the dialog to be showing
        // before it reads the list.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView places = ShadowDialog.getLatestDialog().findViewById(R.id.sing_selct_dialog_rv);
        // The server provides two places.
        assertEquals(2, places.getAdapter().getItemCount());
        choose("厨房");
        assertEquals("厨房", ((TextView) screen.findViewById(R.id.patrol_address)).getText().toString());
        // The first dialog is kept so the wait below can tell when the project dialog has replaced
        // it.
        Dialog first = ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.patrol_project));
        waitFor(() -> ShadowDialog.getLatestDialog() != first);
        choose("食品留样");
        assertEquals("食品留样", ((TextView) screen.findViewById(R.id.patrol_project)).getText().toString());
    }
}
