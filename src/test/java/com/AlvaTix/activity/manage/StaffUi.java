package com.AlvaTix.activity.manage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the staff area's tests share: picking in the option dialog, reading texts and rows. */
public final class StaffUi {

    private StaffUi() {
    }

    /** Taps a row of the open TypeSelectorDialog, then its confirm button. */
    public static void pick(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dialog_type_select);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The dialog shown last (null before any). */
    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The view of row i of a ListView, as its adapter draws it. */
    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** The view of row i of a RecyclerView as laid out on screen (its clicks know their position). */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }
}
