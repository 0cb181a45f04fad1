/*
 * Fills a ListView of notifications with one item_notify row per entry, built through
 * CommonViewHolder, which reuses convertView when one is passed. getView sets the sender's name
 * and avatar, the title, the date and an unread marker. Messages of types 5, 6 and 10 replace the
 * sender's avatar and name with a fixed sound icon and a fixed title. getItem and getItemId return
 * placeholder values, so callers read entries from the list itself.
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
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.List;

public class NotifyAdapter extends BaseAdapter {

    private Context context;
    private List<NotifyListBean.DataEntity> data;
    private SimpleDateFormat mSimpleDateFormat;

    public NotifyAdapter(Context context, List<NotifyListBean.DataEntity> data) {
        this.context = context;
        this.data = data;
        // Only year, month and day are printed, using the device's default locale and time zone;
        // the time of day is dropped.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getCount() {
        return data.size();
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
        cvh.getTv(R.id.tv_notify_name).setText(dataEntity.getCreaterName());
        // For these three types the name set just above is overwritten, so the generic name must
        // be set first.
        if (dataEntity.getMsgType() == 5 || dataEntity.getMsgType() == 6 || dataEntity.getMsgType() == 10) {
            Glide.with(context).load(R.mipmap.sound).into(cvh.getIv(R.id.iv_notify_head));
            cvh.getTv(R.id.tv_notify_name).setText("系统通知");
        } else {
            GlideUtils.loadImage(dataEntity.getCreaterHeadUrl(), context, cvh.getIv(R.id.iv_notify_head));
        }

        // The marker's visibility changes only for readStatus 0 or 1; any other value keeps
        // whatever a reused row last had.
        View revFlag = cvh.getView(R.id.view_notify_flag);
        cvh.getTv(R.id.tv_notify_content).setText(dataEntity.getTitle());
        // The creation time is printed in the device's default time zone, so the same record can
        // show a different day on devices in different zones.
        cvh.getTv(R.id.tv_notify_time).setText(mSimpleDateFormat.format(dataEntity.getCreateTime()));
        //0待阅读，1已阅读
        switch (dataEntity.getReadStatus()) {
            case 0:
                revFlag.setVisibility(View.VISIBLE);
                break;
            case 1:
                revFlag.setVisibility(View.GONE);
                break;
        }
        return cvh.convertView;
    }
}
