package com.AlvaTix.home.tab_1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.AlvaTix.R;

import org.robolectric.shadows.ShadowDialog;

/** What the tasks area's tests do as a user: read a screen's texts, tap rows, answer pickers. */
public final class TaskUi {

    private TaskUi() {
    }

    /** Lays the view tree out on a tall screen, so lists create their rows. */
    public static void layout(View root) {
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
        }
    }

    /** The texts of every shown TextView under the view, after a layout pass, joined by "|". */
    public static String texts(View view) {
        layout(view.getRootView());
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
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

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Row i of a list (RecyclerView or ListView) as shown. */
    public static View row(View list, int i) {
        layout(list.getRootView());
        if (list instanceof RecyclerView) {
            return ((RecyclerView) list).getLayoutManager().findViewByPosition(i);
        }
        ListView lv = (ListView) list;
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    public static void tapRow(ListView list, int i) {
        list.performItemClick(row(list, i), i, list.getAdapter().getItemId(i));
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Sets the latest time picker (the bigkoo stand-in) to the date and confirms it. */
    public static void pickDate(int year, int month, int day) {
        AlertDialog picker = (AlertDialog) dialog();
        View root = picker.getWindow().getDecorView();
        ((NumberPicker) root.findViewWithTag("year")).setValue(year);
        ((NumberPicker) root.findViewWithTag("month")).setValue(month);
        ((NumberPicker) root.findViewWithTag("day")).setValue(day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Taps entry i of the latest TypeSelectorDialog and confirms. */
    public static void pickType(int i) {
        Dialog d = dialog();
        ListView lv = d.findViewById(R.id.lv_dialog_type_select);
        layout(lv.getRootView());
        lv.performItemClick(lv.getChildAt(i), i, i);
        d.findViewById(R.id.rl_dialog_address_confirm).performClick();
    }

    /** Hands the people picker's answer (result code 2, ids as it joins them) back to the caller. */
    public static void pickPeople(Activity caller, String ids) {
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        Intent answer = new Intent().putExtra("people_ids", ids).putExtra("people_name", "[]");
        shadowOf(caller).receiveResult(request, 2, answer);
    }

    /** The page of the task tab (TaskFragment in MainActivity) of the given class. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(p)) {
                        return (T) p;
                    }
                }
            }
        }
        return null;
    }
}
