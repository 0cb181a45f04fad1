package com.AlvaTix.home.tab_4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the teaching tests do as a user: pick in the app's dialogs, choose people, read the screen. */
public final class TeachingUi {

    private TeachingUi() {
    }

    /** Rows of the open type picker (TypeSelectorDialog). */
    public static ListView pickerRows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.lv_dialog_type_select);
    }

    /** Taps a row of the open type picker and confirms. */
    public static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView rows = dialog.findViewById(R.id.lv_dialog_type_select);
        rows.performItemClick(null, position, position);
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
    }

    /** Sets the open date picker (month from 1) and confirms. */
    public static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the open time picker and confirms. */
    public static void pickTime(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the people picker the screen just opened, as PeopleSelectActivity does. */
    public static void choosePeople(Activity activity, String ids) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, 2, new Intent().putExtra("people_ids", ids));
    }

    public static void rightButton(Activity activity) {
        ((TopBarView) activity.findViewById(R.id.topBar)).getTvRightText().performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of view id in each row the list shows (rows drawn by its adapter). */
    public static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            out.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return out;
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
