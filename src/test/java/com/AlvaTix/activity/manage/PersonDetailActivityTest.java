/*
 * Opens PersonDetailActivity with a staff id as a long extra and waits until the phone field is
 * filled, then reads fields through StaffUi.text on the decor view. Staff 1 has a full profile.
 * Staff 2 shows the phone from the staff record, with placeholder text in the missing profile
 * fields.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;

public class PersonDetailActivityTest extends ServerTestBase {

    private PersonDetailActivity open(long id) {
        logIn();
        PersonDetailActivity screen = start(PersonDetailActivity.class, new Intent().putExtra("id", id));
        // The phone field marks loading as done, since both test ids have a phone.
        waitFor(() -> !shown(screen, R.id.tv_connect_way).isEmpty());
        return screen;
    }

    private static String shown(PersonDetailActivity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void showsTheStaffMembersProfile() {
        PersonDetailActivity screen = open(1);
        // The title is the person's name followed by 的个人档案.
        assertEquals("王园长的个人档案", ((TopBarView) screen.findViewById(R.id.topBar)).getTvTitleText().getText().toString());
        assertEquals("王园长", shown(screen, R.id.tv_name));
        assertEquals("13800000001", shown(screen, R.id.tv_connect_way));
        assertEquals("浙江杭州", shown(screen, R.id.tv_birth_location));
        assertEquals("学前教育", shown(screen, R.id.tv_major));
        assertEquals("高级教师", shown(screen, R.id.tv_perfina));
    }

    @Test
    public void withoutAProfileThePhoneFromTheRecordStays() {
        PersonDetailActivity screen = open(2);
        assertEquals("13800000002", shown(screen, R.id.tv_connect_way));
        assertEquals("籍贯未知", shown(screen, R.id.tv_birth_location));
        assertEquals("未知", shown(screen, R.id.tv_major));
    }
}
