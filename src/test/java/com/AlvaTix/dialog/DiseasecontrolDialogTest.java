/*
 * Tests the disease dialog: the control screen loads its groups of diseases, and tapping the first
 * disease of the first group shows a dialog with its name and content until it is closed.
 */
package com.AlvaTix.dialog;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DiseasecontrolDialogTest extends ServerTestBase {

    @Test
    public void showsTheTappedDisease() {
        logIn();
        // The screen is started with an explicit intent built on the application context.
        com.AlvaTix.activity.manage.DiseaseControlActivity screen = start(com.AlvaTix.activity.manage.DiseaseControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.AlvaTix.activity.manage.DiseaseControlActivity.class));
        RecyclerView groups = screen.findViewById(R.id.rv_iseaseControl);
        // The outer list holds two groups, and each group row carries its own nested list of
        // diseases.
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        RecyclerView diseases = row(groups, 0).findViewById(R.id.rv_item_diseasecontrol);
        row(diseases, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("流感", ((TextView) dialog.findViewById(R.id.tv_dialog_diseasecontrol_title)).getText().toString());
        // The content is checked only for containing a phrase, not for its full text.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_dialog_diseasecontrol_content)).getText().toString().contains("退热"));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
