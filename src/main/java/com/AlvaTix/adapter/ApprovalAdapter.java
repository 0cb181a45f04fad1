/*
 * Backs a ListView of approval requests, showing for each row the applicant's avatar, the title,
 * the reason, the request date and a coloured status label. Rows are built through
 * CommonViewHolder from item_approva_list. One date formatter is made in the constructor and
 * shared by every row. getItem returns null and getItemId returns 0 regardless of position, so
 * callers read entries from their own list.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.ApprovalBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 审批 的item
 */

public class ApprovalAdapter extends BaseAdapter {

    private List<ApprovalBean.DataEntity> adapterList;
    private Context context;
    private final SimpleDateFormat  mSimpleDateFormat;
    public ApprovalAdapter(Context context, List<ApprovalBean.DataEntity> adapterList) {
        this.context = context;
        this.adapterList = adapterList;
        // Only year, month and day are kept, so the clock time is dropped. The day is computed in
        // the device's default time zone.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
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
        ApprovalBean.DataEntity item = adapterList.get(i);
        final CommonViewHolder cvh = CommonViewHolder.createCVH(view, R.layout.item_approva_list, viewGroup);
        GlideUtils.loadImage(item.getApplyerHeadUrl(), context, cvh.getIv(R.id.iv_item_approval_head));
        cvh.getTv(R.id.tv_item_approval_title).setText(item.getTitle());
        cvh.getTv(R.id.tv_item_approval_content).setText(item.getReason());
        // The time is turned into a Long and formatted as epoch milliseconds, since
        // DateFormat.format accepts a Number as well as a Date.
        cvh.getTv(R.id.tv_item_approval_time).setText(mSimpleDateFormat.format(Long.valueOf(item.getTime())));
        // Status 0 shows pending and 1 shows approved, both in dark green; 2 shows rejected in
        // red. Any other code sets neither the text nor the colour.
        switch (item.getStatus()){
            case 0:
                cvh.getTv(R.id.tv_item_approval_status).setText("待审批");
                cvh.getTv(R.id.tv_item_approval_status).setTextColor(context.getResources().getColor(R.color.dark_green));
                break;
            case 1:
                cvh.getTv(R.id.tv_item_approval_status).setText("已审批");
                cvh.getTv(R.id.tv_item_approval_status).setTextColor(context.getResources().getColor(R.color.dark_green));
                break;
            case 2:
                cvh.getTv(R.id.tv_item_approval_status).setText("已拒绝");
                cvh.getTv(R.id.tv_item_approval_status).setTextColor(context.getResources().getColor(R.color.red));
                break;
        }
        return cvh.convertView;
    }
}
