/*
 * ListView adapter over patrol entries. Each getView fills the name, time and requirements text,
 * treating null as empty, and fills the row's nested MyListView with the entry's item list.
 */
package com.AlvaTix.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.bean.response.FiveLookClass;
import com.AlvaTix.utils.CommonViewHolder;
import com.AlvaTix.widget.view.MyListView;

import java.util.List;

/**
 * 巡视（一看/四看/五看）列表：每行一个班级或地点，显示名称、巡视时间、时间要求，以及其检查项列表
 */
public class OneLookAdapter extends BaseAdapter {

    private List<FiveLookClass.DataEntity.ListEntity> list;

    public OneLookAdapter(List<FiveLookClass.DataEntity.ListEntity> list) {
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
        FiveLookClass.DataEntity.ListEntity entity = list.get(position);
        CommonViewHolder cvh = CommonViewHolder.createCVH(convertView, R.layout.item_one_look, parent);
        // A class row shows the class name; a row without one shows its patrol address.
        String name = entity.getClzName() != null ? entity.getClzName() : entity.getPatrolAddress();
        // Only null triggers the fallback: an empty class name is shown as empty rather than
        // replaced by the address, and if both are null the text is cleared.
        cvh.getTv(R.id.tv_item_one_look_name).setText(name == null ? "" : name);
        cvh.getTv(R.id.tv_item_one_look_time).setText(entity.getPatrolTime() == null ? "" : entity.getPatrolTime());
        cvh.getTv(R.id.tv_item_one_look_requirements).setText(entity.getTimeRequirements() == null ? "" : entity.getTimeRequirements());
        // The items get a fresh adapter on every bind, so a recycled row shows its own entries.
        MyListView lv = (MyListView) cvh.getView(R.id.lv_item_one_look);
        // The view with this id must be a MyListView, or the cast above throws ClassCastException.
        // The item list is handed over exactly as the entry returns it.
        lv.setAdapter(new OneLookDetailsAdapter(entity.getItemList()));
        return cvh.convertView;
    }
}
