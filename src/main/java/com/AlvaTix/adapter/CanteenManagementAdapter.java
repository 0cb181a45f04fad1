/*
 * Shows canteen menu entries from the login response's nested menu tree as icon-and-label cells.
 * The icon URL is loaded through GlideUtils and the menu name is set as the text. Each bind also
 * writes the entry's menu code to the log.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseRecyclerViewAdapter;
import com.AlvaTix.base.BaseViewHolder;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 食堂管理
 */

public class CanteenManagementAdapter extends BaseRecyclerViewAdapter<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean> {
    public CanteenManagementAdapter(Context context, List<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean data, Context context) {
        // This logs at error level on every bind, so scrolling repeats the line for each cell that
        // comes into view.
        Log.e("---------", "-----------data.getMenuCode()" + data.getMenuCode());
        ImageView iv = (ImageView) holder.getView(R.id.iv_item_class_icon);
        TextView tv = (TextView) holder.getView(R.id.tv_item_class_menu);
        GlideUtils.loadImage(data.getIcon(), context, iv);
        tv.setText(data.getMenuName());
    }
}
