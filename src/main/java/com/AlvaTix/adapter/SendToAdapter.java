/*
 * Lists subordinates by user name in rows that all use one layout. The data comes through the base
 * adapter rather than the constructor.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import cn.dalvenor.adapter.BaseRecyclerAdapter;
import cn.dalvenor.adapter.BaseViewHolder;

import com.AlvaTix.R;
import com.AlvaTix.bean.SubordinateBean;

public class SendToAdapter extends BaseRecyclerAdapter<SubordinateBean.DataBean>  {
    private Context  context;

    public SendToAdapter(Context context) {
        super(context);
        this.context= context;
    }

    @Override
    protected void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull SubordinateBean.DataBean data) {
        ((TextView) holder.getView(R.id.tempValue)).setText(data.getUserName());
    }

    @Override
    protected int setLayoutRes(int position) {
        // Every position uses the same row layout.
        return R.layout.item_date;
    }
}
