/*
 * Binds each class event record to a row with its cover image loaded through GlideUtils and its
 * title and subtitle as text. The row layout is the layoutId given to the constructor, so it must
 * contain iv_big_event_image, tv_big_event_title and tv_big_event_subtitle. Values are passed
 * through unchanged, with no empty-string concatenation.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.BigEventBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 班级大事件 RV 的适配器
 */

public class BigEventRVAdapter extends BaseRecyclerViewAdapter<BigEventBean.DataBean.RecordsBean> {
    public BigEventRVAdapter(Context context, List<BigEventBean.DataBean.RecordsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BigEventBean.DataBean.RecordsBean data, Context context) {

        ImageView iv_big_event_image = (ImageView) holder.getView(R.id.iv_big_event_image);
        TextView tv_big_event_title = (TextView) holder.getView(R.id.tv_big_event_title);
        TextView tv_big_event_subtitle = (TextView) holder.getView(R.id.tv_big_event_subtitle);
        GlideUtils.loadImage(data.getCoverImg(), context, iv_big_event_image);
        tv_big_event_title.setText(data.getTitle());
        tv_big_event_subtitle.setText(data.getSubtitle());
    }
}
