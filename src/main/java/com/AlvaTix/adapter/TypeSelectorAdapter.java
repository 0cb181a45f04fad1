/*
 * ListView adapter over option strings that remembers one checked position. getView compares each
 * row with it, giving that row's text the highlight color and showing its check mark.
 */
package com.AlvaTix.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.AlvaTix.R;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * 类型选择弹窗的选项列表：选中的一行显示对勾并高亮
 */
public class TypeSelectorAdapter extends BaseAdapter {
    private List<String> mList;
    /**
     * -1 matches no position, since rows start at 0, so nothing is checked until setCheck is
     * called.
     */
    private int check = -1;

    public TypeSelectorAdapter(List<String> list) {
        mList = list;
    }

    /**
     * Marks the row at this position; call notifyDataSetChanged afterwards to redraw.
     */
    public void setCheck(int check) {
        this.check = check;
    }

    @Override
    public int getCount() {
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
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_type_selector, parent);
        TextView name = cvh.getTv(R.id.tv_item_type_selector_name);
        name.setText(mList.get(position));
        boolean checked = position == check;
        // Every row sets both the color and the mark, so a recycled view that was checked is
        // reset. INVISIBLE keeps the mark's space so the text does not shift.
        name.setTextColor(checked ? Color.parseColor("#3E8BF7") : Color.parseColor("#333333"));
        cvh.getView(R.id.tv_item_type_selector_check).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return cvh.convertView;
    }
}
