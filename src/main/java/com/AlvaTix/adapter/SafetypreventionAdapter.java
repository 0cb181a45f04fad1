/*
 * Binds each menu entry to a grid cell showing its icon, loaded from a URL, and its menu name.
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

public class SafetypreventionAdapter extends BaseRecyclerViewAdapter<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean> {

    public SafetypreventionAdapter(Context context, List<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean> data, int layoutId) {
        super(context, data, layoutId);
    }
    @Override
    protected void bindData(BaseViewHolder holder, LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean.Bean data, Context context) {
        // Logs the menu code at error level each time a cell is bound.
        Log.e("---------","-----------data.getMenuCode()"+data.getMenuCode());
        ImageView imageview = (ImageView) holder.getView(R.id.iv_item_class_icon);
        TextView textview = (TextView) holder.getView(R.id.tv_item_class_menu);

        // The icon URL goes to the loader with the cell's ImageView, and the menu name fills the
        // text view.
        GlideUtils.loadImage(data.getIcon(),context,imageview);
        textview.setText(data.getMenuName());
    }
}
