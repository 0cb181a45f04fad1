/*
 * Shows the supervision work document screen, whose layout comes from setContentView; onProcessor
 * only hooks the top bar's back arrow to finish().
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

/**
 * 督导工作文档
 */

public class SupervisoryFileActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(() -> finish());
    }

    @Override
    public int setContentView() {
        return R.layout.activity_supervisory_file;
    }
}
