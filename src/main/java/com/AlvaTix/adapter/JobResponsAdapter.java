/*
 * Shows supervisory records in a RecyclerView through BaseRecyclerViewAdapter, binding only each
 * record's name into the row title.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.SupervisoryBean;

import java.util.List;

public class JobResponsAdapter extends BaseRecyclerViewAdapter<SupervisoryBean.DataBean.RecordsBean> {

    public JobResponsAdapter(Context context, List<SupervisoryBean.DataBean.RecordsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, SupervisoryBean.DataBean.RecordsBean allBean, Context context) {
        TextView name = (TextView) holder.getView(R.id.tv_item_suppervisory_title);
        // Appending an empty string makes a null name display as the text "null".
        name.setText(allBean.getName()+"");
    }
}
