/*
 * Fragment that only inflates R.layout.fragment_home_land; onProcessor binds nothing and starts no
 * work.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;

public class TwoFragment extends BaseFragment {

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_home_land;
    }

}
