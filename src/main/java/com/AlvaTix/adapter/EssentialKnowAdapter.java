/*
 * ListView adapter that shows only each entry's title in item_essential_know. The list is held as
 * passed, and the row view comes from CommonViewHolder.createCVH given convertView.
 */
package com.AlvaTix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.EssentialKnowledge;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * 必备知识文章列表：每行显示文章标题，点击由页面处理
 */
public class EssentialKnowAdapter extends BaseAdapter {
    private Context mContext;
    private List<EssentialKnowledge.DataEntity> mList;

    public EssentialKnowAdapter(Context context, List<EssentialKnowledge.DataEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows get no click listener here, which leaves taps to the ListView's item click
        // listener.
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_essential_know, parent);
        cvh.getTv(R.id.tv_item_essential_know_title).setText(mList.get(position).getTitle());
        return cvh.convertView;
    }
}
