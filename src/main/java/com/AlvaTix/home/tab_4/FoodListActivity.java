/*
 * Shows a weekly food menu as one tab per day. On start it loads the tab titles from a string
 * array and posts the current time to the dish-week endpoint, with a loading indicator up until
 * the callback. On success the JSON is parsed with Gson, and each NowWeekBean becomes the argument
 * of one FoodListFragment. If that list is missing or empty, five fragments with empty beans are
 * built instead. The fragments and the weekList titles go to a ViewPagerAdapter, and the tab
 * layout is linked to the pager. dataList is a field that is cleared before each rebuild.
 */
package com.AlvaTix.home.tab_4;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.ixvero.log.Logger;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.bean.response.FoodListBean;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.rpg.adapter.ViewPagerAdapter;
import com.AlvaTix.utils.DbTOPxUtils;
import com.AlvaTix.utils.LogUtil;
import com.AlvaTix.widget.tablayout.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FoodListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_food_back;
    TabLayout mTl_food;
    ViewPager mVp_food;
    private TextView mTv_food_title;
    /**
     * tab的标题
     */
    private List<String> titleList = new ArrayList<>();

    /**
     * Tab titles from R.array.week_num; title i labels dataList page i, whether those pages came
     * from the response or from the fallback.
     */
    List<String> weekList = new ArrayList<>();
    /**
     * Day fragments; filled only inside the success callback.
     */
    List<Fragment> dataList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle savedInstanceState) {

        super.onProcessor(savedInstanceState);
        mIv_food_back = (ImageView) findView(R.id.iv_food_back);
        mTl_food = (TabLayout) findView(R.id.tl_food);
        mVp_food = (ViewPager) findView(R.id.vp_food);
        // The limit counts pages kept on each side of the current one; with five day pages the
        // farthest is four away, so every page stays alive once created.
        mVp_food.setOffscreenPageLimit(5);
        String[] stringArray = getResources().getStringArray(R.array.week_num);
        for (String w : stringArray) {
            weekList.add(w);
        }

        // The current time in milliseconds is the only input to the week query.
        long timeMillis = System.currentTimeMillis();

        mIv_food_back.setOnClickListener(this);
        dishWeekSearch(timeMillis);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_food_back:
                finish();
                break;

        }
    }


    /**
     * Turns the timestamp into its decimal string, passes it with the dish-week URL, and builds
     * the pages only in onSuccess.
     */
    public void dishWeekSearch(long timestampStart) {
        // Both dismiss and onSuccess call dismissLoading, so the indicator is cleared whichever of
        // the two runs.
        showLoading();
        new HttpRequster(this, EduApplication.getContext())
                .post(Constant.URL.DISH_WEEK_SEARCH, timestampStart + "", new HttpCallback<FoodListBean>() {
                    @Override
                    public void dismiss() {
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(AppCompatActivity activity, String message, String result) {
                        dismissLoading();
                        // Clearing first stops a later response from appending to pages left over
                        // from an earlier one.
                        dataList.clear();

                        // Parsing and every view change run inside this UI-thread block.
                        runOnUiThread(() -> {
                            FoodListBean foodBean = new Gson().fromJson(result, FoodListBean.class);
                            Logger.json(result);

                            List<FoodListBean.DataBean.NowWeekBean> nowWeek = foodBean.getData().getNowWeek();
                            // A null or empty nowWeek drops to the five-page fallback below.
                            if (nowWeek != null && nowWeek.size() != 0) {
                                for (FoodListBean.DataBean.NowWeekBean n : nowWeek
                                        ) {
                                    FoodListFragment foodListFragment = new FoodListFragment();

                                    Bundle bundle = new Bundle();
                                    // This key must match the one FoodListFragment reads its
                                    // argument from.
                                    bundle.putSerializable("nowWeekBean", n);
                                    foodListFragment.setArguments(bundle);
                                    dataList.add(foodListFragment);
                                }
                                // Titles come from weekList and not from the response, so the
                                // number of titles and the number of pages can differ.
                                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), weekList, dataList);
                                mVp_food.setAdapter(viewPagerAdapter);

                                mTl_food.setTabMode(1);
                                mTl_food.setNeedSwitchAnimation(true);
                                mTl_food.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(FoodListActivity.this, 25));
                                mTl_food.setupWithViewPager(mVp_food);

                                // get(0) here always finds an element because this branch runs
                                // only for a non-empty nowWeek.
                                LogUtil.e("-----","-------aaaa"+foodBean.getData().getNowWeek().get(0).getProposal());
                                LogUtil.e("-----","-------aaaa"+foodBean.getData().getNowWeek());
                            } else {
                                // Five placeholder pages keep the tabs visible; each empty bean
                                // has no week list, so FoodListFragment shows no dishes and hides
                                // its advice line.
                                for (int i = 0; i < 5; i++) {
                                    FoodListFragment foodListFragment = new FoodListFragment();

                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("nowWeekBean", new FoodListBean.DataBean.NowWeekBean());
                                    foodListFragment.setArguments(bundle);
                                    dataList.add(foodListFragment);
                                }
                                ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), weekList, dataList);
                                mVp_food.setAdapter(viewPagerAdapter);

                                mTl_food.setTabMode(1);
                                mTl_food.setNeedSwitchAnimation(true);
                                mTl_food.setSelectedTabIndicatorWidth(DbTOPxUtils.dip2px(FoodListActivity.this, 25));
                                mTl_food.setupWithViewPager(mVp_food);
                            }
                        });
                    }

                    @Override
                    public void onSuccessTrue(FoodListBean foodListBean) {

                    }
                });
    }


    @Override
    public int setContentView() {

        return R.layout.activity_food_list;
    }
}
