package com.AlvaTix.home.tab_5;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.activity.mine.MineUi;
import com.AlvaTix.widget.TopBarView;

import org.robolectric.shadows.ShadowDialog;

/** The tab-5 screens' own user steps: the top bar's right button, date and type pickers. */
final class Tab5Ui {

    private Tab5Ui() {
    }

    static void right(Activity screen) {
        ((TopBarView) screen.findViewById(R.id.topBar)).getTvRightText().performClick();
    }

    /** Sets the latest platform date picker (month from 1) and confirms it. */
    static void pickDay(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MineUi.tick();
    }

    /** Taps entry i of the latest TypeSelectorDialog and confirms. */
    static void pickType(Activity screen, int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView lv = d.findViewById(R.id.lv_dialog_type_select);
        MineUi.texts(screen);
        lv.getRootView().measure(0, 0);
        lv.getRootView().layout(0, 0, 1080, 2000);
        lv.performItemClick(lv.getChildAt(i), i, i);
        d.findViewById(R.id.rl_dialog_address_confirm).performClick();
    }
}
