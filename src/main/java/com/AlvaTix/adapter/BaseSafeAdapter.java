/*
 * Fills each safety article row with a cover image via GlideUtils, a title and a subtitle, using
 * the layout id the caller passes. Because the cover and subtitle are concatenated with an empty
 * string, a null subtitle shows as the word "null" and a null cover becomes the string "null"
 * before loading.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 安全
 */

public class BaseSafeAdapter extends BaseRecyclerViewAdapter<BaseSafeFragmentBean.DataBean.RecordsBean> {
    public BaseSafeAdapter(Context context, List<BaseSafeFragmentBean.DataBean.RecordsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BaseSafeFragmentBean.DataBean.RecordsBean data, Context context) {

        ImageView iv_iamge = (ImageView) holder.getView(R.id.iv_iamge);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        GlideUtils.loadImage("" + data.getCoverImg(), context, iv_iamge);
        tv_title.setText(data.getTitle());
        tv_content.setText(""+data.getSubtitle());
    }
}
