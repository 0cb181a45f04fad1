package com.AlvaTix.activity.mine;

import android.os.Bundle;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;

public class MemoDetailActivity extends BaseActivity {
    private String time;
    private String content;
    private String imageUrls;
    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        getData();
    }

    /**
     * Requires the launching intent to carry extras. A missing key leaves that field null.
     */
    private void getData() {
        Bundle bundle=getIntent().getExtras();
        time=bundle.getString("time");
        content=bundle.getString("content");
        imageUrls=bundle.getString("imageUrls");

    }

    @Override
    public int setContentView() {
        return R.layout.activity_memo_detail;
    }
}
