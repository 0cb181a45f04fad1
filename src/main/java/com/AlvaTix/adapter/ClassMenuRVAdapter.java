/*
 * Binds the second-level menu entries shown as grid cells by ClassMenuOutAdapter. Each cell gets
 * the entry's icon loaded through GlideUtils and its menu name. Inflation, holders and the click
 * callback are inherited from BaseRecyclerViewAdapter; this class only fills one cell per bindData
 * call.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 用来的给条目的数据。
 */

public class ClassMenuRVAdapter extends BaseRecyclerViewAdapter<LoginBean.DataBean.MenusBean.ChildrenBeanX> {
    public ClassMenuRVAdapter(Context context, List<LoginBean.DataBean.MenusBean.ChildrenBeanX> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoginBean.DataBean.MenusBean.ChildrenBeanX data, Context
            mContext) {

        // The casts require the layout id given to the constructor to hold an ImageView and a
        // TextView under these ids.
        ImageView imageView = (ImageView) holder.getView(R.id.iv_item_class_icon);
        TextView textView = (TextView) holder.getView(R.id.tv_item_class_menu);
        GlideUtils.loadImage(data.getIcon(), mContext, imageView);

        textView.setText(data.getMenuName());

    }
}
