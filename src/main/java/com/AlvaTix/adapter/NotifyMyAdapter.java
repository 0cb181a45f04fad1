/*
 * Fills a ListView of notifications with item_notify rows through CommonViewHolder, which reuses
 * convertView when one is passed. Each row shows the creator's avatar, name, title and creation
 * date. Unlike NotifyAdapter, it does not handle message types or read status, and getItem and
 * getItemId return placeholders.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.NotifyListBean;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class NotifyMyAdapter extends BaseAdapter {

    private Context context;
    private List<NotifyListBean.DataEntity> data;
    private SimpleDateFormat mSimpleDateFormat;

    public NotifyMyAdapter(Context context, List<NotifyListBean.DataEntity> data) {
        this.context = context;
        this.data = data;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be attached before data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotifyListBean.DataEntity dataEntity = data.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_notify, parent);
        GlideUtils.loadImage(dataEntity.getCreaterHeadUrl(), context, cvh.getIv(R.id.iv_notify_head));
        // The unread marker is looked up but not changed here, so it keeps the layout's default or
        // what a reused row last set.
        cvh.getView(R.id.view_notify_flag);
        cvh.getTv(R.id.tv_notify_name).setText(dataEntity.getCreaterName());
        cvh.getTv(R.id.tv_notify_content).setText(dataEntity.getTitle());
        // Dates print as year-month-day in the default time zone.
        cvh.getTv(R.id.tv_notify_time).setText(mSimpleDateFormat.format(dataEntity.getCreateTime()));
        return cvh.convertView;
    }
}
