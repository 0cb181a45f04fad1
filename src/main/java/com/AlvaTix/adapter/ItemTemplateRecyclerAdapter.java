/*
 * Binds template child entries into a RecyclerView through BaseRecyclerViewAdapter, showing each
 * entry's name. Tapping the content view opens TemplateDetailsActivity. The extras are the entry
 * id as "dupId", its name as "name", and the adapter-wide flag as "isJindu".
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.TemplateBean;
import com.AlvaTix.home.tab_4.TemplateDetailsActivity;

import java.util.List;

public class ItemTemplateRecyclerAdapter extends BaseRecyclerViewAdapter<TemplateBean.DataBean.ChildrenBeanX.ChildrenBean> {

    /**
     * Set once at construction and passed unchanged to every detail screen opened from this
     * adapter.
     */
    private boolean isJindu;

    public ItemTemplateRecyclerAdapter(Context context, List<TemplateBean.DataBean.ChildrenBeanX.ChildrenBean> list, int layoutId,boolean isJindu) {
        super(context, list, layoutId);
        this.isJindu = isJindu;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TemplateBean.DataBean.ChildrenBeanX.ChildrenBean allBean, Context context) {
        TextView name = (TextView) holder.getView(R.id.tv_item_recycler_title);
        name.setText(allBean.getName());
        // The listener goes on the content view, not the title. Its lambda captures the bean bound
        // here, so a tap opens the entry most recently bound to this holder.
        holder.getView(R.id.tv_item_recycler_content).setOnClickListener(v -> {
            Intent intent = new Intent(context, TemplateDetailsActivity.class);
            intent.putExtra("dupId", allBean.getId());
            intent.putExtra("name", allBean.getName());
            intent.putExtra("isJindu", isJindu);
            context.startActivity(intent);
        });
    }
}
