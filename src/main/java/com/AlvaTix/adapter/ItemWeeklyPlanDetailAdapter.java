/*
 * Fills weekly plan detail rows with the item name, planned time and content. The planned time is
 * converted with Long.valueOf and treated as milliseconds. One SimpleDateFormat shared by every
 * row formats it as hours and minutes.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.WeeklyPlanDetailsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class ItemWeeklyPlanDetailAdapter extends BaseAdapter {

    private List<WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity.WeekEduPlanDetialListEntity> weekEduPlanDetailList;
    /**
     * Built once per adapter with pattern HH:mm, in the default locale and time zone.
     */
    private final SimpleDateFormat mSimpleDateFormat;

    public ItemWeeklyPlanDetailAdapter(List<WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity.WeekEduPlanDetialListEntity> weekEduPlanDetailList) {
        this.weekEduPlanDetailList = weekEduPlanDetailList;
        mSimpleDateFormat = new SimpleDateFormat("HH:mm");
    }

    @Override
    public int getCount() {
        return weekEduPlanDetailList == null ? 0 : weekEduPlanDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeeklyPlanDetailsBean.DataEntity.WeekDetailsEntity.WeekEduPlanDetialListEntity bean = weekEduPlanDetailList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_weekly_plan_details_item, parent);
        cvh.getTv(R.id.tv_weekly_plan_item_title).setText(bean.getItemName());
        // Long.valueOf needs a decimal millisecond count, and text that is not a number throws
        // NumberFormatException. For example, 3600000 formats as 01:00 in UTC and shifts by the
        // device's offset elsewhere.
        cvh.getTv(R.id.tv_weekly_plan_item_time).setText(mSimpleDateFormat.format(Long.valueOf(bean.getPlanTime())));
        cvh.getTv(R.id.tv_weekly_plan_item_content).setText(bean.getContent());
        return cvh.convertView;
    }
}
