/*
 * A BaseFragment whose setContentView returns 0 as its layout id and whose onProcessor leaves the
 * view untouched.
 */
package com.AlvaTix.home.tab_1;

import android.os.Bundle;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

public class AssessmentRankingFragment extends BaseFragment {

    @Override
    public int setContentView() {
        return 0;
    }

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {
    }
}
