/*
 * Binds third-level menu entries into grid cells, loading each entry's icon through GlideUtils and
 * setting its name, the same way ClassMenuRVAdapter does for the level above. Each bind also
 * writes the entry's menu code and icon URL to the log.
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
 * 用来的给条目的数据。
 */

public class ClassMenuTwoRVAdapter extends BaseRecyclerViewAdapter<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean> {
    public ClassMenuTwoRVAdapter(Context context, List<LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean> datas, int mLayoutId) {
        super(context, datas, mLayoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, LoginBean.DataBean.MenusBean.ChildrenBeanX.ChildrenBean data, Context
            mContext) {
        Log.e("---------","-----------data.getMenuCode()"+data.getMenuCode());
            // The casts require the layout id given to the constructor to hold an ImageView and a
            // TextView under these ids.
            ImageView imageView = (ImageView) holder.getView(R.id.iv_item_class_icon);
            TextView textView = (TextView) holder.getView(R.id.tv_item_class_menu);
            Log.d(" ClassMenuTwo", "bindData: ----------dataIcon = "+data.getIcon());
            GlideUtils.loadImage(data.getIcon(), mContext, imageView);

            textView.setText(data.getMenuName());

    }
}
