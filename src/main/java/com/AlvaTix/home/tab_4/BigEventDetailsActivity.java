/*
 * Shows the fixed big-event details layout with only a back action wired to the top bar; it reads
 * no extras and loads no data.
 */
package com.AlvaTix.home.tab_4;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

public class BigEventDetailsActivity extends BaseActivity {

    @Override
    public int setContentView() {
        return R.layout.activity_big_event_details;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
    }

    private void initTopBar() {
        TopBarView topBarView = findViewById(R.id.topBar);
        topBarView.setLeftListener(this::finish);
    }
}
