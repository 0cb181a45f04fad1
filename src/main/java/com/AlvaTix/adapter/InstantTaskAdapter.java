/*
 * Shows task records in a ListView, one row per record, with its end time, content, responsible
 * user, urgency level and processing status. Urgency and status codes are turned into fixed
 * labels, and the status label also gets a colour. Rows carry no click handling.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ResponseInstantTask;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 舆情警报adapter
 */

public class InstantTaskAdapter extends BaseAdapter {
    private List<ResponseInstantTask.DataEntity.RecordsEntity> adapterList;
    private Context context;
    /**
     * The pattern has no year, giving month-day and 24-hour hour:minute, such as 03-07 14:05.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public InstantTaskAdapter(Context context, List<ResponseInstantTask.DataEntity.RecordsEntity> adapterList) {
        this.adapterList = adapterList;
        this.context = context;
        mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ResponseInstantTask.DataEntity.RecordsEntity recordsEntity = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_instant_task, parent);
        cvh.getTv(R.id.tv_item_instant_task_time).setText(mSimpleDateFormat.format(recordsEntity.getEndDate()));
        cvh.getTv(R.id.tv_item_instant_task_item2).setText(recordsEntity.getContent());//舆情内容
        cvh.getTv(R.id.tv_item_instant_task_item4).setText(recordsEntity.getUserName());//责任人

        // Urgency 1, 2 and 3 become low, medium and high; other values set no text, so the label
        // keeps what it showed before.
        switch (recordsEntity.getUrgent()) {//等级
            case 1:
                cvh.getTv(R.id.tv_item_instant_task_item3).setText("低");
                break;
            case 2:
                cvh.getTv(R.id.tv_item_instant_task_item3).setText("中");
                break;
            case 3:
                cvh.getTv(R.id.tv_item_instant_task_item3).setText("高");
                break;
        }
        // Status 0 reads pending in light red. Statuses 1 and 2 both read completed in dark green.
        // Other values leave text and colour untouched.
        switch (recordsEntity.getStatus()) {//状态
            case 0:
                cvh.getTv(R.id.tv_item_instant_task_item1).setText("待处理");
                cvh.getTv(R.id.tv_item_instant_task_item1).setTextColor(context.getResources().getColor(R.color.light_red));
                break;
            case 1:
                cvh.getTv(R.id.tv_item_instant_task_item1).setText("处理完成");
                cvh.getTv(R.id.tv_item_instant_task_item1).setTextColor(context.getResources().getColor(R.color.dark_green));
                break;
            case 2:
                cvh.getTv(R.id.tv_item_instant_task_item1).setText("处理完成");
                cvh.getTv(R.id.tv_item_instant_task_item1).setTextColor(context.getResources().getColor(R.color.dark_green));
                break;
        }

        return cvh.convertView;
    }
}
