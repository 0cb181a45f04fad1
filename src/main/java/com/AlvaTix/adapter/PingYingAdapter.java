/*
 * Shows each string of the list as the text of one item_pingyin row.
 */
package com.AlvaTix.adapter;

import android.support.annotation.Nullable;

import com.AlvaTix.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PingYingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PingYingAdapter(@Nullable List<String> data) {
        super(R.layout.item_pingyin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_zimu,item);
    }
}
