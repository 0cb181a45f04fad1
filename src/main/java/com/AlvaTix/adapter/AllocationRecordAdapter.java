/*
 * Backs a ListView of allocation records, building each row through CommonViewHolder from
 * item_teaching_environment. Each row shows a rank number, the user's avatar via GlideUtils, the
 * name, and the score followed by 分. The list is held by reference, so getCount follows whatever
 * the caller later adds to it, and a null list gives no rows. getItem returns null and getItemId
 * returns 0 for every position.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.AllocationRecordBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.util.List;

/**
 * 拨款记录 的item
 */

public class AllocationRecordAdapter extends BaseAdapter {

    private Context context;
    private List<AllocationRecordBean.DataBean.RecordsBean> adapterList;
    public AllocationRecordAdapter(Context context, List<AllocationRecordBean.DataBean.RecordsBean> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
    }

    @Override
    public int getCount() {
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AllocationRecordBean.DataBean.RecordsBean bean = adapterList.get(i);
        CommonViewHolder cvh = CommonViewHolder.createCVH(view, R.layout.item_teaching_environment, viewGroup);
        // The rank is the index plus one, so row 0 shows 1. The string prefix makes setText
        // receive text, because an int would be treated as a resource id.
        cvh.getTv(R.id.tv_item_teaching_number).setText(""+(i+1));
        GlideUtils.loadImage(bean.getHeadUrl(),context,cvh.getIv(R.id.tv_item_teaching_head));
        cvh.getTv(R.id.tv_item_teaching_name).setText(bean.getUserName());
        cvh.getTv(R.id.tv_item_teaching_fraction).setText(bean.getFen()+"分");
        return cvh.convertView;
    }
}
