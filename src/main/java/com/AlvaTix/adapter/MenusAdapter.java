/*
 * Shows the child menu entries of a login response as ManageMenuItem tiles, and every position
 * uses the child_item_manage layout.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.LoginBean;
import com.AlvaTix.widget.ManageMenuItem;

public class MenusAdapter extends BaseRecyclerAdapter<LoginBean.DataBean.MenusBean.ChildrenBeanX> {

    private Context context;

    public MenusAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull LoginBean.DataBean.MenusBean.ChildrenBeanX childrenBeanX) {
        // Each tile gets the entry's menu name and icon. Its red marker is shown exactly when the
        // entry's isRoot flag is true.
        ManageMenuItem item = baseViewHolder.getView(R.id.item);
        item.setNameText(childrenBeanX.getMenuName());
        item.setImg(childrenBeanX.getIcon());
        item.setRedShow(childrenBeanX.isRoot());
    }

    @Override
    protected int setLayoutRes(int i) {
        return R.layout.child_item_manage;
    }
}
