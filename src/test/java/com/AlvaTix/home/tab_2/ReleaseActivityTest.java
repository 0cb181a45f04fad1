/*
 * Tests the screen for publishing a circle post. The screen is reached by clicking the release
 * button on a feed page, capturing the intent the main screen started and starting it explicitly.
 * Each test fills the content box, presses confirm and then reads the server's "circles" store by
 * content. The page the screen was opened from decides the sourceType: 1 from page 0 and 3 from
 * page 1. Pictures are fed in as a picker result and must be uploaded under the server's /files/
 * path before the post is stored.
 */
package com.AlvaTix.home.tab_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.MainActivity;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReleaseActivityTest extends ServerTestBase {

    /**
     * Kept so a test can reach the main screen's pager after the release screen has opened.
     */
    private MainActivity main;

    /** Opens the release screen from a circle tab's release button, as the user does. */
    private ReleaseActivity release(int tab) {
        main = signIn();
        ViewPager pager = Feed.open(main);
        HomelandFragment feed = Feed.page(pager, tab);
        feed.getView().findViewById(R.id.iv_homeland_release).performClick();
        // The click only records the intent. The test checks its target and then starts the screen
        // itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReleaseActivity.class.getName(), intent.getComponent().getClassName());
        return start(ReleaseActivity.class, intent);
    }

    /**
     * Returns null until the post is stored, which is why tests wait on it.
     */
    private JsonObject stored(String content) {
        return server().store().find("circles", "content", content);
    }

    @Test
    public void publishATextPostAndTheFeedShowsIt() {
        ReleaseActivity release = release(0);
        // The feed page is fetched before publishing, so the test can later wait for the new post
        // to show in the feed that was already open.
        HomelandFragment feed = Feed.page(main.findViewById(R.id.vp_dynamic_fragment), 0);
        ((EditText) release.findViewById(R.id.et_release_content)).setText("今天的午餐很丰盛");
        click(release, R.id.tv_release_confirm);
        waitFor(release::isFinishing);
        JsonObject post = stored("今天的午餐很丰盛");
        // A post from page 0 has sourceType 1 and carries the signed-in user's id 1 and name.
        assertEquals(1, post.get("sourceType").getAsInt());
        assertEquals(1, post.get("createId").getAsInt());
        assertEquals("王园长", post.get("createName").getAsString());
        waitFor(() -> Feed.shows(feed, "今天的午餐很丰盛"));
    }

    @Test
    public void publishWithPicturesUploadsThemFirst() throws IOException {
        ReleaseActivity release = release(0);
        // The four bytes only give the picker item a real file to upload. Their content is never
        // checked.
        File picture = File.createTempFile("circle", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        RecyclerView grid = release.findViewById(R.id.rv_release_image);
        // The first grid cell is the one that opens the image picker.
        grid.getChildAt(0).findViewById(R.id.iv_img).performClick();
        Intent picker = shadowOf(release).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> items = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ImageItem item = new ImageItem();
            item.path = picture.getAbsolutePath();
            items.add(item);
        }
        // Both items share one path, so two pictures are expected even though there is only one
        // file. The result is fed back with the code and extra key that the screen is expected to
        // read.
        shadowOf(release).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
        ((EditText) release.findViewById(R.id.et_release_content)).setText("孩子们的画展");
        click(release, R.id.tv_release_confirm);
        // Each poll advances the main looper by 500 ms so that delayed steps of the upload and
        // publish chain get to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return stored("孩子们的画展") != null;
        });
        // imageUrl is comma-joined. Each part must start with the server's /files/ prefix, and the
        // name after the prefix must find a stored file.
        String[] urls = stored("孩子们的画展").get("imageUrl").getAsString().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertTrue(url, url.startsWith(server().url() + "/files/"));
            assertNotNull(server().store().file(url.substring((server().url() + "/files/").length())));
        }
    }

    @Test
    public void aPostFromTheHeadsCircleGoesThere() {
        // Opened from page 1, so the stored post must have sourceType 3.
        ReleaseActivity release = release(1);
        ((EditText) release.findViewById(R.id.et_release_content)).setText("园长交流会通知");
        click(release, R.id.tv_release_confirm);
        waitFor(() -> stored("园长交流会通知") != null);
        assertEquals(3, stored("园长交流会通知").get("sourceType").getAsInt());
    }

    @Test
    public void anEmptyPostIsNotSent() {
        ReleaseActivity release = release(0);
        // Counts posts before an empty confirm. The count must not change, and only a toast
        // appears.
        int before = server().store().list("circles").size();
        click(release, R.id.tv_release_confirm);
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store().list("circles").size());
    }
}
