/*
 * Robolectric tests for the stock-out variant of AddOrRemoveCanteenActivity. stockOut starts the
 * screen with type 2, and pickAPhoto feeds it one three-byte temp file as the image picker's
 * result. One test confirms the form and checks four things: a new canteenStocks record, its
 * uploaded file on the test server, and its place at the top of the inventory's out list. The
 * other removes the picked photo again and checks that the confirm is refused with a toast.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddOrRemoveCanteenActivityTest extends ServerTestBase {

    /** As CanteenInventoryFragment's add button on the 食品出库 tab starts it. */
    private AddOrRemoveCanteenActivity stockOut() {
        logIn();
        // Type 2 selects stock-out, which the tests see as the 出库 title and as stockType 2 in the
        // stored record.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrRemoveCanteenActivity.class).putExtra("type", 2);
        return start(AddOrRemoveCanteenActivity.class, intent);
    }

    /** Taps the add tile and lets the picker return one photo. */
    private static void pickAPhoto(AddOrRemoveCanteenActivity activity) throws IOException {
        // Before any photo is chosen, row 0 of the image list is the add tile.
        tap(ScreenViews.row((RecyclerView) activity.findViewById(R.id.rv_release_image), 0).findViewById(R.id.iv_img));
        File photo = File.createTempFile("food", ".jpg");
        // Three bytes are written so the uploaded copy can be matched by its length on the server.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(new ImageItem(photo));
        // Sending ImagePicker.RESULT_CODE_ITEMS with EXTRA_RESULT_ITEMS to the started picker
        // intent is how the test returns the chosen photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
    }

    @Test
    public void aPhotoRecordIsUploadedStoredAndListedAsAStockOut() throws IOException {
        AddOrRemoveCanteenActivity activity = stockOut();
        assertEquals("添加今日食品出库记录", ((TopBarView) activity.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        int before = server().store().list("canteenStocks").size();

        pickAPhoto(activity);
        tap(activity.findViewById(R.id.tv_release_confirm));
        waitFor(() -> {
            // Each poll advances the main looper by 500 ms so that delayed posts, such as
            // finishing after the upload, get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return activity.isFinishing();
        });

        List<JsonObject> stocks = server().store().list("canteenStocks");
        assertEquals(before + 1, stocks.size());
        JsonObject added = stocks.get(stocks.size() - 1);
        assertEquals(2, added.get("stockType").getAsInt());
        assertEquals("王园长", added.get("createrName").getAsString());
        String url = added.get("imgUrls").getAsString();
        // The URL must lie under the server's /files/ path, and its last segment names the stored
        // file, whose length must be the 3 bytes written.
        assertTrue(url, url.startsWith(server().url() + "/files/"));
        assertEquals(3, server().store().file(url.substring(url.lastIndexOf('/') + 1)).length);

        CanteenInventoryActivity inventory = start(CanteenInventoryActivity.class, new Intent());
        // Tab index 1 of the inventory screen holds the stock-out list.
        RecyclerView out = CanteenInventoryActivityTest.list(inventory, 1);
        waitFor(() -> out.getAdapter().getItemCount() > 0);
        String first = ScreenViews.text(ScreenViews.row(out, 0));
        assertTrue(first, first.contains("王园长") && first.contains("出库记录"));
    }

    @Test
    public void confirmingWithoutAPhotoIsRefused() throws IOException {
        AddOrRemoveCanteenActivity activity = stockOut();
        int before = server().store().list("canteenStocks").size();
        // A picked photo that is deleted again leaves none.
        pickAPhoto(activity);
        // Once a photo is picked, row 0 shows it with a close button; tapping that removes it,
        // leaving the list with no photo.
        tap(ScreenViews.row((RecyclerView) activity.findViewById(R.id.rv_release_image), 0).findViewById(R.id.iv_close));

        activity.findViewById(R.id.tv_release_confirm).performClick();
        waitFor(() -> true);

        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // An unchanged count shows the refused confirm sent nothing to the server.
        assertEquals(before, server().store().list("canteenStocks").size());
    }
}
