/*
 * Lists a weekly plan by day. Each row shows the weekday label and holds a nested ListView whose
 * ItemWeeklyPlanDetailAdapter lists that day's plan entries. Rows come from
 * CommonViewHolder.createCVH with the recycled view, and the day list is the caller's, held by
 * reference.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.WeeklyPlanDetailsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class WeeklyPlanDetailAdapter extends BaseAdapter {

    private List<WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity> weekDetails;

    public WeeklyPlanDetailAdapter(List<WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity> weekDetails) {
        this.weekDetails = weekDetails;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return weekDetails == null ? 0 : weekDetails.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity info = weekDetails.get(i);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(view, R.layout.item_weekly_plan_details, viewGroup);
        // The weekday value is appended to a fixed prefix, e.g. 3 gives "周3".
        commonViewHolder.getTv(R.id.tv_weekly_plan_details_week).setText("周" + info.getWeekDay());
        // A new inner adapter is made on every bind, so a recycled row's nested list shows the
        // current day's entries and not the previous day's.
        ItemWeeklyPlanDetailAdapter itemWeeklyPlanDetailAdapter = new ItemWeeklyPlanDetailAdapter(info.getWeekEduPlanDetialList());
        ListView ll_weekly_plan_details = (ListView) commonViewHolder.getView(R.id.wl_weekly_plan_details);
        ll_weekly_plan_details.setAdapter(itemWeeklyPlanDetailAdapter);
        return commonViewHolder.convertView;
    }
}
