/*
 * Lists one category's work items as image-and-name cells; DailyWorkTitle4RvAdapter builds one of
 * these for each section's two-column grid. Tapping a cell opens DailyWorkDetailActivity with the
 * item's id in the extras under the key workListItemId.
 */
package com.AlvaTix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.AlvaTix.R;
import com.AlvaTix.activity.manage.DailyWorkDetailActivity;
import com.AlvaTix.bean.response.NormalWorkBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DailyWorkTitle4InnerRvAdapter extends BaseQuickAdapter<NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean, BaseViewHolder> {

    public DailyWorkTitle4InnerRvAdapter(@Nullable List<NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean> data) {
        // Row layout is item_daily_item3; the list may be null, as the annotation allows.
        super(R.layout.item_daily_item3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalWorkBean.DataBean.ChildrensBean.WorkItemlistBean  data) {
        // Glide loads the item image straight into the cell on every convert.
        Glide.with(mContext).load(data.getImgUrl()).into((ImageView) helper.getView(R.id.iv_item_daily_3));
        helper.setText(R.id.tv_item_daily_3,data.getItemName());
        //when clicked jumping to other Activity according to data.getId()
        helper.getView(R.id.container).setOnClickListener((v)->{
            Intent intent = new Intent(mContext, DailyWorkDetailActivity.class);
            int itemId = data.getId();
            Bundle bundle = new Bundle();
            bundle.putInt("workListItemId", itemId);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        });
    }
}
