/*
 * Shows a six-tab screen for entering a weekly teaching plan. A row of six tab labels sits above a
 * ViewPager, and the pager's pages are built only after the week-education-item request succeeds:
 * page 0 is a title page and pages 1 to 5 are content pages that all share the fetched item list.
 * Tab clicks and page swipes both go through showTitle, which keeps the highlighted tab in
 * itemNum. onProcessor fills twenty week labels, binds the views and then fires the class-list and
 * week-item requests one after the other without waiting for either. The class list, the week
 * labels and the plan id that addWeekEduPlan stores are exposed through public getters, and
 * addWeekEduPlan and addWeekData post the plan and its data.
 */
package com.AlvaTix.activity.manage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import cn.dalvenor.activity.BaseActivity;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.Constant;
import com.AlvaTix.EduApplication;
import com.AlvaTix.R;
import com.AlvaTix.adapter.HomePagerAdapter;
import com.AlvaTix.bean.response.AddWeeklyPlanContentBean;
import com.AlvaTix.bean.response.AddWeeklyPlanTitleBean;
import com.AlvaTix.bean.response.ClassList;
import com.AlvaTix.bean.response.WeekEduItemBean;
import com.AlvaTix.fragment.WeeklyPlanContentFragment;
import com.AlvaTix.fragment.WeeklyPlanTitleFragment;
import com.AlvaTix.http.HttpRequster;
import com.AlvaTix.network.HttpCallback;
import com.AlvaTix.param.AddWeekEduPlanParam;
import com.AlvaTix.widget.TopBarView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddWeeklyTeachingPlanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created only when the week-item request succeeds; it is null before that.
     */
    HomePagerAdapter mHomePagerAdapter;
    /**
     * Looked up in initView; its pages are set once the week edu item request returns 200001.
     */
    ViewPager mVp_add_weekly;
    /**
     * The six tab labels, indexed 0 to 5, match the six pager pages and the six cases in
     * showTitle.
     */
    private TextView mTv_add_weekly_plan_item0;
    private TextView mTv_add_weekly_plan_item1;
    private TextView mTv_add_weekly_plan_item2;
    private TextView mTv_add_weekly_plan_item3;
    private TextView mTv_add_weekly_plan_item4;
    private TextView mTv_add_weekly_plan_item5;
    /**
     * Pages handed to the adapter; this stays empty until the week-item request returns the
     * success code, then it holds exactly six fragments.
     */
    List<Fragment> dataList = new ArrayList<>();
    /**
     * Index of the tab that is currently highlighted; showTitle reads it to restore the previous
     * tab before highlighting the new one. It starts at 0, which matches the showTitle(0) call in
     * onProcessor.
     */
    private int itemNum = 0;
    /**
     * Stays null until the class-list request succeeds, so getClassListData returns null until
     * then.
     */
    List<ClassList.DataEntity> mClassListData;
    /**
     * A single list instance that is passed to all five content fragments.
     */
    List<WeekEduItemBean.DataEntity> mWeekEduItemBeanData;

    public List<ClassList.DataEntity> getClassListData() {
        return mClassListData;
    }

    /**
     * -1 means no plan has been created yet; it is replaced by the id from the response when
     * addWeekEduPlan succeeds.
     */
    int weeklyId = -1;

    public int getWeeklyId() {
        return weeklyId;
    }

    public List<String> getWeeklyList() {
        return weeklyList;
    }

    /**
     * Twenty week labels, appended in order by onProcessor, so index 0 is the first week and index
     * 19 is the twentieth.
     */
    private List<String> weeklyList = new ArrayList<>();

    @Override
    public void onProcessor(Bundle savedInstanceState) {
        super.onProcessor(savedInstanceState);
        weeklyList.add("第一周");
        weeklyList.add("第二周");
        weeklyList.add("第三周");
        weeklyList.add("第四周");
        weeklyList.add("第五周");
        weeklyList.add("第六周");
        weeklyList.add("第七周");
        weeklyList.add("第八周");
        weeklyList.add("第九周");
        weeklyList.add("第十周");
        weeklyList.add("第十一周");
        weeklyList.add("第十二周");
        weeklyList.add("第十三周");
        weeklyList.add("第十四周");
        weeklyList.add("第十五周");
        weeklyList.add("第十六周");
        weeklyList.add("第十七周");
        weeklyList.add("第十八周");
        weeklyList.add("第十九周");
        weeklyList.add("第二十周");
        // Views must be bound before showTitle touches the tab labels; the two requests go last
        // because their callbacks use the bound views.
        initTopBar();
        initView();
        showTitle(0);
        getClassList();
        getWeekEduItem();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add_weekly_teaching_plan;
    }

    @Override
    public void onClick(View v) {
        // Each tab moves the pager to the page with the same index and highlights that tab. Once
        // the adapter is attached, a page change can also fire onPageSelected, which calls
        // showTitle again with the same index; that repeat leaves the same result.
        switch (v.getId()) {
            case R.id.tv_add_weekly_plan_item0:
                mVp_add_weekly.setCurrentItem(0);
                showTitle(0);
                break;
            case R.id.tv_add_weekly_plan_item1:
                mVp_add_weekly.setCurrentItem(1);
                showTitle(1);
                break;
            case R.id.tv_add_weekly_plan_item2:
                mVp_add_weekly.setCurrentItem(2);
                showTitle(2);
                break;
            case R.id.tv_add_weekly_plan_item3:
                mVp_add_weekly.setCurrentItem(3);
                showTitle(3);
                break;
            case R.id.tv_add_weekly_plan_item4:
                mVp_add_weekly.setCurrentItem(4);
                showTitle(4);
                break;
            case R.id.tv_add_weekly_plan_item5:
                mVp_add_weekly.setCurrentItem(5);
                showTitle(5);
                break;
        }
    }

    /**
     * Resets the tab recorded in itemNum to 14 and grey, then enlarges tab i to 16 in dark green
     * and records i. Example: with itemNum 0, showTitle(3) resets tab 0, highlights tab 3 and sets
     * itemNum to 3. With an i outside 0 to 5, the second switch matches nothing, so the old tab is
     * un-highlighted and itemNum keeps its old value.
     */
    final void showTitle(int i) {
        switch (itemNum) {
            case 0:
                mTv_add_weekly_plan_item0.setTextSize(14);
                mTv_add_weekly_plan_item0.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case 1:
                mTv_add_weekly_plan_item1.setTextSize(14);
                mTv_add_weekly_plan_item1.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case 2:
                mTv_add_weekly_plan_item2.setTextSize(14);
                mTv_add_weekly_plan_item2.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case 3:
                mTv_add_weekly_plan_item3.setTextSize(14);
                mTv_add_weekly_plan_item3.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case 4:
                mTv_add_weekly_plan_item4.setTextSize(14);
                mTv_add_weekly_plan_item4.setTextColor(getResources().getColor(R.color.color_666));
                break;
            case 5:
                mTv_add_weekly_plan_item5.setTextSize(14);
                mTv_add_weekly_plan_item5.setTextColor(getResources().getColor(R.color.color_666));
                break;
        }
        // itemNum is only updated inside a matching case, so it always names one of the six
        // labels.
        switch (i) {
            case 0:
                itemNum = 0;
                mTv_add_weekly_plan_item0.setTextSize(16);
                mTv_add_weekly_plan_item0.setTextColor(getResources().getColor(R.color.dark_green));
                break;
            case 1:
                itemNum = 1;
                mTv_add_weekly_plan_item1.setTextSize(16);
                mTv_add_weekly_plan_item1.setTextColor(getResources().getColor(R.color.dark_green));
                break;
            case 2:
                itemNum = 2;
                mTv_add_weekly_plan_item2.setTextSize(16);
                mTv_add_weekly_plan_item2.setTextColor(getResources().getColor(R.color.dark_green));
                break;
            case 3:
                itemNum = 3;
                mTv_add_weekly_plan_item3.setTextSize(16);
                mTv_add_weekly_plan_item3.setTextColor(getResources().getColor(R.color.dark_green));
                break;
            case 4:
                itemNum = 4;
                mTv_add_weekly_plan_item4.setTextSize(16);
                mTv_add_weekly_plan_item4.setTextColor(getResources().getColor(R.color.dark_green));
                break;
            case 5:
                itemNum = 5;
                mTv_add_weekly_plan_item5.setTextSize(16);
                mTv_add_weekly_plan_item5.setTextColor(getResources().getColor(R.color.dark_green));
                break;
        }
    }

    /**
     * Binds the pager and the six tab labels and makes this activity their click listener; pages
     * are attached later in getWeekEduItem.
     */
    private void initView() {
        mVp_add_weekly = (ViewPager) findView(R.id.vp_add_weekly);
        mTv_add_weekly_plan_item0 = (TextView) findView(R.id.tv_add_weekly_plan_item0);
        mTv_add_weekly_plan_item1 = (TextView) findView(R.id.tv_add_weekly_plan_item1);
        mTv_add_weekly_plan_item2 = (TextView) findView(R.id.tv_add_weekly_plan_item2);
        mTv_add_weekly_plan_item3 = (TextView) findView(R.id.tv_add_weekly_plan_item3);
        mTv_add_weekly_plan_item4 = (TextView) findView(R.id.tv_add_weekly_plan_item4);
        mTv_add_weekly_plan_item5 = (TextView) findView(R.id.tv_add_weekly_plan_item5);
        mTv_add_weekly_plan_item0.setOnClickListener(this);
        mTv_add_weekly_plan_item1.setOnClickListener(this);
        mTv_add_weekly_plan_item2.setOnClickListener(this);
        mTv_add_weekly_plan_item3.setOnClickListener(this);
        mTv_add_weekly_plan_item4.setOnClickListener(this);
        mTv_add_weekly_plan_item5.setOnClickListener(this);

    }

    /**
     * 初始化顶部bar
     */
    private void initTopBar() {
        TopBarView topBar = (TopBarView) findViewById(R.id.topBar);
        // The top bar's left button closes this screen.
        topBar.setLeftListener(this::finish);
    }

    /**
     * 获取班级列表
     */
    private void getClassList() {
        showLoading();
        new HttpRequster(
                this,
                EduApplication.getContext()
        ).post(Constant.URL.GET_CLASS_LIST, "", new HttpCallback<ClassList>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String responseBody) {
                // The body is parsed where the callback runs; only the branch that touches fields
                // and shows toasts is posted with runOnUiThread, which runs it on the main thread.
                Gson gson = new Gson();
                ClassList classList = gson.fromJson(responseBody, ClassList.class);
                dismiss();
                AddWeeklyTeachingPlanActivity.this.runOnUiThread(() -> {
                    // On a non-success code the server message is shown and mClassListData keeps
                    // its previous value.
                    if (classList.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(classList.getMsg());
                    } else {
                        mClassListData = classList.getData();
                    }
                });
            }

            // Left empty; all response handling for this request happens in onSuccess.
            @Override
            public void onSuccessTrue(ClassList entity) {
            }

            @Override
            public void dismiss() {
                // onSuccess calls this itself after parsing, so the loading indicator is hidden
                // before the result is applied.
                dismissLoading();
            }
        });
    }

    /**
     * 获取周教育项目
     */
    private void getWeekEduItem() {
        showLoading();
        new HttpRequster(
                this,
                EduApplication.getContext()
        ).post(Constant.URL.GET_WEEK_EDU_ITEM, "", new HttpCallback<WeekEduItemBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String responseBody) {
                Gson gson = new Gson();
                WeekEduItemBean weekEduItemBean = gson.fromJson(responseBody, WeekEduItemBean.class);
                dismiss();
                AddWeeklyTeachingPlanActivity.this.runOnUiThread(() -> {
                    if (weekEduItemBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(weekEduItemBean.getMsg());
                    } else {
                        // Page order is the title page at index 0, then content fragments numbered
                        // 1 to 5 at indexes 1 to 5, which lines up with the tab indexes used by
                        // showTitle.
                        mWeekEduItemBeanData = weekEduItemBean.getData();
                        dataList.add(new WeeklyPlanTitleFragment());
                        dataList.add(new WeeklyPlanContentFragment(1, mWeekEduItemBeanData));
                        dataList.add(new WeeklyPlanContentFragment(2, mWeekEduItemBeanData));
                        dataList.add(new WeeklyPlanContentFragment(3, mWeekEduItemBeanData));
                        dataList.add(new WeeklyPlanContentFragment(4, mWeekEduItemBeanData));
                        dataList.add(new WeeklyPlanContentFragment(5, mWeekEduItemBeanData));
                        mVp_add_weekly = (ViewPager) findView(R.id.vp_add_weekly);
                        // The adapter takes the list of six fragments built just above.
                        mHomePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), dataList);
                        mVp_add_weekly.setAdapter(mHomePagerAdapter);
                        mVp_add_weekly.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Keeps the highlighted tab in step when the user swipes between
                                // pages instead of tapping a tab.
                                showTitle(position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                });
            }

            @Override
            public void onSuccessTrue(WeekEduItemBean entity) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 添加周计划接口
     *
     * @param param 参数
     */
    public void addWeekEduPlan(AddWeekEduPlanParam param) {
        showLoading();
        // The parameter object is passed as is, while addWeekData serializes its list to a JSON
        // string first.
        new HttpRequster(
                this,
                EduApplication.getContext()
        ).post(Constant.URL.ADD_WEEK_EDU_PLAN, param, new HttpCallback<AddWeeklyPlanTitleBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String responseBody) {
                Gson gson = new Gson();
                AddWeeklyPlanTitleBean addPlanTitleBean = gson.fromJson(responseBody, AddWeeklyPlanTitleBean.class);
                dismiss();
                AddWeeklyTeachingPlanActivity.this.runOnUiThread(() -> {
                    if (addPlanTitleBean.getCode() != Constant.SUCCESS_CODE) {
                        ToastUtils.toastLong(addPlanTitleBean.getMsg());
                    } else {
                        // The server message is shown on both outcomes; only success stores the
                        // new plan id into weeklyId.
                        ToastUtils.toastLong(addPlanTitleBean.getMsg());
                        weeklyId = addPlanTitleBean.getData().getId();
                    }
                });
            }

            @Override
            public void onSuccessTrue(AddWeeklyPlanTitleBean entity) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }

    /**
     * 添加周数据接口
     *
     * @param param 参数
     */
    public void addWeekData(List<AddWeeklyPlanContentBean> param) {
        showLoading();
        new HttpRequster(
                this,
                EduApplication.getContext()
        ).post(Constant.URL.ADD_WEEK_DATA, new Gson().toJson(param), new HttpCallback<AddWeeklyPlanTitleBean>() {
            @Override
            public void onSuccess(AppCompatActivity activity, String url, String responseBody) {
                Gson gson = new Gson();
                AddWeeklyPlanTitleBean addPlanTitleBean = gson.fromJson(responseBody, AddWeeklyPlanTitleBean.class);
                dismiss();
                // The server message is shown whatever the response code, and weeklyId and the
                // pages are left untouched.
                AddWeeklyTeachingPlanActivity.this.runOnUiThread(() -> ToastUtils.toastLong(addPlanTitleBean.getMsg()));
            }

            @Override
            public void onSuccessTrue(AddWeeklyPlanTitleBean entity) {
            }

            @Override
            public void dismiss() {
                dismissLoading();
            }
        });
    }
}
