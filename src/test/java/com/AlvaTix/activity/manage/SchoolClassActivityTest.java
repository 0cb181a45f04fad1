/*
 * Checks, against the test server, that the class list screen shows the four seeded classes and
 * that tapping a row starts the class detail screen for that class. Rows come from StaffUi.row,
 * which lays the RecyclerView out so each item view is bound to its position.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class SchoolClassActivityTest extends ServerTestBase {

    @Test
    public void listsTheClassesAndOpensOne() {
        logIn();
        SchoolClassActivity screen = start(SchoolClassActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.goods_list);
        // The list fills only after the server answers, so the test waits until an adapter exists
        // and holds all four classes before reading any row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        assertEquals("中一班", text(row(list, 1), R.id.tv_class_name));
        row(list, 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
        // The class id travels as a String extra, and row position 1 maps to id "2", so the id is
        // the record's and not the row's position.
        assertEquals("2", next.getStringExtra("classid"));
    }
}
