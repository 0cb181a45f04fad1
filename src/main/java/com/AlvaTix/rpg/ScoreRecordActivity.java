/*
 * Shows a user's recent records in two tabs, scores and opening points, backed by ScoreFragment
 * and OpeningPointFragment. onProcessor reads userId and userName from the intent, picks the title
 * from them, then sets up the pager and tab layout. getUserId exposes the id read from the intent.
 */
package com.AlvaTix.rpg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.rpg.fragment.OpeningPointFragment;
import com.AlvaTix.rpg.fragment.ScoreFragment;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.widget.TopBarView;
import com.AlvaTix.widget.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ScoreRecordActivity extends BaseActivity {
    private List<String> mTitleList=new ArrayList<>();
    private String mUserName;
    private int mUserId;
    private List<Fragment> mFragments=new ArrayList<>();
    private TabLayout mTl_score_title_tab;
    private ViewPager mVp_score_content;


    /**
     * Returns 0 before onProcessor runs and when the intent has no "userId" extra.
     */
    @Override
    public int getUserId() {
        return mUserId;
    }

    @Override
    public void onProcessor(Bundle saveInstanceState) {
        super.onProcessor(saveInstanceState);
        TopBarView mTopBar = (TopBarView) findViewById(R.id.topBar);
        mTopBar.setLeftListener(()->{
            finish();
        });
        mUserId = getIntent().getIntExtra("userId", 0);
        mUserName = getIntent().getStringExtra("userName");
        // Title choice: a non-empty name gives the name plus "最近动态"; with no name, id 0 gives
        // "园所记录" and any other id gives "我的最近动态".
        if (mUserName !=null && !"".equals(mUserName)){
            mTopBar.getTvTitleText().setText(mUserName+"最近动态");
        }else{
            if (mUserId==0){
                mTopBar.getTvTitleText().setText("园所记录");
            }else{
                mTopBar.getTvTitleText().setText("我的最近动态");
            }
        }

        mTl_score_title_tab = (TabLayout) findView(R.id.tl_score_title_tab);
        mVp_score_content = (ViewPager) findView(R.id.vp_score_content);
        mTitleList .add("得分");
        mTitleList .add("开分");
        mFragments.add(new ScoreFragment());
        mFragments.add(new OpeningPointFragment());
        // Tab titles and fragments are paired by index: "得分" with ScoreFragment, "开分" with
        // OpeningPointFragment.
        ViewPagerAdapter viewPagerAdapter=new ViewPagerAdapter(getSupportFragmentManager(),mTitleList,mFragments);
        mVp_score_content.setAdapter(viewPagerAdapter);
        mTl_score_title_tab.setTabMode(1);
        mTl_score_title_tab.setNeedSwitchAnimation(true);
        // The indicator width is 25 dp, converted to pixels for this screen.
        mTl_score_title_tab.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(ScoreRecordActivity.this,25));
        // Called after the pager has its adapter, so the tabs can take their titles from it.
        mTl_score_title_tab.setupWithViewPager(mVp_score_content);

    }

    @Override
    public int setContentView() {
        return R.layout.activity_score_record;
    }

}
