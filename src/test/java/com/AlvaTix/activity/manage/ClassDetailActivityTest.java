/*
 * Opens class 1 against the test server and checks its two people lists and the album page of its
 * view pager. The teacher list must include the named staff and leave out one other name. The
 * family list must hold three rows, and the album's folder text, once loaded, must open a dialog
 * when tapped.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.fragment.ScreenViews;

import org.junit.Test;

public class ClassDetailActivityTest extends ServerTestBase {

    @Test
    public void showsTheClassesTeachersAndFamiliesAndTheAlbumOfAFolder() {
        logIn();
        // The class id travels as a String extra, not an int.
        ClassDetailActivity screen = start(ClassDetailActivity.class, new Intent().putExtra("classid", "1"));
        RecyclerView teachers = screen.findViewById(R.id.vr_teacher);
        RecyclerView families = screen.findViewById(R.id.vr_patriarch);
        // Both lists are filled from server replies, so the checks wait until each one has an
        // adapter.
        waitFor(() -> teachers.getAdapter() != null && families.getAdapter() != null);
        String shown = ScreenViews.rows(teachers);
        assertTrue(shown, shown.contains("李老师") && shown.contains("保育员") && !shown.contains("王园长"));
        assertEquals(3, families.getAdapter().getItemCount());
        // A family row is expected as a name, two spaces, then a second name in parentheses.
        assertTrue(ScreenViews.rows(families).contains("赵强  (赵小丽)"));

        // Page 1 is the second page of the view pager, the one holding the album.
        View album = ScreenViews.page(screen, R.id.vp_task_work, 1);
        TextView folder = album.findViewById(R.id.tv_music_album_select);
        waitFor(() -> "春季音乐课".equals(folder.getText().toString()));
        tap(folder);
        assertTrue(StaffUi.latestDialog().isShowing());
    }
}
