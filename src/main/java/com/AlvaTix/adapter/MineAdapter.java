/*
 * Fills each list row for a MineBean entry. It loads the entry's head image URL through GlideUtils
 * into the row icon and shows the name, using the context field inherited from BaseListAdapter.
 */
package com.AlvaTix.adapter;

import android.content.Context;

import com.AlvaTix.R;
import com.AlvaTix.base.BaseListAdapter;
import com.AlvaTix.bean.response.MineBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

public class MineAdapter extends BaseListAdapter<MineBean.DataBean> {


    public MineAdapter(Context context, List<MineBean.DataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void setData(CommonViewHolder holder, MineBean.DataBean data, int position) {
        GlideUtils.loadImage(data.getHeadUrl(), context, holder.getIv(R.id.iv_item_mine_icon));
        holder.getTv(R.id.tv_item_mine_name).setText(data.getName());
    }
}
