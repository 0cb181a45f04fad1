/*
 * Binds a park report's department entries into cells labelled with each entry's set name, with a
 * right-hand divider on even positions only. Tapping the whole cell layout reports the position to
 * ParkReportItem1RecyclerAdapterClick, and the receiver maps it back to the list it passed in. If
 * no callback is registered, taps are ignored.
 */
package com.AlvaTix.rpg.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.DepartmentDataBean;

import java.util.List;

public class ParkReportItem1RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DepartmentDataBean.DataEntity> data;
    private Context context;
    private ParkReportItem1RecyclerAdapterClick mParkReportItem1RecyclerAdapterClick;


    /**
     * Stores the list by reference. The caller's later changes appear after the adapter is
     * notified, and a null list gives zero cells.
     */
    public ParkReportItem1RecyclerAdapter(Context context, List<DepartmentDataBean.DataEntity> data) {
        this.context=context;
        this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item1_park_report, null);
        RecyclerHolder recyclerHolder=new RecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        DepartmentDataBean.DataEntity dataEntity = data.get(position);
        RecyclerHolder mRecyclerHolder=(RecyclerHolder)holder;
        // Even positions show the divider and odd positions hide it. Both branches run, so a
        // recycled holder always gets its state set explicitly.
        if(position%2==0){

            mRecyclerHolder.mView_item1_right.setVisibility(View.VISIBLE);
        }else{
            mRecyclerHolder.mView_item1_right.setVisibility(View.GONE);

        }

        mRecyclerHolder.mTv_item1_content.setText(dataEntity.getSetName());
        // The listener captures this bind's position and reads the callback at tap time, so a
        // callback registered after binding still works.
        mRecyclerHolder.mRl_item1_park_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParkReportItem1RecyclerAdapterClick != null) {
                    mParkReportItem1RecyclerAdapterClick.itemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder{
        private View mView_item1_right;
        private TextView mTv_item1_content;
        private final RelativeLayout mRl_item1_park_report;

        public RecyclerHolder(View view) {
            super(view);
            mRl_item1_park_report = (RelativeLayout) view.findViewById(R.id.rl_item1_park_report);
            mView_item1_right = view.findViewById(R.id.view_item1_right);
            mTv_item1_content = (TextView) view.findViewById(R.id.tv_item1_content);
        }
    }

    /**
     * itemClick receives an adapter position, not a department id.
     */
    public interface ParkReportItem1RecyclerAdapterClick{
        void itemClick(int position);
    }
    public void setParkReportItem1RecyclerAdapterClick(ParkReportItem1RecyclerAdapterClick parkReportItem1RecyclerAdapterClick){
        mParkReportItem1RecyclerAdapterClick=parkReportItem1RecyclerAdapterClick;
    }
}
