/*
 * Supplies the fragment_daily_task layout to BaseFragment and does nothing once the view is
 * created.
 */
package com.AlvaTix.fragment;

import android.os.Bundle;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;

import com.AlvaTix.R;

/**
 * 日常任务
 */
public class DailyTaskFragment extends BaseFragment {

    @Override
    public void onProcessor(View view, Bundle savedInstanceState) {

    }

    @Override
    public int setContentView() {
        return R.layout.fragment_daily_task;
    }
}
