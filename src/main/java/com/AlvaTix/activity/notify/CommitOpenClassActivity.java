/*
 * Pages through scoring a lecture's items. The intent's "result" JSON is parsed into course
 * details, one CommitOpenClassFragment page is built per item, and a confirm page is added last. A
 * list of score parameters runs alongside, one entry per item at the same index, each starting at
 * score 0. setParams stores a page's score and moves the pager forward. The confirm fragment reads
 * the whole list through getParams_2 to total and submit it.
 */
package com.AlvaTix.activity.notify;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import cn.dalvenor.activity.BaseActivity;

import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.bean.response.TeachingCourseDetails;
import com.AlvaTix.param.CommitOpenSoreParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CommitOpenClassActivity extends BaseActivity {

    private ViewPager mVp_commit_open_class;
    private HomePagerAdapter mHomePagerAdapter;
    private List<Fragment> dataList = new ArrayList<Fragment>();
    private TeachingCourseDetails mTeachingCourseDetails;
    /**
     * Indexed like the item pages. The confirm page has no entry, so for n items the pager holds
     * n+1 pages.
     */
    private List<CommitOpenSoreParam> mParams = new ArrayList<>();


    /**
     * Returns the live list, so the confirm fragment sees every score set so far.
     */
    public List<CommitOpenSoreParam> getParams_2() {
        return mParams;
    }

    /**
     * The item that the page at position scores, as parsed from the intent.
     */
    public TeachingCourseDetails.DataEntity.ItemListEntity getItemListEntity(int position) {
        // Depends on mTeachingCourseDetails, which onProcessor sets, so it must not be called
        // before onProcessor.
        return mTeachingCourseDetails.getData().getItemList().get(position);
    }

    /**
     * Only the score is copied; lecture and item ids stay as set in onProcessor. With 3 items,
     * position 2 moves to page 3, which is the confirm page.
     */
    public void setParams(CommitOpenSoreParam param,int position){
        mParams.get(position).setScore(param.getScore());
        mVp_commit_open_class.setCurrentItem(position+1);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_commit_open_class;
    }

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        initTopBar();
        mVp_commit_open_class = findView(R.id.vp_commit_open_class);
        String result = getIntent().getStringExtra("result");
        // The parsed details are kept so that getItemListEntity can look items up by index later.
        mTeachingCourseDetails = new Gson().fromJson(result, TeachingCourseDetails.class);
        List<TeachingCourseDetails.DataEntity.ItemListEntity> itemList = mTeachingCourseDetails.getData().getItemList();
        for (int i = 0; i < itemList.size(); i++) {
            CommitOpenClassFragment fragment_1 = new CommitOpenClassFragment(mTeachingCourseDetails.getData().getItemList().get(i),i);
            CommitOpenSoreParam param = new CommitOpenSoreParam();
            param.setLectureId(mTeachingCourseDetails.getData().getId());
            param.setItemId(itemList.get(i).getId());
            // Zero marks an unscored item; the confirm page refuses to submit while any entry is
            // still 0.
            param.setScore(0);
            mParams.add(param);
            dataList.add(fragment_1);
        }
        // Added after the loop so the confirm page always sits last, at index itemList.size().
        CommitOpenClassConfirmFragment commitOpenClassConfirmFragment = new CommitOpenClassConfirmFragment();
        dataList.add(commitOpenClassConfirmFragment);
        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
        mVp_commit_open_class.setAdapter(mHomePagerAdapter);
    }

    private void initTopBar() {
        TopBarView topBar = findViewById(R.id.topBar);
        topBar.setLeftListener(() -> {
            finish();
        });

    }
}
