package com.AlvaTix.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import org.robolectric.shadows.ShadowDialog;

/** Reaches the pages of a host screen and answers its date picker, as the user does. */
final class Screens {

    private Screens() {
    }

    static <T extends Fragment> T page(AppCompatActivity host, int pagerId, int position, Class<T> type) {
        ((ViewPager) host.findViewById(pagerId)).setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Picks year-month(1..12)-day in the date picker that the last tap opened. */
    static void pickDate(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
