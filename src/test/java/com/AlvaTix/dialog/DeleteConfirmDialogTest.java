/*
 * Tests the delete-confirm dialog. It shows the caller's title and confirm text, calls the
 * listener once per confirm tap and stays open, and closes on cancel without calling the listener.
 */
package com.AlvaTix.dialog;

import static com.AlvaTix.activity.manage.StaffUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AlvaTix.R;
import com.AlvaTix.ServerTestBase;
import com.AlvaTix.activity.manage.CheckApproveActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class DeleteConfirmDialogTest extends ServerTestBase {

    @Test
    public void showsTheCallersTextsAndReportsOnlyTheConfirm() {
        CheckApproveActivity screen = start(CheckApproveActivity.class, new Intent());
        DeleteConfirmDialog dialog = new DeleteConfirmDialog(screen, "确定删除这条动态吗？", "删除", "取消");
        // The counter records how many times confirm reached the listener.
        AtomicInteger confirmed = new AtomicInteger();
        dialog.setDeleteConfirmClickListener(confirmed::incrementAndGet);
        dialog.show();
        assertEquals("确定删除这条动态吗？", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_delete_title));
        assertEquals("删除", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_delete_confirm));
        dialog.findViewById(R.id.tv_dialog_delete_confirm).performClick();
        assertEquals(1, confirmed.get());
        // Confirm only reports the tap and leaves the dialog showing; closing it is the cancel
        // button's job.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_dialog_delete_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without raising the count.
        assertEquals(1, confirmed.get());
    }
}
