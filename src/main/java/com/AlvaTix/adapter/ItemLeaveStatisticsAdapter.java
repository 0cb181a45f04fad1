/*
 * Renders one row per person in a department's leave list, showing the name and a leave summary. A
 * leave count of zero shows a green full-attendance label, and any other count shows hours and
 * occurrences in grey. LeaveStatisticsAdapter creates this adapter for each department row and
 * passes it that department's list; a null list gives zero rows.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.UserLeaveStatisticsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ItemLeaveStatisticsAdapter extends BaseAdapter {

    private Context context;
    private List<UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity.LeavesEntity> leaves;

    public ItemLeaveStatisticsAdapter(Context context, List<UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity.LeavesEntity> leaves) {
        this.context = context;
        this.leaves = leaves;
    }

    @Override
    public int getCount() {
        return leaves==null?0:leaves.size();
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
        UserLeaveStatisticsBean.DataEntity.DeptLeaveGroupEntity.LeavesEntity bean = leaves.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_item_leave_statistics, parent);
        // Only the count is tested, so a record with a count of 0 shows the full-attendance label
        // whatever its hour value is.
        if (bean.getCnt()==0){
            // Both branches set the colour as well as the text, so the colour depends only on this
            // row's count.
            cvh.getTv(R.id.tv_item_item_leave_content).setTextColor(context.getResources().getColor(R.color.dark_green));
            cvh.getTv(R.id.tv_item_item_leave_content).setText("全勤");
        }else {
            cvh.getTv(R.id.tv_item_item_leave_content).setTextColor(context.getResources().getColor(R.color.color_666));
            // For example, hourNum 4 and cnt 2 produce "4小时(2次)".
            cvh.getTv(R.id.tv_item_item_leave_content).setText(bean.getHourNum()+"小时"+"("+bean.getCnt()+"次)");
        }
        cvh.getTv(R.id.tv_item_item_leave_name).setText(bean.getUserName());
        return cvh.convertView;
    }
}
