/*
 * Feeds a list of strings to a list-style view, one item_commom_input_dialog row per string, with
 * the string as the row title. getItem returns null and getItemId returns 0 for every row, so
 * callers must look up the tapped string by position in their own list.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class CommonInputAdapter extends BaseAdapter {


    private List<String> adapterList;

    public CommonInputAdapter(List<String> list) {
        adapterList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked to read from it.
        return adapterList == null ? 0 : adapterList.size();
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
        CommonViewHolder commonViewHolder = CommonViewHolder.createCVH(convertView, R.layout.item_commom_input_dialog, parent);
        commonViewHolder.getTv(R.id.tv_item_common_title).setText(adapterList.get(position));
        return commonViewHolder.convertView;
    }
}
