/*
 * Tests the type selector dialog, which opens with a starting row checked. Tapping a row moves the
 * check mark, confirm reports the checked index and keeps the dialog open, and cancel closes it.
 */
package com.AlvaTix.dialog;

import static com.AlvaTix.activity.manage.StaffUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.CheckApproveActivity;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class TypeSelectorDialogTest extends ServerTestBase {

    @Test
    public void confirmReportsTheLastTappedRowOrTheStartingOne() {
        CheckApproveActivity screen = start(CheckApproveActivity.class, new Intent());
        // The last argument, 2, is the row checked when the dialog opens.
        TypeSelectorDialog dialog = new TypeSelectorDialog(screen, Arrays.asList("事假", "病假", "其他"), 2);
        AtomicInteger picked = new AtomicInteger(-1);
        dialog.setDialogTypeSelectorListener(picked::set);
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dialog_type_select);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_item_type_selector_check).getVisibility());
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
        // Confirm before any tap reports the starting index.
        assertEquals(2, picked.get());

        // Tapping row 0 moves the check mark to it, hides row 2's mark, and makes 0 the next
        // confirmed value.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_item_type_selector_check).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.tv_item_type_selector_check).getVisibility());
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
        assertEquals(0, picked.get());
        // Confirm leaves the dialog showing; only cancel closes it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.rl_dialog_address_cancel).performClick();
        assertEquals(false, dialog.isShowing());
    }
}
