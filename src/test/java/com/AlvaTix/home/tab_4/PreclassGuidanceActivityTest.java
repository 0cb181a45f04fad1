/*
 * Checks that the pre-class guidance list loads the teacher's materials and narrows as a subject
 * and then a term are picked. subjects() reads subject names straight from the adapter's data, so
 * the assertions compare what the adapter holds, not drawn rows. Each step waits for the list to
 * reload before asserting. The second test depends on its order of picks: subject, then term, then
 * a new subject that must clear the old term.
 */
package com.AlvaTix.home.tab_4;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.adapter.PreclassGuidanceAdapter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class PreclassGuidanceActivityTest extends ServerTestBase {

    private List<String> subjects(RecyclerView list) {
        return ((PreclassGuidanceAdapter) list.getAdapter()).getData().stream().map(m -> m.getSubject()).collect(Collectors.toList());
    }

    @Test
    public void theTeachersPlansMaterialsAreListed() {
        logIn();
        PreclassGuidanceActivity screen = start(PreclassGuidanceActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_preclass);
        // The adapter check comes first because subjects() dereferences the adapter and would fail
        // while it is still null.
        waitFor(() -> list.getAdapter() != null && !subjects(list).isEmpty());
        assertEquals("[语言, 数学]", subjects(list).toString());
    }

    @Test
    public void thePickedSubjectAndTermNarrowTheMaterials() {
        logIn();
        PreclassGuidanceActivity screen = start(PreclassGuidanceActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.rv_preclass);
        waitFor(() -> list.getAdapter() != null && subjects(list).size() == 2);
        screen.findViewById(R.id.tv_preclass_xueke).performClick();
        // The subject picker has three rows; waiting for that count makes sure it is open and
        // filled before pick(0) chooses its first row, 语言.
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 3);
        TeachingUi.pick(0);
        waitFor(() -> subjects(list).size() == 1);
        assertEquals("[语言]", subjects(list).toString());
        // 语言第二期 has no material yet
        screen.findViewById(R.id.tv_preclass_qishu).performClick();
        // With 语言 chosen the term picker has two rows, and row 1 is the second term, so the list
        // should go empty.
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 2);
        TeachingUi.pick(1);
        waitFor(() -> subjects(list).isEmpty());
        // another subject drops the term of the old one
        screen.findViewById(R.id.tv_preclass_xueke).performClick();
        waitFor(() -> TeachingUi.pickerRows() != null && TeachingUi.pickerRows().getCount() == 3);
        // Row 1 of the subject picker is 数学; the label changes at once, while the list only
        // follows after its reload.
        TeachingUi.pick(1);
        assertEquals("数学", TeachingUi.text(screen, R.id.tv_preclass_xueke));
        waitFor(() -> subjects(list).size() == 1);
        assertEquals("[数学]", subjects(list).toString());
    }
}
