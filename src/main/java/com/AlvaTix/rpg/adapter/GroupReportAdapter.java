/*
 * Binds group report entries to list rows: the name, the creation time formatted as yyyy-MM-dd,
 * and the values from the averNum, averFen, sumFen and sumNum getters. A detail block, made of a
 * top view, a layout and a bottom view, is shown only when an entry's hasClick is the string "1".
 * Two text buttons in each row open ScoreRecordActivity and ParkReportActivity. Neither Intent
 * carries extras, so the opened screen gets nothing about the row that was tapped.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.ParkReportActivity;
import com.AlvaTix.rpg.ScoreRecordActivity;
import com.AlvaTix.rpg.bean.GroupReportListBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.SimpleDateFormat;
import java.util.List;

public class GroupReportAdapter extends BaseAdapter {
    private List<GroupReportListBean.DataEntity> data;
    private Context context;
    private SimpleDateFormat mSimpleDateFormat;

    public GroupReportAdapter(Context context,List<GroupReportListBean.DataEntity> data) {
        this.context=context;
        this.data=data;
        // One formatter is shared by every getView call. The pattern gives a four-digit year,
        // two-digit month and two-digit day joined by hyphens.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return data==null?0:data.size() ;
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
        GroupReportListBean.DataEntity dataEntity = data.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_group_report, parent);
        cvh.getTv(R.id.item_group_report_name).setText(dataEntity.getName());
        mSimpleDateFormat.format(dataEntity.getCreateTime());
        cvh.getTv(R.id.item_group_report_time).setText(mSimpleDateFormat.format(dataEntity.getCreateTime()));
        cvh.getTv(R.id.item_group_report_averNum).setText(dataEntity.getAverNum());
        cvh.getTv(R.id.item_group_report_averFen).setText(dataEntity.getAverFen());
        cvh.getTv(R.id.item_group_report_sumFen).setText(dataEntity.getSumFen());
        cvh.getTv(R.id.item_group_report_sumNum).setText(dataEntity.getSumNum());
        View view = cvh.getView(R.id.view_item_group_report_top);
        View ll = cvh.getView(R.id.ll_item_group_report);
        View view2 = cvh.getView(R.id.view_item_group_report_bottom);
        // The literal comes first, so a null hasClick goes to the else branch and hides the block.
        // Both branches set all three views because convertView may be a recycled row that still
        // has another entry's visibility.
        if("1".equals(dataEntity.getHasClick())){
            view.setVisibility(View.VISIBLE);
            ll.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        }else{
            view.setVisibility(View.GONE);
            ll.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
        // Neither listener reads position, so every row opens the same two screens through the
        // adapter's Context.
        cvh.getTv(R.id.tv_item_group_report_item1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ScoreRecordActivity.class);
                context.startActivity(intent);
            }
        });
        cvh.getTv(R.id.tv_item_group_report_item2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ParkReportActivity.class);

                context.startActivity(intent);
            }
        });


        return cvh.convertView;
    }
}
