/*
 * Shows first-level work categories as a list with one highlighted row. bindData writes each row's
 * category name. onBindViewHolder then gives the row at item1Position a white background and dark
 * green text, and every other row the line_bg background and grey text. setItem1Position only
 * stores the index, so the caller must refresh the list for a new selection to show.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.NormalWorkBean;

import java.util.List;

public class DailyWorkTitle1RVAdapter extends BaseRecyclerViewAdapter<NormalWorkBean.DataBean> {
    /**
     * Index of the highlighted row; 0 means the first row starts selected, and the value is not
     * checked against the list size.
     */
    private int item1Position=0;
    private Context context;

    public DailyWorkTitle1RVAdapter(Context context, List<NormalWorkBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    public int getItem1Position() {
        return item1Position;
    }

    public void setItem1Position(int item1Position) {
        this.item1Position = item1Position;
    }

    @Override
    protected void bindData(BaseViewHolder holder, NormalWorkBean.DataBean dataBean, Context context) {
        TextView text = (TextView) holder.getView(R.id.tv_item_daily_1);
        text.setText(dataBean.getCategoryName());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both branches below set background and text colour, so a recycled row never keeps the
        // highlight from the position it showed before.
        super.onBindViewHolder(holder, position);
        TextView text = (TextView) holder.getView(R.id.tv_item_daily_1);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_item1);
        if (item1Position==position){
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
            text.setTextColor(context.getResources().getColor(R.color.dark_green));
        }else{
            relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.line_bg));
            text.setTextColor(context.getResources().getColor(R.color.color_666));
        }
    }
}
