/*
 * ListView adapter over sectors. Each getView sets the sector name and gives the row's nested
 * MyListView a new ItemOutsideSocialAdapter over that sector's contacts.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.OutSideSocial;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.widget.view.MyListView;

import java.util.List;

/**
 * 外部社会关系：每行一个部门，显示部门名称及该部门的联系人列表
 */
public class OutsideSocialAdapter extends BaseAdapter {

    private List<OutSideSocial.DataEntity> list;

    public OutsideSocialAdapter(List<OutSideSocial.DataEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OutSideSocial.DataEntity entity = list.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_outside_social, parent);
        cvh.getTv(R.id.tv_item_outside_social_sector).setText(entity.getSectorName());
        // The view with this id must be a MyListView, or the cast throws.
        MyListView lv = (MyListView) cvh.getView(R.id.lv_item_outside_social);
        // A new nested adapter on every bind keeps a recycled row from showing the contacts of the
        // sector it held before.
        lv.setAdapter(new ItemOutsideSocialAdapter(entity.getList()));
        return cvh.convertView;
    }
}
