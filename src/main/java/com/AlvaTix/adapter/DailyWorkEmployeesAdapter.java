/*
 * Fills an adapter-backed list with one row per DayWorkListBean.DataEntity, showing only its
 * title. Rows are built through CommonViewHolder.createCVH, which receives the convert view, the
 * row layout and the parent; the adapter sets the title on the returned holder and hands back its
 * convertView.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.DayWorkListBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class DailyWorkEmployeesAdapter extends BaseAdapter  {

    private List<DayWorkListBean.DataEntity> adapterList;

    public DailyWorkEmployeesAdapter(List<DayWorkListBean.DataEntity> adapterList) {
        this.adapterList=adapterList;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not asked for any row.
        return adapterList==null?0:adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null rather than the row's entity, and getItemId returns 0 for every row, so
        // callers must read items from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DayWorkListBean.DataEntity data = adapterList.get(position);
        CommonViewHolder holder = CommonViewHolder.createCVH(convertView,R.layout.item_daily_work_employees,parent);
        holder.getTv(R.id.tv_item_daily_work_name).setText(data.getTitle());
        return holder.convertView;
    }
}
