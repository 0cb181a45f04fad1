package com.AlvaTix.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.dalvenor.fragment.BaseFragment;
import cn.dalvenor.util.ToastUtils;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.AddWeeklyTeachingPlanActivity;
import com.AlvaTix.adapter.WeeklyPlanRecyclerAdapter;
import com.AlvaTix.bean.response.AddWeeklyPlanContentBean;
import com.AlvaTix.bean.response.WeekEduItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One weekday page of the weekly plan. Its day index and item rows are passed through the
 * constructor.
 */
@SuppressLint("ValidFragment")
public class WeeklyPlanContentFragment extends BaseFragment {

    private RecyclerView mRv_weekly_plan_content;
    private View tv_weekly_plan_content_confirm;

    private List<AddWeeklyPlanContentBean> mList = new ArrayList<>();
    private AddWeeklyTeachingPlanActivity mActivity;

    private List<WeekEduItemBean.DataEntity> mWeekEduItemBeanData;
    private int item;

    @SuppressLint("ValidFragment")
    public WeeklyPlanContentFragment(int item, List<WeekEduItemBean.DataEntity> mWeekEduItemBeanData) {
        this.item = item;
        this.mWeekEduItemBeanData = mWeekEduItemBeanData;
    }

    @Override
    public void onProcessor(View rootView, Bundle savedInstanceState) {
        // The host must be AddWeeklyTeachingPlanActivity, or this cast throws.
        mActivity = (AddWeeklyTeachingPlanActivity) getActivity();
        mRv_weekly_plan_content = (RecyclerView) findView(rootView, R.id.rv_weekly_plan_content);
        tv_weekly_plan_content_confirm = findView(rootView, R.id.tv_weekly_plan_content_confirm);

        WeeklyPlanRecyclerAdapter adapter = new WeeklyPlanRecyclerAdapter(mContext, mWeekEduItemBeanData);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        mRv_weekly_plan_content.setLayoutManager(manager);
        mRv_weekly_plan_content.setAdapter(adapter);


        tv_weekly_plan_content_confirm.setOnClickListener(v -> {
            // A weekly id of -1 means the plan info has not been entered yet, so nothing is
            // collected.
            if(mActivity.getWeeklyId()==-1){
                ToastUtils.toastShort("请先录入计划信息");
                return;
            }
            // mList is rebuilt on every press, so pressing confirm again does not duplicate
            // entries.
            mList.clear();
            // Item i is read from the adapter, which keeps each item's time and content, so rows
            // scrolled off screen are sent too.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                //获取每一个item中的信息  保存到mList
                String time = adapter.getChosenTime(i);

                // No time means the row still shows the "请选择" placeholder. The first unset row
                // aborts the whole submit and sends nothing.
                if (time == null) {
                    ToastUtils.toastShort("请选择时间");
                    return;
                }

                String name = adapter.getContent(i);

                // Empty content also aborts the whole submit, so no partial list is handed over.
                if (name == null || "".equals(name)) {
                    ToastUtils.toastShort("请输入活动内容");
                    return;
                }

                AddWeeklyPlanContentBean mPlanContentBean = new AddWeeklyPlanContentBean();
                mPlanContentBean.setTeachingItemId(mWeekEduItemBeanData.get(i).getId());
                mPlanContentBean.setContent(name);
                mPlanContentBean.setActivityTime(time);
                mPlanContentBean.setPlanId(mActivity.getWeeklyId());
                // weekDay is one-based, as item is: the Monday page (item 1) is sent as day 1.
                mPlanContentBean.setWeekDay(item);
                mList.add(mPlanContentBean);
            }
            // The list is handed over only after every row passed both checks.
            mActivity.addWeekData(mList);

        });
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_weekly_plan_content;
    }

}
