/*
 * Supplies rows to a ListView or GridView from a held list. getCount sizes the rows from that
 * list. getView gets a holder for the fixed layout from CommonViewHolder, passes it with the item
 * and position to the subclass's setData, and returns the holder's view.
 */
package com.AlvaTix.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

/**
 * ListView/GridView 通用适配器：每行用同一布局，子类只在 setData 中绑定数据
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private int layoutId;

    public BaseListAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        // The list is kept by reference, so changes to it show after notifyDataSetChanged.
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can exist before its data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's index, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView may be null or a row the list offers for reuse; createCVH gets it together
        // with the layout fixed in the constructor.
        CommonViewHolder holder = CommonViewHolder.createCVH(convertView, layoutId, parent);
        setData(holder, list.get(position), position);
        return holder.convertView;
    }

    /**
     * 绑定一行数据
     */
    public abstract void setData(CommonViewHolder holder, T data, int position);
}
