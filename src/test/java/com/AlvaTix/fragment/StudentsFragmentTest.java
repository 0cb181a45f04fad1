/*
 * Hosts a students fragment and checks its class picker. The first class lists two children, and
 * tapping one name starts the student details screen with that name. Picking another class
 * replaces the list, and picking an empty class clears it. Names are read from the adapter's data
 * rather than from views, except for the tap, which needs laid-out rows.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.StaffUi.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.sudent.StudentDetailsActivity;
import com.AlvaTix.adapter.UserAdapter;
import com.AlvaTix.bean.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StudentsFragmentTest extends ServerTestBase {

    /**
     * Collects user names in adapter order; the cast assumes the recycler's adapter is a
     * UserAdapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (User u : ((UserAdapter) list.getAdapter()).getData()) {
            out.add(u.getUserName());
        }
        return out;
    }

    @Test
    public void listsTheChildrenOfThePickedClassAndNoneOfAnEmptyOne() {
        logIn();
        StudentsFragment fragment = StudentsFragment.newInstance();
        AdministrationFragmentTest.host(fragment);
        RecyclerView list = fragment.getView().findViewById(R.id.rv_userList);
        TextView cls = fragment.getView().findViewById(R.id.tv_students_class_name);
        waitFor(() -> names(list).size() == 2);
        assertEquals("小一班", cls.getText().toString());
        assertTrue(names(list).contains("赵小丽"));
        // The view-holder lookup on the next line needs laid-out rows, which is what phone is
        // called for here.
        phone(list);
        tap(list.findViewHolderForAdapterPosition(names(list).indexOf("赵小丽")).itemView.findViewById(R.id.name));
        Intent profile = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("赵小丽", profile.getStringExtra("name"));

        tap(cls);
        pick(1);
        waitFor(() -> names(list).contains("陈小伟"));
        // The list and its order must be the second class's children alone, with none left over
        // from the first class.
        assertEquals("[李小红, 陈小伟]", names(list).toString());

        // 托班 has no children: 中一班's must not stay listed under its name.
        tap(cls);
        pick(3);
        waitFor(() -> names(list).isEmpty());
        // The empty list is awaited first and the label checked after, so the class name must
        // change even when no child comes back.
        assertEquals("托班", cls.getText().toString());
    }
}
