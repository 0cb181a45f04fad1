/*
 * Tests the children list screen. open() logs in, starts the screen, hands the RecyclerView back
 * through a one-element array and waits until two children are listed. One test switches class
 * through the class picker and opens a child's profile. The other checks that the search only
 * matches names in the class on screen.
 */
package com.AlvaTix.home.tab_4;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static com.AlvaTix.activity.manage.StaffUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.sudent.StudentDetailsActivity;
import com.AlvaTix.adapter.UserAdapter;
import com.AlvaTix.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class YoungchildActivityTest extends ServerTestBase {

    /**
     * Names come from the UserAdapter's data rather than drawn views, so no layout pass is needed
     * to read them.
     */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (User u : ((UserAdapter) list.getAdapter()).getData()) {
            out.add(u.getUserName());
        }
        return out;
    }

    /**
     * The array works as an out parameter, so the caller gets the list alongside the returned
     * screen. Its element is also assigned after the lambda below is written.
     */
    private YoungchildActivity open(RecyclerView[] list) {
        logIn();
        YoungchildActivity screen = start(YoungchildActivity.class, new Intent());
        list[0] = screen.findViewById(R.id.rv_userList);
        // The default class holds two children, and loading is done once both arrive.
        waitFor(() -> names(list[0]).size() == 2);
        return screen;
    }

    @Test
    public void listsAClassByNameAndOpensAChildsProfile() {
        RecyclerView[] list = new RecyclerView[1];
        YoungchildActivity screen = open(list);
        // The class label starts on 小一班.
        assertEquals("小一班", ((TextView) screen.findViewById(R.id.tv_students_class_name)).getText().toString());
        assertEquals("[张小明, 赵小丽]", names(list[0]).toString());

        screen.findViewById(R.id.tv_students_class_name).performClick();
        // Choice 2 of the class picker switches to the class that contains 王小刚.
        pick(2);
        waitFor(() -> names(list[0]).contains("王小刚"));
        // The new class replaces the old list instead of adding to it: 刘小芳 and 王小刚 only.
        assertEquals("[刘小芳, 王小刚]", names(list[0]).toString());

        // Row 1 is 王小刚, following the order asserted above.
        row(list[0], 1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Every extra is sent as a string, including the id "3" and the sex "1".
        assertEquals("3", next.getStringExtra("id"));
        assertEquals("王小刚", next.getStringExtra("name"));
        assertEquals("1", next.getStringExtra("sex"));
        assertEquals("园长", next.getStringExtra("job"));
    }

    @Test
    public void searchMatchesNamesOfTheShownClassOnly() {
        RecyclerView[] list = new RecyclerView[1];
        YoungchildActivity screen = open(list);
        EditText search = screen.findViewById(R.id.et_people_select);
        // The search filters as the text changes, so the check runs right after setText with no
        // wait.
        search.setText("赵");
        assertEquals("[赵小丽]", names(list[0]).toString());
        screen.findViewById(R.id.tv_people_select_cancel).performClick();
        // Cancel restores the full class of two.
        assertEquals(2, names(list[0]).size());

        // 托班 has no children: a search then finds none of 小一班's.
        screen.findViewById(R.id.tv_students_class_name).performClick();
        // Choice 3 selects the class 托班, which has no children.
        pick(3);
        waitFor(() -> names(list[0]).isEmpty());
        search.setText("张");
        assertTrue(names(list[0]).isEmpty());
        // Clearing the search still lists nothing, so an empty query falls back to the class on
        // screen and not to the first class.
        search.setText("");
        assertTrue(names(list[0]).isEmpty());
    }
}
