/*
 * Robolectric tests for AddRecruitActivity, which publishes an enrolment activity with photos.
 * form signs in and fills every field except the photos. photo writes small temp files, and pick
 * feeds their paths back as the photo selector's result. One test checks the published record and
 * its uploaded images, and another checks that a failed upload can be retried after the broken
 * photo is removed. A third walks the required-field checks, which all happen before any upload.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.pickOption;
import static com.AlvaTix.activity.manage.EnrolmentUi.toast;
import static com.AlvaTix.activity.manage.EnrolmentUi.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AddRecruitActivityTest extends ServerTestBase {

    /**
     * The title is a parameter so that passing "" can leave only the title check failing; photos
     * are never added here.
     */
    private AddRecruitActivity form(String title) {
        signIn();
        AddRecruitActivity screen = start(AddRecruitActivity.class, new Intent());
        type(screen, R.id.et_title, title);
        screen.findViewById(R.id.et_addr).performClick();
        pickOption("园外");
        type(screen, R.id.et_them, "亲子游园");
        type(screen, R.id.et_require, "家长陪同");
        screen.findViewById(R.id.tv_time).performClick();
        // Idling lets the time dialog appear before it is taken as the latest dialog; its positive
        // button keeps the preset time.
        EnrolmentUi.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return screen;
    }

    private static String photo(String name) throws IOException {
        File file = File.createTempFile("recruit-" + name, ".jpg");
        // The try block closes the stream so the three bytes are written before the path is
        // returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getPath();
    }

    /** Taps the add cell of the photo grid and hands back the picked paths as the picker does. */
    private static void pick(AddRecruitActivity screen, String... paths) {
        GridView grid = screen.findViewById(R.id.my_goods_GV);
        // The add cell is the last cell of the grid, at count - 1, after any photos already
        // picked.
        int add = grid.getAdapter().getCount() - 1;
        grid.getAdapter().getView(add, null, grid).findViewById(R.id.add_IB).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.zzti.fengyongge.imagepicker.PhotoSelectorActivity", picker.getComponent().getClassName());
        Intent data = new Intent().putExtra("photos", new ArrayList<>(Arrays.asList(paths)));
        // The photo selector's reply is RESULT_OK with the paths as an ArrayList under "photos".
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private JsonObject stored(String title) {
        return server().store().list("recruits").stream()
                .filter(r -> r.get("activityTitle").getAsString().equals(title)).findFirst().orElse(null);
    }

    @Test
    public void publishesAnActivityWithItsUploadedPhotosAsANewRecord() throws IOException {
        AddRecruitActivity screen = form("秋季开放日");
        pick(screen, photo("a"), photo("b"));
        screen.findViewById(R.id.add_recruit_commit).performClick();
        waitFor(screen::isFinishing);
        assertEquals("新增成功", toast());

        JsonObject rec = stored("秋季开放日");
        // Choosing 园外 is stored as addressType "1".
        assertEquals("1", rec.get("addressType").getAsString());
        assertEquals("亲子游园", rec.get("activityTheme").getAsString());
        assertTrue(rec.get("coverUrl").getAsString().startsWith(server().url() + "/files/"));
        // Both uploaded photos are stored in imageUrl, joined by ", ", so splitting gives 2.
        assertEquals(2, rec.get("imageUrl").getAsString().split(", ").length);
        // The record must get a new id above 12, not reuse one.
        assertTrue(rec.get("id").getAsInt() > 12);
        // the signed-in user's id is no record id: the seeded activity 1 keeps its title
        assertNotNull(stored("招生开放日1"));
    }

    @Test
    public void aFailedUploadDoesNotBlockTheNextAttempt() throws IOException {
        AddRecruitActivity screen = form("重试开放日");
        // The second path does not exist, so uploading it fails with 上传失败 and no record is stored.
        pick(screen, photo("c"), "/no/such/photo.jpg");
        screen.findViewById(R.id.add_recruit_commit).performClick();
        waitFor(() -> "上传失败".equals(toast()));
        EnrolmentUi.idle();
        assertNull(stored("重试开放日"));
        // the broken photo is taken out of the grid; the next pick is added after the kept one
        GridView grid = screen.findViewById(R.id.my_goods_GV);
        // Cell 1 holds the broken photo, after the kept one at cell 0; deleting it leaves one
        // photo before the next pick.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.delete_IV).performClick();
        String again = photo("d");
        pick(screen, again);
        screen.findViewById(R.id.add_recruit_commit).performClick();
        waitFor(screen::isFinishing);
        // The kept photo plus the newly picked one give 2 image URLs.
        assertEquals(2, stored("重试开放日").get("imageUrl").getAsString().split(", ").length);
    }

    @Test
    public void requiredFieldsAreCheckedBeforeAnyUpload() {
        signIn();
        AddRecruitActivity screen = start(AddRecruitActivity.class, new Intent());
        // On an empty form the address is the first field checked.
        screen.findViewById(R.id.add_recruit_commit).performClick();
        assertEquals("活动地点不能为空", toast());
        screen.findViewById(R.id.et_addr).performClick();
        pickOption("园内");
        type(screen, R.id.et_require, "无");
        type(screen, R.id.et_them, "参观");
        screen.findViewById(R.id.add_recruit_commit).performClick();
        assertEquals("活动时间不能为空", toast());
        // A fresh form with every field but the title and photos filled shows the title checked
        // next, then the photos.
        screen = form("");
        screen.findViewById(R.id.add_recruit_commit).performClick();
        assertEquals("活动标题不能为空", toast());
        type(screen, R.id.et_title, "无图活动");
        screen.findViewById(R.id.add_recruit_commit).performClick();
        assertEquals("活动图片不能为空", toast());
        assertFalse(screen.isFinishing());
    }
}
