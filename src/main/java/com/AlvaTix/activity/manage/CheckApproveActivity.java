/*
 * Screen for approval checks: after the base activity's setup it wires the back arrow and looks up
 * the approval ListView, which gets no adapter or data here.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.widget.ListView;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.widget.TopBarView;

/**
 * 审批考核
 */
public class CheckApproveActivity extends BaseActivity{
    private ListView mLv_check_approve; //审批列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        // The base setup runs first, then the top bar and the list view are looked up in the
        // layout named by setContentView.
        super.onProcessor(savedInstanceState);
        initTopBar();
        initView();
    }
    /**
     * 界面初始化
     */
    private void initView() {
        mLv_check_approve = findView(R.id.lv_check_approve);
    }
    /**
     * 初始化导航栏
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The back arrow closes the screen.
        topBar.setLeftListener(this::finish);
    }
    @Override
    public int setContentView() {
        return R.layout.activity_check_approve;
    }
}
