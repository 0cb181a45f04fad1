/*
 * Shows top-level database categories as a list in which selected rows are highlighted. The
 * highlight comes from each bean's isSelected flag, not from a stored index, so the caller marks
 * beans and refreshes the list to move it.
 */
package com.AlvaTix.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.DatabaseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DatabaseoneAdapter extends BaseQuickAdapter<DatabaseBean.DataBean, BaseViewHolder> {


    private int item1Position=0;
    public DatabaseoneAdapter(List<DatabaseBean.DataBean> data) {
        super(R.layout.item_daily_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DatabaseBean.DataBean  data) {
        TextView text = (TextView) helper.getView(R.id.tv_item_daily_1);
        text.setText(data.getCategoryName());
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_item1);
        // Selected rows get a white background and dark green text, others line_bg and grey; both
        // branches set both, so a recycled row never keeps an old highlight.
        if (data.isSelected()){
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            text.setTextColor(mContext.getResources().getColor(R.color.dark_green));

        }else{
            relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.line_bg));
            text.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }
    }

}
