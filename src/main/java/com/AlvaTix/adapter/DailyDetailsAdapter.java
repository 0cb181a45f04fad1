/*
 * A ListView adapter that shows the steps of a daily item. The row at position 0 acts as a heading
 * and shows only its stepName as a title. Every other row shows its position as the step number,
 * the step name, a flag view and the step content.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.DailyDetailsBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * 日常项目的具体步骤adapter
 */

public class DailyDetailsAdapter extends BaseAdapter {

    private Context context;
    private List<DailyDetailsBean.DataEntity.WorkStepListEntity> adapterList;

    public DailyDetailsAdapter(Context context, List<DailyDetailsBean.DataEntity.WorkStepListEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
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
        DailyDetailsBean.DataEntity.WorkStepListEntity bean = adapterList.get(position);
        // CommonViewHolder.createCVH is given convertView, the row layout and parent. The row it
        // prepares is returned through holder.convertView.
        CommonViewHolder holder = CommonViewHolder.createCVH(convertView, R.layout.item_daily_detail, parent);
        TextView titleTv = holder.getTv(R.id.tv_item_daily_detail_title);
        TextView numberTv = holder.getTv(R.id.tv_item_daily_detail_number);
        TextView nameTv = holder.getTv(R.id.tv_item_daily_detail_stepName);
        View viewFlag = holder.getView(R.id.view_item_daily_detail_flag);
        TextView contentTv = holder.getTv(R.id.tv_item_daily_detail_content);

        // The heading text comes from the first list entry's stepName.
        if (position == 0) {//当该项为 “项目具体步骤” 时.
            titleTv.setVisibility(View.VISIBLE);

            numberTv.setVisibility(View.GONE);
            nameTv.setVisibility(View.GONE);
            viewFlag.setVisibility(View.GONE);
            contentTv.setVisibility(View.GONE);

            titleTv.setText(bean.getStepName());
        } else {//其他项时的情况
            titleTv.setVisibility(View.GONE);//不是“项目具体步骤”时， 不显示该TextView

            // Every visibility is set in both branches because rows are reused. Otherwise a
            // heading row reused for a step would keep its four step views hidden.
            numberTv.setVisibility(View.VISIBLE);
            nameTv.setVisibility(View.VISIBLE);
            viewFlag.setVisibility(View.VISIBLE);
            contentTv.setVisibility(View.VISIBLE);

            titleTv.setText(bean.getStepName());
            // Because position 0 is the heading, the steps are numbered from 1. Position 3, for
            // example, shows "3".
            numberTv.setText(position + "");
            nameTv.setText(bean.getStepName());
            contentTv.setText(bean.getContent());
        }
        return holder.convertView;
    }
}
