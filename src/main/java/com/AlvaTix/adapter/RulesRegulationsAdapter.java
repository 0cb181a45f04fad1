/*
 * Binds each record to a list row with a cover image, a title and an optional subtitle. The base
 * adapter calls bindData with the row's holder, its record and a context, and each view is looked
 * up by id in the holder.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.BaseSafeFragmentBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class RulesRegulationsAdapter extends BaseRecyclerViewAdapter<BaseSafeFragmentBean.DataBean.RecordsBean> {
    public RulesRegulationsAdapter(Context context, List<BaseSafeFragmentBean.DataBean.RecordsBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BaseSafeFragmentBean.DataBean.RecordsBean data, Context context) {
        ImageView image = (ImageView) holder.getView(R.id.iv_item_ruleregulations_image);
        // Adding the empty string makes the argument a String even when the cover is null. In that
        // case it becomes the text "null".
        GlideUtils.loadImage(data.getCoverImg() + "", context, image);
        ((TextView) holder.getView(R.id.tv_item_ruleregulations_title)).setText(data.getTitle() + "");
        TextView subtitle = (TextView) holder.getView(R.id.tv_item_ruleregulations_content);
        // The subtitle shows only when it is neither null nor empty. INVISIBLE keeps the view's
        // space in the layout, where GONE would collapse it.
        if (null != data.getSubtitle()&&!data.getSubtitle().equals("")) {
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(data.getSubtitle() + "");
        } else {
            subtitle.setVisibility(View.INVISIBLE);
        }

    }
}
