/*
 * Fills rows of a ranking list from one shared item layout, each row showing a 1-based rank, a
 * title, a count and a score. The int type, given to the constructor or changed through setType,
 * decides which PeopleEventBean entity class every list element is cast to, so the list contents
 * and type must be set to match. The three branches in getView differ only in that cast and fill
 * the same four text views.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.PeopleEventBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ParkReportItem3Adapter extends BaseAdapter {

    private List<Object> adapterList;

    /**
     * 0 reads SchoolHighEntity items, 1 reads AllNumEntity items and any other value reads
     * MeHighEntity items; getView reads it on every call, so a setType change shows on rows bound
     * afterwards.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ParkReportItem3Adapter(List<Object> adapterList,int type) {
        this.adapterList = adapterList;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data has arrived.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonViewHolder cvh = CommonViewHolder.createCVH(view,R.layout.item3_park_report,viewGroup);
        // The rank is the position plus one, so position 0 shows "1."; an element of a class other
        // than the one type selects throws ClassCastException at the cast.
        if(type==0){
            PeopleEventBean.DataEntity.SchoolHighEntity schoolHighEntity = (PeopleEventBean.DataEntity.SchoolHighEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item3_park_number).setText((i+1)+".");
            cvh.getTv(R.id.tv_item3_park_say_title).setText(schoolHighEntity.getSaytitle());
            // The count is wrapped in parentheses with a 次 suffix, so num 5 shows as "(5次）".
            cvh.getTv(R.id.tv_item3_park_num).setText("("+schoolHighEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item3_park_fen).setText(schoolHighEntity.getFen()+"分");
        }else if(type==1){
            PeopleEventBean.DataEntity.AllNumEntity allNumEntity = (PeopleEventBean.DataEntity.AllNumEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item3_park_number).setText((i+1)+".");
            cvh.getTv(R.id.tv_item3_park_say_title).setText(allNumEntity.getSaytitle());
            cvh.getTv(R.id.tv_item3_park_num).setText("("+allNumEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item3_park_fen).setText(allNumEntity.getFen()+"分");
        }else{
            PeopleEventBean.DataEntity.MeHighEntity meHighEntity =(PeopleEventBean.DataEntity.MeHighEntity)adapterList.get(i);
            cvh.getTv(R.id.tv_item3_park_number).setText((i+1)+".");
            cvh.getTv(R.id.tv_item3_park_say_title).setText(meHighEntity.getSaytitle());
            cvh.getTv(R.id.tv_item3_park_num).setText("("+meHighEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item3_park_fen).setText(meHighEntity.getFen()+"分");
        }

        return cvh.convertView;
    }
}
