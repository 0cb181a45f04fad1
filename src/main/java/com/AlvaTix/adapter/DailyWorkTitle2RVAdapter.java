/*
 * Shows second-level work categories, the children of one first-level entry, as labels with one
 * highlighted. bindData writes each label's category name. onBindViewHolder then gives the label
 * at item2Position the sore_green_9 drawable and white text, and every other label
 * sore_green_line_nine and grey text. setItem2Position only stores the index, so the caller must
 * refresh the list for the change to show.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.NormalWorkBean;

import java.util.List;

public class DailyWorkTitle2RVAdapter extends BaseRecyclerViewAdapter<NormalWorkBean.DataBean.ChildrensBean> {
    /**
     * Highlighted label index, starting at the first label; not checked against the list size.
     */
    private int item2Position=0;
    private Context context;

    public DailyWorkTitle2RVAdapter(Context context, List<NormalWorkBean.DataBean.ChildrensBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    public int getItem2Position() {
        return item2Position;
    }

    public void setItem2Position(int item1Position) {
        // Despite its parameter name, this sets the second-level index.
        this.item2Position = item1Position;
    }

    @Override
    protected void bindData(BaseViewHolder holder, NormalWorkBean.DataBean.ChildrensBean dataBean, Context context) {
        TextView text = (TextView) holder.getView(R.id.tv_item_daily_2);
        text.setText(dataBean.getCategoryName());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView text = (TextView) holder.getView(R.id.tv_item_daily_2);
        // Both branches set background and text colour, so a recycled label never carries a stale
        // highlight.
        if (item2Position==position){
            text.setBackground(context.getResources().getDrawable(R.drawable.sore_green_9));
            text.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            text.setBackground(context.getResources().getDrawable(R.drawable.sore_green_line_nine));
            text.setTextColor(context.getResources().getColor(R.color.color_666));
        }
    }
}
