/*
 * Lists the work items of a second-level category, each row showing the item name and an image
 * from its imgUrl. bindData is the only hook overridden; the base adapter supplies the holder, the
 * row's item and the context.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.response.NormalWorkBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class DailyWorkTitle3RVAdapter extends BaseRecyclerViewAdapter<NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean> {


    public DailyWorkTitle3RVAdapter(Context context, List<NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean dataBean, Context context) {

        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_daily_3);
        TextView title = (TextView) holder.getView(R.id.tv_item_daily_3);
        title.setText(dataBean.getItemName());
        // Image loading goes through GlideUtils.loadImage with the item's URL, the bind context
        // and the row's image view.
        GlideUtils.loadImage(dataBean.getImgUrl(), context, imageView);
    }
}
