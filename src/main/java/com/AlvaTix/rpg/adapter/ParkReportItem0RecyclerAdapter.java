/*
 * Binds a park report's score rows into cells. Each cell's text is the row's typeName read as
 * epoch milliseconds and formatted as year.month, followed by its fen value in square brackets.
 * Even positions show a right-hand divider view and odd positions hide it. The rows have no click
 * handling.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.ParkReportItem0Bean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ParkReportItem0RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ParkReportItem0Bean.DataEntity.TableDataEntity> tableData;
    private Context context;
    private SimpleDateFormat mSimpleDateFormat;

    public ParkReportItem0RecyclerAdapter(Context context, List<ParkReportItem0Bean.DataEntity.TableDataEntity> tableData) {
        this.context=context;
        this.tableData=tableData;
        // The yyyy.MM pattern keeps only the year and month. With no time zone or locale given,
        // SimpleDateFormat uses the device defaults.
        mSimpleDateFormat = new java.text.SimpleDateFormat("yyyy.MM");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item0_park_report, null);
        RecyclerHolder recyclerHolder=new RecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // typeName must parse as a long for the text set below. A null or non-numeric value makes
        // Long.valueOf throw NumberFormatException, which aborts the bind.
        ParkReportItem0Bean.DataEntity.TableDataEntity tableDataEntity = tableData.get(position);
        RecyclerHolder mRecyclerHolder=(RecyclerHolder)holder;
        // Parity decides the divider: positions 0, 2 and 4 show it, and positions 1, 3 and 5 hide
        // it. Setting it in both branches resets recycled holders.
        if(position%2==0){

            mRecyclerHolder.mView_item0_right.setVisibility(View.VISIBLE);
        }else{
            mRecyclerHolder.mView_item0_right.setVisibility(View.GONE);

        }

        // typeName holds a timestamp in milliseconds
        mRecyclerHolder.mTv_item0_content.setText(mSimpleDateFormat.format(Long.valueOf(tableDataEntity.getTypeName()))+"["+tableDataEntity.getFen()+"]");
    }

    @Override
    public int getItemCount() {
        return tableData==null?0:tableData.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder{
        private View mView_item0_right;
        private TextView mTv_item0_content;

        public RecyclerHolder(View view) {
            super(view);
            mView_item0_right = view.findViewById(R.id.view_item0_right);
            mTv_item0_content = (TextView) view.findViewById(R.id.tv_item0_content);
        }
    }
}
