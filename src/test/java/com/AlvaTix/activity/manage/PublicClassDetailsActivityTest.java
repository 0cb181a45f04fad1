/*
 * Opens PublicClassDetailsActivity with lecturerId 1 and waits for the title, which combines the
 * class name and subject. It then checks the teacher and the joining teacher, and waits for the
 * visit notes list to fill.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_4.TeachingUi;

import org.junit.Test;

public class PublicClassDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsTheClassAndItsVisitNotes() {
        logIn();
        PublicClassDetailsActivity screen = start(PublicClassDetailsActivity.class, new Intent().putExtra("lecturerId", 1));
        // Two spaces separate the class name from the subject in the title.
        waitFor(() -> TeachingUi.text(screen, R.id.tv_public_class_title).equals("快乐的小鸭子  语言"));
        assertEquals("李老师", TeachingUi.text(screen, R.id.tv_public_class_teacher));
        assertEquals("王园长", TeachingUi.text(screen, R.id.tv_join_teacher));
        RecyclerView visits = screen.findViewById(R.id.recyclerview);
        waitFor(() -> visits.getAdapter() != null && visits.getAdapter().getItemCount() > 0);
    }
}
