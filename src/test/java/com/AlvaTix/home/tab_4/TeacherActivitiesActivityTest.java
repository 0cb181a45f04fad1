package com.AlvaTix.home.tab_4;

import static com.AlvaTix.home.tab_4.TeachingUi.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class TeacherActivitiesActivityTest extends ServerTestBase {

    @Test
    public void teachersAreListedInPinyinOrder() {
        logIn();
        TeacherActivitiesActivity screen = start(TeacherActivitiesActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.lv_teacher_activities);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("[李老师, 王园长]", rows(list, R.id.tv_item_teacher_activities_name).toString());
    }
}
