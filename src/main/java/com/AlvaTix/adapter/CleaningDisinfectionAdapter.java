/*
 * Binds cleaning and disinfection records to list rows, one row per entry, each showing the
 * entry's work time and content text in the item_cleaning_disinfection layout. The constructor
 * keeps the caller's list itself, so later edits to that list appear on the next redraw.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.CleaningDisinfection;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class CleaningDisinfectionAdapter extends BaseAdapter{
    private List<CleaningDisinfection.DataEntity> adapterList;

    public CleaningDisinfectionAdapter(List<CleaningDisinfection.DataEntity> pageList) {
        adapterList = pageList;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked for a row and the list is
        // never dereferenced.
        return adapterList == null ? 0 : adapterList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are read straight from the list in getView, so no item object is exposed here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is assumed to be within the list that getCount reported.
        CleaningDisinfection.DataEntity item = adapterList.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_cleaning_disinfection, parent);
        cvh.getTv(R.id.tv_item_clean_time).setText(item.getWorkTime());
        cvh.getTv(R.id.tv_item_clean_content).setText(item.getContent());
        return cvh.convertView;
    }
}
