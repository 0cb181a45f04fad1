/*
 * Screen that shows the activity_fecord_file layout with a top bar whose back control finishes it;
 * initView runs after the top bar is set up.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class FecordFileActivity extends BaseActivity {

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);

        initTopBar();

        initView();
    }

    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        topBar.setLeftListener(this::finish);
    }


    private void initView() {
    }

    @Override
    public int setContentView() {
        return R.layout.activity_fecord_file;
    }
}
