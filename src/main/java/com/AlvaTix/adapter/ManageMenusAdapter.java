/*
 * Binds login menu entries into a RecyclerView through BaseRecyclerViewAdapter. Each row shows the
 * menu name and loads its icon into the row's ImageView through GlideUtils.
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

public class ManageMenusAdapter extends BaseRecyclerViewAdapter<LoginBean.DataBean.MenusBean> {

    public ManageMenusAdapter(Context context, List<LoginBean.DataBean.MenusBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoginBean.DataBean.MenusBean allBean, Context context) {
        TextView menuName = (TextView) holder.getView(R.id.tv_manage_menuName);
        ImageView icon = (ImageView) holder.getView(R.id.iv_manage_icon);
        menuName.setText(allBean.getMenuName());
        // The icon value is handed to GlideUtils as it is, together with the context the base
        // adapter supplies.
        GlideUtils.loadImage(allBean.getIcon(), context, icon);
    }
}
