/*
 * Drives InputClassCheckActivity against the test server: its three check items load, an item is
 * marked failed through a dialog that needs a reason and can take a photo, and submitting stores
 * the results. The first test follows a failed item through the dialog and the photo picker's
 * result, then checks the stored record, the uploaded file and the next screen. The second test
 * shows that confirming with no reason keeps the dialog open and raises a toast.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.ClassCheckActivity;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InputClassCheckActivityTest extends ServerTestBase {

    @Test
    public void aFailedItemIsSentWithItsReasonAndPhoto() throws IOException {
        // This test sends a photo, and unlike the reason-only test below it signs in with
        // signInForUploads.
        signInForUploads();
        InputClassCheckActivity screen = start(InputClassCheckActivity.class, new Intent());
        ListView items = screen.findViewById(R.id.lv_input_class_check);
        waitFor(() -> items.getAdapter().getCount() == 3);
        // Index 2 is the last of the three loaded items; getView builds a fresh row from the
        // adapter, and clicking its not-qualified view opens the reason dialog.
        items.getAdapter().getView(2, null, items).findViewById(R.id.tv_item_class_check_no_qualified).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("插座盖缺失");
        dialog.findViewById(R.id.iv_dialog_input_add_image).performClick();
        // A three-byte temp file is enough here, because the test only checks that a file reaches
        // the server's store, not that it is a real image.
        File photo = File.createTempFile("check", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // The add-image tap starts a picker for a result; its intent is answered with RESULT_OK
        // and a photos list holding the one path.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("photos", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Confirm is clicked again on each poll until the dialog stops showing, so the test does
        // not depend on when the photo result has been handled.
        waitFor(() -> {
            dialog.findViewById(R.id.tv_dialog_input_confirm).performClick();
            return !dialog.isShowing();
        });
        // The reason must already show in the problem column of row 2 before anything is
        // submitted.
        assertEquals("插座盖缺失", TeachingUi.rows(items, R.id.tv_item_class_check_problem).get(2));

        screen.findViewById(R.id.tv_input_check_submit).performClick();
        waitFor(screen::isFinishing);
        // The stored record is looked up by its reason text; result 2 and itemType "1" are the
        // values the screen must send for this failed item.
        JsonObject stored = server().store().find("preClassChecks", "reason", "插座盖缺失");
        assertEquals(2, stored.get("result").getAsInt());
        assertEquals("1", stored.get("itemType").getAsString());
        assertFalse(stored.get("imgUrls").getAsString().isEmpty());
        // imgUrls holds a URL; the greedy regex strips everything up to the last slash, leaving
        // the file name under which the store must hold the upload.
        assertTrue(server().store().file(stored.get("imgUrls").getAsString().replaceAll(".*/", "")) != null);
        // After submitting, the screen must also start ClassCheckActivity, not only finish.
        assertEquals(ClassCheckActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailWithoutAReasonIsRefused() {
        logIn();
        InputClassCheckActivity screen = start(InputClassCheckActivity.class, new Intent());
        ListView items = screen.findViewById(R.id.lv_input_class_check);
        waitFor(() -> items.getAdapter().getCount() == 3);
        items.getAdapter().getView(0, null, items).findViewById(R.id.tv_item_class_check_no_qualified).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_input_confirm).performClick();
        assertEquals("请输入不合格原因", TeachingUi.toast());
        // The refused confirm must leave the same dialog still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
