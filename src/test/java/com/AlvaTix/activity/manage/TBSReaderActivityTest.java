/*
 * Checks the document reader screen, which is started with a file path in the "url" extra and a
 * display name in the "name" extra. A text file written to the app's files directory must show as
 * text inside frame_layout, with the title showing the name without its extension. A zip file must
 * leave the frame with no text. texts() flattens every TextView under a view into one string, one
 * text per line, for these checks.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TBSReaderActivityTest extends ServerTestBase {

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Each text gets a newline, so the texts of neighbouring views cannot run together
            // into a match that no single view shows.
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing, so a frame without text
        // views yields an empty string.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private TBSReaderActivity open(File file, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TBSReaderActivity.class)
                .putExtra("url", file.getAbsolutePath()).putExtra("name", name);
        return start(TBSReaderActivity.class, intent);
    }

    @Test
    public void readsTheDownloadedFileUnderItsName() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "plan.txt");
        Files.write(file.toPath(), "十月份工作计划".getBytes(StandardCharsets.UTF_8));
        TBSReaderActivity reader = open(file, "plan.txt");
        // The title drops the extension, so "plan.txt" shows as "plan".
        assertEquals("plan", ((TopBarView) reader.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        assertTrue(texts(reader.findViewById(R.id.frame_layout)).contains("十月份工作计划"));
    }

    @Test
    public void aTypeTheReaderRefusesIsNotOpened() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photos.zip");
        // These bytes are not a readable document. The case only needs a file of a type the reader
        // does not open.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        TBSReaderActivity reader = open(file, "photos.zip");
        FrameLayout frame = reader.findViewById(R.id.frame_layout);
        // trim() removes the newlines that texts() adds, so a frame holding only empty text views
        // still counts as showing nothing.
        assertTrue(texts(frame).trim().isEmpty());
    }
}
