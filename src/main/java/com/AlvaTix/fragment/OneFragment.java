/*
 * Shows the fragment_home_land layout with no further setup, since onProcessor does nothing.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;

public class OneFragment extends BaseFragment {
    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_home_land;
    }
}
