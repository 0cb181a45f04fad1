/*
 * Lists departments with their leave statistics. Each row shows the department name and a nested
 * ListView. The nested list is filled by an ItemLeaveStatisticsAdapter holding that department's
 * leaves. The context is passed on to the nested adapter for colour lookups.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.UserLeaveStatisticsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class LeaveStatisticsAdapter extends BaseAdapter {

    private Context context;
    private List<UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity> adapterList;

    public LeaveStatisticsAdapter(Context context, List<UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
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
        UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity bean = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_leave_statistics, parent);
        cvh.getTv(R.id.tv_item_leave_title).setText(bean.getDeptName());
        // The view under this id is cast to ListView, so the row layout must declare a ListView
        // there.
        ListView listView = (ListView) cvh.getView(R.id.tv_item_leave_content);
        // A new nested adapter is created on every bind, so a reused row always shows the current
        // department's people. A null leaves list gives an empty nested list.
        ItemLeaveStatisticsAdapter itemLeaveStatisticsAdapter = new ItemLeaveStatisticsAdapter(context,bean.getLeaves());
        listView.setAdapter(itemLeaveStatisticsAdapter);
        return cvh.convertView;
    }
}
