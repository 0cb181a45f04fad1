/*
 * Shows a list of item names in which one row, picked by index, is drawn highlighted. The base
 * adapter binds the name, then onBindViewHolder colours the row by comparing its position with
 * item1Position.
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
import com.AlvaTix.bean.response.SafeInformationBean;
import com.AlvaTix.home.tab_4.SafehurtActivity;

import java.util.List;

public class SafehurtAdapter extends BaseRecyclerViewAdapter<SafeInformationBean.DataBean> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until the
     * setter is called.
     */
    private int item1Position = 0;
    private Context context;
    public SafehurtAdapter(SafehurtActivity context, List<SafeInformationBean.DataBean> data, int layoutId) {
        super(context, data, layoutId);

        this.context = context;
    }

    public int getItem1Position() {
        return item1Position;
    }

    /**
     * Only stores the index. The host must notify the adapter before the new highlight shows.
     */
    public void setItem1Position(int item1Position) {
        this.item1Position = item1Position;
    }

    @Override
    protected void bindData(BaseViewHolder holder, SafeInformationBean.DataBean data, Context context) {

        TextView itemDaily1 = (TextView) holder.getView(R.id.tv_item_daily_1);
        itemDaily1.setText(data.getItemName());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base binding runs first, and the colours are applied after it.
        super.onBindViewHolder(holder, position);
        TextView tv1 = (TextView) holder.getView(R.id.tv_item_daily_1);
        RelativeLayout rlItem1 = (RelativeLayout) holder.getView(R.id.rl_item1);
        // Both branches set both the background and the text colour. Without that, a recycled row
        // could keep an earlier highlight.
        if (item1Position == position) {
            rlItem1.setBackgroundColor(context.getResources().getColor(R.color.white));
            tv1.setTextColor(context.getResources().getColor(R.color.dark_green));
        } else {
            rlItem1.setBackgroundColor(context.getResources().getColor(R.color.line_bg));
            tv1.setTextColor(context.getResources().getColor(R.color.color_666));
        }
    }

}
