/*
 * Checks the open-class visit screen. It opens lecture 1 through the notice extra "lectureId=1",
 * feeds photo paths back through a hand-delivered picker result, and expects Next to store a
 * courseVisits record and start the scoring screen with the detail in its "result" extra. The
 * photo helper is also used by the confirm-fragment tests. The second test covers the prompt for a
 * visit without photos and re-opening the picker after a cancel.
 */
package com.AlvaTix.activity.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonObject;
import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class OpenClassActivityTest extends ServerTestBase {

    /**
     * Signs in with the upload helper and waits for the lecture title, which arrives from the
     * server.
     */
    private OpenClassActivity open() {
        signInForUploads();
        OpenClassActivity screen = start(OpenClassActivity.class, new Intent().putExtra(NotifyListActivity.EXTRA, "lectureId=1"));
        waitFor(() -> TeachingUi.text(screen, R.id.tv_open_class_title).equals("快乐的小鸭子-语言"));
        return screen;
    }

    /**
     * Writes three bytes to a new temporary .jpg file and returns its path. The picker result
     * needs only an existing file path.
     */
    static String photo() throws IOException {
        File file = File.createTempFile("visit", ".jpg");
        Files.write(file.toPath(), new byte[]{4, 5, 6});
        return file.getPath();
    }

    @Test
    public void visitPhotosAreSentAndScoringOpens() throws IOException {
        OpenClassActivity screen = open();
        assertEquals("李老师", TeachingUi.text(screen, R.id.tv_open_class_teacher));
        screen.findViewById(R.id.iv_open_class_item1).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("photos", new ArrayList<>(Arrays.asList(photo(), photo()))));
        // Two photos were picked, so the test waits until the first slot is tagged and the second
        // slot is visible.
        waitFor(() -> screen.findViewById(R.id.iv_open_class_item1).getTag() != null
                && screen.findViewById(R.id.iv_open_class_item2).getVisibility() == View.VISIBLE);
        int before = server().store().list("courseVisits").size();
        screen.findViewById(R.id.tv_open_class_next).performClick();
        // The record count is taken before Next, so the wait spots the one new visit record.
        waitFor(() -> server().store().list("courseVisits").size() > before);
        JsonObject stored = server().store().list("courseVisits").get(before);
        assertEquals(1, stored.get("lectureId").getAsInt());
        assertEquals("王园长", stored.get("userName").getAsString());
        // noteImg holds the image references joined by commas, one per photo, so two photos split
        // into 2 parts.
        assertEquals(2, stored.get("noteImg").getAsString().split(",").length);
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(CommitOpenClassActivity.class.getName())) {
                next.set(started);
            }
            return next.get() != null;
        });
        // The scoring screen gets its item detail through this extra.
        assertNotNull(next.get().getStringExtra("result"));
    }

    @Test
    public void thePickerOpensAgainAfterACancel() {
        OpenClassActivity screen = open();
        // Next with no photo is refused with a prompt.
        screen.findViewById(R.id.tv_open_class_next).performClick();
        assertEquals("请上传图片", TeachingUi.toast());
        screen.findViewById(R.id.iv_open_class_item1).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled picker returns null data. The next tap must still start
        // PhotoSelectorActivity.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        screen.findViewById(R.id.iv_open_class_item1).performClick();
        assertEquals(PhotoSelectorActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
