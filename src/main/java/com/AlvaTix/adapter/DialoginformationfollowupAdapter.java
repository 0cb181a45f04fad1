/*
 * Renders follow-up log entries as one text line per row that joins the author's name, a fixed
 * Chinese phrase, the creation date and the log content.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.bean.InformationfollowupDetailBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class DialoginformationfollowupAdapter extends BaseAdapter {
    List<InformationfollowupDetailBean.DataBean.FollowLogsBean> followLogslist;
    private final DecimalFormat mDf;
    private SimpleDateFormat mSimpleDateFormat;

    public DialoginformationfollowupAdapter(List<InformationfollowupDetailBean.DataBean.FollowLogsBean> followLogslist) {
        this.followLogslist = followLogslist;
        // Day-precision pattern with dots between year, month and day; one instance is reused for
        // every row.
        mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        mDf = new DecimalFormat("0%");
    }

    @Override
    public int getCount() {
        return followLogslist == null ? 0 : followLogslist.size();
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
        InformationfollowupDetailBean.DataBean.FollowLogsBean followLogsBean = followLogslist.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_dialog_listview, parent);
        TextView userName = cvh.getTv(R.id.item_dialog_name);
        // format(Object) accepts a Date or a Number of epoch milliseconds, so getCreateTime must
        // return one of those; the pieces join with no separator except the single space before
        // the content.
        userName.setText(followLogsBean.getUserName() + "老师于"+mSimpleDateFormat.format(followLogsBean.getCreateTime()) + " " + followLogsBean.getContent());
        return cvh.convertView;
    }
}
