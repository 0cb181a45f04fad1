/*
 * Binds a park report's school entries into cells showing each entry's name, with a right-hand
 * divider on even positions only. The whole cell layout is clickable and passes the bound position
 * to ParkReportItem2Click.item2Click. If no callback is registered, taps do nothing. The list is
 * kept by reference, and a null list gives no cells.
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
import com.AlvaTix.rpg.bean.SchoolDataBean;

import java.util.List;

public class ParkReportItem2RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SchoolDataBean.DataEntity> data;
    private Context context;
    private ParkReportItem2Click mParkReportItem2Click;

    public ParkReportItem2RecyclerAdapter(Context context, List<SchoolDataBean.DataEntity> data) {
        this.context=context;
        this.data=data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item2_park_report, null);
        RecyclerHolder recyclerHolder=new RecyclerHolder(view);
        return recyclerHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SchoolDataBean.DataEntity dataEntity = data.get(position);
        RecyclerHolder mRecyclerHolder=(RecyclerHolder)holder;
        // Position 0 shows the divider, position 1 hides it, and so on. Both branches run so that
        // a recycled holder does not keep its old state.
        if(position%2==0){

            mRecyclerHolder.mView_item2_right.setVisibility(View.VISIBLE);
        }else{
            mRecyclerHolder.mView_item2_right.setVisibility(View.GONE);

        }

        mRecyclerHolder.mTv_item2_content.setText(dataEntity.getName());
        // The position is captured when the row binds and handed back unchanged, so the caller
        // indexes its own list with it.
        mRecyclerHolder.mRl_item2_park_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mParkReportItem2Click != null) {
                    mParkReportItem2Click.item2Click(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    class RecyclerHolder extends RecyclerView.ViewHolder{
        private View mView_item2_right;
        private TextView mTv_item2_content;
        private RelativeLayout mRl_item2_park_report;

        public RecyclerHolder(View view) {
            super(view);
            mRl_item2_park_report = (RelativeLayout) view.findViewById(R.id.rl_item2_park_report);
            mView_item2_right = view.findViewById(R.id.view_item2_right);
            mTv_item2_content = (TextView) view.findViewById(R.id.tv_item2_content);
        }
    }
    /**
     * item2Click receives the adapter position of the tapped school.
     */
    public interface ParkReportItem2Click{
        void item2Click(int position);
    }
    public void setParkReportItem2Click(ParkReportItem2Click parkReportItem2Click){
        mParkReportItem2Click=parkReportItem2Click;
    }
}
