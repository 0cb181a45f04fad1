/*
 * Opens the special-children screen and checks that its young-child list holds exactly one row,
 * naming the special-case child.
 */
package com.AlvaTix.fragment;

import static com.AlvaTix.activity.manage.SafetyScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.AlvaTix.activity.manage.SpecialChildrenActivity;

public class SpecialYoungChildFragmentTest extends ServerTestBase {

    @Test
    public void listsOnlyTheSpecialCaseChildren() {
        logIn();
        SpecialChildrenActivity screen = start(SpecialChildrenActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpecialChildrenActivity.class));
        ListView young = screen.findViewById(R.id.lv_fragment_young_child);
        waitFor(() -> young.getAdapter() != null);
        // A count of exactly one, not only the name being present, is what shows that no other
        // child is listed.
        assertEquals(1, young.getAdapter().getCount());
        assertTrue(shows(young, "王小刚"));
    }
}
