/*
 * Opens the training screen and waits for its RecyclerView to fill. It then expects exactly two
 * articles and checks that clicking the second row starts WebActivity with that article's title as
 * an extra.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class TeacherTrainingActivityTest extends ServerTestBase {

    @Test
    public void trainingArticlesAreListedAndOneOpensToRead() {
        logIn();
        TeacherTrainingActivity screen = start(TeacherTrainingActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_teacher_training);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The wait above only needs a non-empty adapter, so this exact count is checked after
        // loading has happened.
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates view holders only once it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("游戏化教学", TeachingUi.text(row, R.id.tv_big_event_title));
        row.performClick();
        // Robolectric records the started Intent instead of launching it, so the target class and
        // extras can be read here.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("游戏化教学", next.getStringExtra("title"));
    }
}
