/*
 * Checks the public-class list of the class-listening screen against the stub server. One lecture
 * is seeded and the list loads. A day is then picked in the date dialog, and the list must narrow
 * to one course for that day. Tapping that row must start the details screen.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.ListeningToClassActivity;
import com.AlvaTix.activity.manage.PublicClassDetailsActivity;
import com.AlvaTix.home.tab_4.TeachingUi;
import com.google.gson.JsonParser;

import org.junit.Test;

public class PublicClassFragmentTest extends ServerTestBase {

    @Test
    public void pickingADayListsThatDaysClassesAndARowOpensOne() {
        server().store().insert("lectures", new JsonParser().parse("{id: 903, courseName: '有趣的图形', className: '图形王国',"
                + " teacherName: '李老师', courseDate: 1780000000000, visitorTeacherNames: ''}").getAsJsonObject());
        logIn();
        ListeningToClassActivity host = start(ListeningToClassActivity.class, new Intent());
        ListView list = host.findViewById(R.id.lv_fragment_public_class);
        // More than one row must be shown before the date is picked, so the later count of one
        // shows that the pick filtered the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        host.findViewById(R.id.tv_fragment_public_class_select).performClick();
        TeachingUi.pickDate(2026, 12, 2);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("[快乐的小鸭子]", rows(list, R.id.tv_public_class_course).toString());
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PublicClassDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The expected id 1 is not the seeded 903, so the row opened belongs to a lecture other
        // than the one inserted above.
        assertEquals(1, next.getIntExtra("lecturerId", 0));
    }
}
