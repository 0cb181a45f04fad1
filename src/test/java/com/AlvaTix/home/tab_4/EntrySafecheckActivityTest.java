/*
 * Fills in the entry safety check and checks what is stored in preClassChecks. Every seeded
 * checkItems entry of type 2 becomes a row; one row is failed and the rest are passed. Failing a
 * row opens an input dialog that needs both a reason and a photo, and the photo comes back as a
 * result from the activity the dialog starts. The stored checks are matched to rows by position,
 * offset by the count taken before submitting.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class EntrySafecheckActivityTest extends ServerTestBase {

    @Test
    public void submitsEachItemWithAFailReasonAndPhoto() throws Exception {
        signInForUploads();
        EntrySafecheckActivity screen = start(EntrySafecheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), EntrySafecheckActivity.class));
        ListView list = screen.findViewById(R.id.lv_input_safe_check);
        // The entry check lists every type "2" item of the shared seed; the one failed here is found by its name.
        List<String> items = new java.util.ArrayList<>();
        for (JsonObject item : server().store().list("checkItems")) {
            if ("2".equals(item.get("type").getAsString())) {
                items.add(item.get("itemName").getAsString());
            }
        }
        // The row index equals the item's position among type 2 items, which relies on the screen
        // listing them in store order.
        int failedRow = items.indexOf("消防器材完好");
        assertTrue(failedRow >= 0);
        waitFor(() -> list.getAdapter().getCount() == items.size());
        assertTrue(shows(list, "消防器材完好"));
        assertEquals("消防器材完好", ((android.widget.TextView) row(list, failedRow).findViewById(R.id.tv_item_class_check_itemName)).getText().toString());
        // This row's not-qualified control opens the dialog, which is then fetched as the latest
        // dialog.
        tap(row(list, failedRow).findViewById(R.id.tv_item_class_check_no_qualified));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("灭火器过期");
        dialog.findViewById(R.id.tv_dialog_input_confirm).performClick();
        // With a reason but no photo, the confirm is refused with a toast and the dialog stays
        // open.
        assertEquals("请拍照", ShadowToast.getTextOfLatestToast());
        // The add-image tap starts another activity; its result is supplied below, carrying a
        // temporary three-byte file.
        dialog.findViewById(R.id.iv_dialog_input_add_image).performClick();
        java.io.File photo = java.io.File.createTempFile("check", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        java.util.ArrayList<String> photos = new java.util.ArrayList<>();
        photos.add(photo.getPath());
        // receiveResult hands the list of paths under the photos extra back to the screen as an OK
        // result.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("photos", photos));
        // Records the existing count so the new rows can be found by offset. For example, with 5
        // checks stored and 8 items, the new rows are indexes 5 to 12.
        java.util.concurrent.atomic.AtomicInteger before = new java.util.concurrent.atomic.AtomicInteger(server().store().list("preClassChecks").size());
        // Confirm is clicked on each poll until the dialog closes, so a click refused earlier is
        // retried.
        waitFor(() -> {
            dialog.findViewById(R.id.tv_dialog_input_confirm).performClick();
            return !dialog.isShowing();
        });
        tap(screen.findViewById(R.id.tv_input_check_submit));
        // The records are read only after the screen starts finishing following the submit.
        waitFor(screen::isFinishing);
        List<JsonObject> checks = server().store().list("preClassChecks");
        assertEquals(before.get() + items.size(), checks.size());
        for (int i = 0; i < items.size(); i++) {
            // Passed rows must store result 1 and the failed row result 2, each found at before
            // plus its row index.
            if (i != failedRow) {
                assertEquals(1, checks.get(before.get() + i).get("result").getAsInt());
            }
        }
        JsonObject failed = checks.get(before.get() + failedRow);
        assertEquals(2, failed.get("result").getAsInt());
        assertEquals("灭火器过期", failed.get("reason").getAsString());
        // Only that imgUrls is not empty is checked; the uploaded path itself is not.
        assertFalse(failed.get("imgUrls").getAsString().isEmpty());
    }
}
