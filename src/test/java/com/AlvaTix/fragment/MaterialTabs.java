package com.AlvaTix.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.home.tab_4.MaterialmanagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The tabs of MaterialmanagementActivity (0 consumables, 1 fixed assets) and their selector dialogs. */
final class MaterialTabs {

    private MaterialTabs() {
    }

    static View tab(int index) {
        MaterialmanagementActivity activity = Robolectric.buildActivity(MaterialmanagementActivity.class, new Intent()).setup().get();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_materialmanagement + ":" + index).getView();
    }

    /** Picks a row of the TypeSelectorDialog just opened and confirms; returns the rows offered. */
    static String pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView options = dialog.findViewById(R.id.lv_dialog_type_select);
        String offered = ScreenViews.rows(options);
        options.performItemClick(null, position, position);
        dialog.findViewById(R.id.rl_dialog_address_confirm).performClick();
        return offered;
    }
}
