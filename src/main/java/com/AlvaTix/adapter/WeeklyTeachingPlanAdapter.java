/*
 * Lists one row per school class in a ListView, each showing the class name followed by a fixed
 * teaching-plan suffix. Rows are made through CommonViewHolder.createCVH from the recycled view.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.WeeklyTeachingPlanBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class WeeklyTeachingPlanAdapter extends BaseAdapter {

    private List<WeeklyTeachingPlanBean.DataEntity> adapterList;

    public WeeklyTeachingPlanAdapter(List<WeeklyTeachingPlanBean.DataEntity> adapterList) {
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return adapterList == null ? 0 : adapterList.size();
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
        WeeklyTeachingPlanBean.DataEntity info=adapterList.get(i);
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(view, R.layout.item_weekly_plan, viewGroup);
        // The class name and suffix are joined with no space between them.
        commonViewHolder.getTv(R.id.tv_item_weekly_plan).setText(info.getSchoolClassName()+"教学计划");
        return commonViewHolder.convertView;
    }
}
