/*
 * Screen that shows the activity_entry_baby layout through the base activity, without wiring any
 * views or loading any data.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;

public class EntryBabyActivity extends BaseActivity {
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_entry_baby;
    }
}
