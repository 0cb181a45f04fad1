package com.AlvaTix.activity.manage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

import java.util.Arrays;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What a user does on the enrolment screens: type, pick in the pickers, read the screen. */
public final class EnrolmentUi {

    private EnrolmentUi() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the right button of the screen's top bar. */
    public static void right(Activity activity) {
        ((TopBarView) activity.findViewById(R.id.topBar)).getTvRightText().performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Turns the wheel of the latest option picker to the option and confirms. */
    public static void pickOption(String option) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.getWindow().getDecorView().findViewWithTag("option");
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(option));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Sets the latest date picker (DateDailog or a DatePickerDialog) and confirms. */
    public static void pickDate(int year, int month, int day) {
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a row of the latest TypeSelectorDialog and its confirm button. */
    public static void chooseType(int position) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_dialog_type_select);
        list.performItemClick(null, position, position);
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
        idle();
    }

    /** The texts of the screen's shown text views, after a layout pass, joined with "|". */
    public static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The texts of the shown text views under root (a screen's or a dialog's window), after a layout pass. */
    public static String shown(View root) {
        idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
