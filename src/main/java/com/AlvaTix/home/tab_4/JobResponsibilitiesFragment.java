/*
 * A fragment that only shows the fragment_job_responsibilities layout; its setup hook does
 * nothing, so it loads and binds no data.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;

public class JobResponsibilitiesFragment extends BaseFragment {

    @Override
    public int setContentView() {
        return R.layout.fragment_job_responsibilities;
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {

    }
}
