/*
 * Shows database subcategories as selectable labels carrying the subcategory name. A bean whose
 * isSelected flag is set gets the sore_green_9 background and white text; other beans get
 * sore_green_line_nine and grey text. Both branches set both properties, so a recycled label never
 * keeps a stale look.
 */
package com.AlvaTix.adapter;

import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.DatabaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DatabasetwoAdapter extends BaseQuickAdapter<DatabaseBean.DataBean.ChildrenBean, BaseViewHolder> {


    public DatabasetwoAdapter(List<DatabaseBean.DataBean.ChildrenBean> data) {
        super(R.layout.item_daily_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatabaseBean.DataBean.ChildrenBean  data) {
        TextView text = (TextView) helper.getView(R.id.tv_item_daily_2);
        text.setText(data.getSecondCategoryName());
        if (data.isSelected()){
            text.setBackground(mContext.getResources().getDrawable(R.drawable.sore_green_9));
            text.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            text.setBackground(mContext.getResources().getDrawable(R.drawable.sore_green_line_nine));
            text.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
    }
}
