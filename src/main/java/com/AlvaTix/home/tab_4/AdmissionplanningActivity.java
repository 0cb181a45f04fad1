/*
 * Declares a screen that only supplies its layout, activity_admissionplanning, to the base
 * activity.
 */
package com.AlvaTix.home.tab_4;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;

public class AdmissionplanningActivity extends BaseActivity {


    @Override
    public int setContentView() {
        return R.layout.activity_admissionplanning;
    }
}
