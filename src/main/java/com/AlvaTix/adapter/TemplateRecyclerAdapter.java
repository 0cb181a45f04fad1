/*
 * Binds one top-level template section: a starred title, an optional completion percentage, and a
 * nested list of the section's children. The children are drawn by ItemTemplateRecyclerAdapter
 * using the same isJindu mode that this adapter received.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.TemplateBean;

import java.util.List;

public class TemplateRecyclerAdapter extends BaseRecyclerViewAdapter<TemplateBean.DataBean.ChildrenBeanX> {


    private boolean isJindu;

    public TemplateRecyclerAdapter(Context context, List<TemplateBean.DataBean.ChildrenBeanX> list, int layoutId, boolean isJindu) {
        super(context, list, layoutId);
        this.isJindu = isJindu;
    }

    @Override
    protected void bindData(BaseViewHolder holder, TemplateBean.DataBean.ChildrenBeanX o, Context context) {

        TextView tv_item_fragment_title = (TextView) holder.getView(R.id.tv_item_fragment_title);
        TextView tvItemFragmentPercent = (TextView) holder.getView(R.id.tv_item_fragment_percent);
        // Cleared first so text from an earlier bind of this row is not left behind.
        tvItemFragmentPercent.setText("");

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_item_fragment);

        tv_item_fragment_title.setText("★"+o.getName());

        // The percentage is shown only when parentId is zero or more and price is non-empty. For
        // example, a price of "80" shows as 已完成80%; otherwise the view is hidden.
        if (o.getParentId() > -1 && !TextUtils.isEmpty(o.getPrice())) {
            tvItemFragmentPercent.setVisibility(View.VISIBLE);
            tvItemFragmentPercent.setText("已完成" + o.getPrice() + "%");
        } else {
            tvItemFragmentPercent.setVisibility(View.GONE);
            tvItemFragmentPercent.setText("");
        }


        // A new nested adapter and layout manager are built on every bind from this section's
        // children.
        ItemTemplateRecyclerAdapter adapter = new ItemTemplateRecyclerAdapter(context, o.getChildren(), R.layout.item_template_recycler, isJindu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

    }
}
