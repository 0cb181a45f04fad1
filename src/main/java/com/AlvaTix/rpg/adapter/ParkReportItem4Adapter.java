/*
 * Builds ranking rows like the item-3 list, using the item4 layout, with the difference that the
 * title column puts the user name before the title. The type field picks which PeopleEventBean
 * entity class the elements are cast to, and list contents must match it. getView reads type on
 * each call, so setType affects later bindings.
 */
package com.AlvaTix.rpg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.AlvaTix.R;
import com.AlvaTix.rpg.bean.PeopleEventBean;
import com.AlvaTix.utils.CommonViewHolder;

import java.util.List;

public class ParkReportItem4Adapter extends BaseAdapter {

    private List<Object> adapterList;
    /**
     * 0 casts to SchoolHighEntity, 1 to AllNumEntity, anything else to MeHighEntity.
     */
    private int          type;

    public void setType(int type){
        this.type=type;
    }

    public ParkReportItem4Adapter(List<Object> adapterList,int type) {
        this.adapterList = adapterList;
        this.type=type;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so getView is never asked for a position.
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
        CommonViewHolder cvh = CommonViewHolder.createCVH(view,R.layout.item4_park_report,viewGroup);

        // Elements of a different class than type selects fail with ClassCastException at the cast
        // below.
        if(type==0){
            PeopleEventBean.DataEntity.SchoolHighEntity schoolHighEntity = (PeopleEventBean.DataEntity.SchoolHighEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item4_park_number).setText((i+1)+".");
            // User name and title are joined with a colon, so user name "A" and title "B" show as
            // "A:B".
            cvh.getTv(R.id.tv_item4_park_say_title).setText(schoolHighEntity.getUserName()+":"+schoolHighEntity.getSaytitle());
            // The count appears in parentheses with a 次 suffix, so num 3 shows "(3次）"; the score
            // gets a 分 suffix.
            cvh.getTv(R.id.tv_item4_park_num).setText("("+schoolHighEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item4_park_fen).setText(schoolHighEntity.getFen()+"分");
        }else if(type==1){
            PeopleEventBean.DataEntity.AllNumEntity allNumEntity = (PeopleEventBean.DataEntity.AllNumEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item4_park_number).setText((i+1)+".");
            cvh.getTv(R.id.tv_item4_park_say_title).setText(allNumEntity.getUserName()+":"+allNumEntity.getSaytitle());
            cvh.getTv(R.id.tv_item4_park_num).setText("("+allNumEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item4_park_fen).setText(allNumEntity.getFen()+"分");
        }else{
            PeopleEventBean.DataEntity.MeHighEntity meHighEntity = (PeopleEventBean.DataEntity.MeHighEntity) adapterList.get(i);
            cvh.getTv(R.id.tv_item4_park_number).setText((i+1)+".");
            cvh.getTv(R.id.tv_item4_park_say_title).setText(meHighEntity.getUserName()+":"+meHighEntity.getSaytitle());
            cvh.getTv(R.id.tv_item4_park_num).setText("("+meHighEntity.getNum()+"次）");
            cvh.getTv(R.id.tv_item4_park_fen).setText(meHighEntity.getFen()+"分");
        }

        return cvh.convertView;
    }
}
