/*
 * Fills each promotion row from a record with its title, its subtitle and a cover image that Glide
 * loads into a CircleAllImageView. The layout comes from the caller's layoutId, so that layout
 * must contain all three view ids used in bindData.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.widget.CircleAllImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 招生宣传
 */

public class AdmissionsPromotionAdapter extends BaseRecyclerViewAdapter<BaseSafeFragmentBean.DataBean.RecordsBean> {
    public AdmissionsPromotionAdapter(Context context, List<BaseSafeFragmentBean.DataBean.RecordsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BaseSafeFragmentBean.DataBean.RecordsBean data, Context context) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_item_admissionspromotion_title);
        tvTitle.setText(data.getTitle());

        CircleAllImageView iv_item_admissionspromotion = (CircleAllImageView) holder.getView(R.id.iv_item_admissionspromotion);

        // Concatenating with an empty string turns a null cover into the text "null" before it
        // reaches Glide.
        Glide.with(context)
                .load(""+data.getCoverImg())
                .into(iv_item_admissionspromotion);
        TextView tv_fu_title = (TextView) holder.getView(R.id.tv_fu_title);
        tv_fu_title.setText(data.getSubtitle());
    }
}
