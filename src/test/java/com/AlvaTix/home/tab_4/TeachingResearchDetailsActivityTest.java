/*
 * Opens the research details screen for id 1 and waits for the title to load. It then checks the
 * location, format and participant texts and waits separately for the experiences RecyclerView to
 * get items.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class TeachingResearchDetailsActivityTest extends ServerTestBase {

    @Test
    public void showsTheActivityWithItsFormatAndExperiences() {
        logIn();
        TeachingResearchDetailsActivity screen = start(TeachingResearchDetailsActivity.class, new Intent().putExtra("id", 1));
        // The title acts as the load signal, and the next three fields are asserted right after it
        // with no wait of their own.
        waitFor(() -> TeachingUi.text(screen, R.id.tv_item_teaching_details_title).equals("绘本教学研讨"));
        assertEquals("会议室", TeachingUi.text(screen, R.id.tv_item_teaching_details_item2));
        assertEquals("向同事学习", TeachingUi.text(screen, R.id.tv_item_teaching_details_item4));
        // Participant names are joined with a plain comma and no space.
        assertEquals("王园长,李老师", TeachingUi.text(screen, R.id.tv_item_teaching_details_item6));
        RecyclerView experiences = screen.findViewById(R.id.recyclerview);
        // Experiences fill their own adapter, so they need a separate wait that requires at least
        // one item.
        waitFor(() -> experiences.getAdapter() != null && experiences.getAdapter().getItemCount() > 0);
    }
}
