/*
 * Tests PeopleSelectActivity in multi and single mode, chosen by the isSingle extra with TYPE 0.
 * The open helper waits for all seven staff rows, and confirm taps the top bar's right text. Picks
 * come back with result code 2 and a people_ids string: in multi mode each id ends with a comma,
 * while single mode returns the bare id. The tests cover picking by name, narrowing by search with
 * select-all, an immediate return in single mode, and the toast on confirming with nothing picked.
 */
package com.AlvaTix.activity.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.home.tab_1.TaskUi;
import com.AlvaTix.widget.TopBarView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PeopleSelectActivityTest extends ServerTestBase {

    private PeopleSelectActivity open(boolean single) {
        logIn();
        PeopleSelectActivity screen = start(PeopleSelectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PeopleSelectActivity.class)
                .putExtra(PeopleSelectActivity.TYPE, 0).putExtra("isSingle", single));
        RecyclerView list = screen.findViewById(R.id.rv_userList);
        // Seven is the number of staff the test server lists for this type, and the loops below
        // assume it.
        waitFor(() -> list.getAdapter().getItemCount() == 7);
        return screen;
    }

    private static void confirm(PeopleSelectActivity screen) {
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
    }

    /** J59: the staff are listed; the picked ones come back with result code 2. */
    @Test
    public void picksStaffAndReturnsThem() {
        PeopleSelectActivity screen = open(false);
        RecyclerView list = screen.findViewById(R.id.rv_userList);
        String texts = TaskUi.texts(list);
        assertTrue(texts, texts.contains("李老师") && texts.contains("赵会计"));
        int picked = 0;
        // Rows are matched by their text rather than by position, so the list order does not
        // matter.
        for (int i = 0; i < 7; i++) {
            View row = TaskUi.row(list, i);
            if (TaskUi.texts(row).contains("李老师") || TaskUi.texts(row).contains("张师傅")) {
                row.performClick();
                picked++;
            }
        }
        assertEquals(2, picked);
        confirm(screen);
        assertEquals(2, shadowOf(screen).getResultCode());
        String ids = shadowOf(screen).getResultIntent().getStringExtra("people_ids");
        // Ids 2 and 3, each with a trailing comma, give "2,3," or "3,2,", four characters in all,
        // which rules out any third id.
        assertTrue(ids, ids.contains("2,") && ids.contains("3,") && ids.length() == 4);
        assertTrue(screen.isFinishing());
    }

    /** Search narrows the list; select-all picks every one shown; single mode has no select-all. */
    @Test
    public void searchAndSelectAll() {
        PeopleSelectActivity screen = open(false);
        RecyclerView list = screen.findViewById(R.id.rv_userList);
        ((EditText) screen.findViewById(R.id.et_people_select)).setText("老师");
        assertEquals(2, list.getAdapter().getItemCount());
        screen.findViewById(R.id.tv_all).performClick();
        confirm(screen);
        assertEquals("2,5,", shadowOf(screen).getResultIntent().getStringExtra("people_ids"));

        PeopleSelectActivity single = open(true);
        // In single mode the container of the select-all button is GONE.
        assertEquals(View.GONE, single.findViewById(R.id.tv_all_container).getVisibility());
    }

    /** Single mode: a tap on a person returns that one at once. */
    @Test
    public void singleModeReturnsTheTappedPerson() {
        PeopleSelectActivity screen = open(true);
        RecyclerView list = screen.findViewById(R.id.rv_userList);
        for (int i = 0; i < 7; i++) {
            if (TaskUi.texts(TaskUi.row(list, i)).contains("张师傅")) {
                // There is no confirm here: the tap itself must set the result and finish.
                TaskUi.row(list, i).performClick();
            }
        }
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("3", shadowOf(screen).getResultIntent().getStringExtra("people_ids"));
        assertTrue(screen.isFinishing());
    }

    /** Confirming with nobody picked asks for a pick and stays open. */
    @Test
    public void nobodyPickedIsRefused() {
        PeopleSelectActivity screen = open(true);
        // Single mode with no tap means nothing is picked before confirm.
        confirm(screen);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }
}
