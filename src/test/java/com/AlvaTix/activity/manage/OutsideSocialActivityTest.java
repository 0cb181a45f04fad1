/*
 * Opens OutsideSocialActivity, waits for its ListView adapter, and checks the heading and the
 * contacts in EnrolmentUi.shown's text, where each sector and contact appear joined by |. The
 * second test presses the top bar's right button through EnrolmentUi.right and expects
 * AddOutsideSocialActivity to start.
 */
package com.AlvaTix.activity.manage;

import static com.AlvaTix.activity.manage.EnrolmentUi.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;

public class OutsideSocialActivityTest extends ServerTestBase {

    @Test
    public void listsTheContactsUnderTheirSectors() {
        logIn();
        OutsideSocialActivity screen = start(OutsideSocialActivity.class, new Intent());
        waitFor(() -> ((ListView) screen.findViewById(R.id.lv_outside_social)).getAdapter() != null);
        String shown = shown(screen);
        // Passing shown as the message prints the whole screen text when a check fails.
        assertTrue(shown, shown.contains("外部社会关系"));
        assertTrue(shown, shown.contains("教育局|刘科长"));
        assertTrue(shown, shown.contains("卫生院|陈医生"));
    }

    @Test
    public void theAddButtonOpensTheForm() {
        logIn();
        OutsideSocialActivity screen = start(OutsideSocialActivity.class, new Intent());
        EnrolmentUi.right(screen);
        assertEquals(AddOutsideSocialActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
