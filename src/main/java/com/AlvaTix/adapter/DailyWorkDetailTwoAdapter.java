/*
 * Binds each file entry's name into tv_task_name. It also registers the download text for child
 * clicks, so taps on that text reach the adapter's item-child click listener.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.NormalWorkDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyWorkDetailTwoAdapter extends BaseQuickAdapter<NormalWorkDetailBean.DataBean.FilesBean, BaseViewHolder> {

    public DailyWorkDetailTwoAdapter(int layoutResId, @Nullable List<NormalWorkDetailBean.DataBean.FilesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalWorkDetailBean.DataBean.FilesBean item) {

        TextView taskNameTv = (TextView) helper.getView(R.id.tv_task_name);
        taskNameTv.setText(item.getName());

        // Registering the id routes taps on this view to the OnItemChildClickListener set on the
        // adapter, not to the row's item click.
        helper.addOnClickListener(R.id.tv_task_downup);
    }
}
