/*
 * Menu screen with four rows, each opening a different planning screen when tapped. onProcessor
 * wires the back button, looks up the four rows and registers the activity itself as their click
 * listener. onClick then chooses the screen by the tapped view's id.
 */
package com.AlvaTix.activity.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.home.tab_4.AdmissionsAdvertisementActivity;
import com.AlvaTix.widget.TopBarView;

/**
 * 招生宣传策划
 */

public class PromotionPlanningActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The four rows are kept only so they can be given the shared click listener.
     */
    private LinearLayout mLl_promotion_planning_item1;
    private LinearLayout mLl_promotion_planning_item2;
    private LinearLayout mLl_promotion_planning_item3;
    private LinearLayout mLl_promotion_planning_item4;

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mLl_promotion_planning_item1 = (LinearLayout) findView(R.id.ll_promotion_planning_item1);
        mLl_promotion_planning_item2 = (LinearLayout) findView(R.id.ll_promotion_planning_item2);
        mLl_promotion_planning_item3 = (LinearLayout) findView(R.id.ll_promotion_planning_item3);
        mLl_promotion_planning_item4 = (LinearLayout) findView(R.id.ll_promotion_planning_item4);
        mLl_promotion_planning_item1.setOnClickListener(this);
        mLl_promotion_planning_item2.setOnClickListener(this);
        mLl_promotion_planning_item3.setOnClickListener(this);
        mLl_promotion_planning_item4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids other than the four rows fall to default and do nothing. Each case starts a new
        // activity without finishing this one, so pressing back returns here.
        switch (view.getId()) {
            case R.id.ll_promotion_planning_item1:
                startActivity(new Intent(this, CompetitiveAnalysisActivity.class));
                break;
            case R.id.ll_promotion_planning_item2:
                startActivity(new Intent(this, EnrollmentIncentivesActivity.class));
                break;
            case R.id.ll_promotion_planning_item3:
                startActivity(new Intent(this, AdmissionsAdvertisementActivity.class));
                break;
            case R.id.ll_promotion_planning_item4:
                startActivity(new Intent(this, PublishingChannelActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化 topBar
     */
    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        // The top bar's left button closes this screen.
        topBar.setLeftListener(() -> finish());
    }

    @Override
    public int setContentView() {
        // Layout resource that holds the top bar and the four rows looked up in onProcessor.
        return R.layout.activity_promotion_planning;
    }
}
